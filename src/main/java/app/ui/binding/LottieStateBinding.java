/*
 * Wraps a LinearLayout that contains a Lottie animation view and a text view.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieStateBinding {
  public final LinearLayout root;

  /**
   * Only the root is kept.
   */
  public LottieStateBinding(LinearLayout imageLottie, LottieAnimationView lottieImage,
      TextView textLottie) {
    // root is the LinearLayout passed as imageLottie, not the LottieAnimationView.
    this.root = imageLottie;
  }

}
