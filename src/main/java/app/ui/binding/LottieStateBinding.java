package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieStateBinding {
  /**
   * No fields are set, so an instance gives no access to the views passed in.
   */
  public LottieStateBinding(LinearLayout imageLottie, LottieAnimationView lottieImage,
      TextView textLottie) {
  }

}
