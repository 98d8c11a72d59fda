/*
 * Binds a list screen, keeping the root, a nested title-bar binding and the RecyclerView, and
 * exposing the root through getRoot. The image, menu button, title and container views are
 * accepted but not stored.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding, so the title bar's own views are reached through it.
   */
  @NonNull
  public final TitleBarBinding includedBinding;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TitleBarBinding includedBinding,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayoutCompat linearLayout2,
      @NonNull ConstraintLayout mainView, @NonNull TextView menuBtn,
      @NonNull AppCompatTextView menuTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the same object as rootView.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
