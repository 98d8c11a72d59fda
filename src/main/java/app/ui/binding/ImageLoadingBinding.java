/*
 * Keeps a root layout and its progress bar, both supplied by the caller; the ivJob image view is
 * accepted but not stored.
 */
package app.ui.binding;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageLoadingBinding {
  public final ConstraintLayout rootView;

  public final ProgressBar progressBar;

  public ImageLoadingBinding(ConstraintLayout rootView, AppCompatImageView ivJob, ProgressBar progress) {
    this.rootView = rootView;
    this.progressBar = progress;
  }

}
