/*
 * Holds the root RelativeLayout and the BottomNavigationView of the main navigation layout. The
 * frame that hosts navigation content is accepted but not stored.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainNavigationBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the bottomView argument.
   */
  @NonNull
  public final BottomNavigationView bottomNavigationMenu;

  public MainNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomView, @NonNull FrameLayout navHostFragmentContainer) {
    this.rootView = rootView;
    this.bottomNavigationMenu = bottomView;
  }
}
