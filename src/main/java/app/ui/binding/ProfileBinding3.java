/*
 * Holds a profile header's views, passed in by the caller: a floating action button, background
 * and logo images, a circular profile picture, a nested header binding and a progress bar. No view
 * lookup happens here.
 */
package app.ui.binding;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ProfileBinding3 {
  public final ConstraintLayout rootView;

  public final FloatingActionButton fab;

  public final AppCompatImageView imgProfileBackground;

  public final AppCompatImageView imgAppLogo;

  public final CircularImageView profileImage;

  public final CancelHeaderBinding qbLayout;

  public final ProgressBar progressBar;

  /**
   * Eleven views come in; txtProfileName, profileBackground, profileTop and profile are dropped,
   * and the other seven, including rootView, are stored.
   */
  public ProfileBinding3(ConstraintLayout rootView, FloatingActionButton fab, AppCompatTextView txtProfileName, ConstraintLayout profileBackground, ConstraintLayout profileTop, AppCompatImageView imgProfileBackground, AppCompatImageView profile, AppCompatImageView imgAppLogo, CircularImageView profileImage, CancelHeaderBinding qbLayout, ProgressBar progressBar) {
    this.rootView = rootView;
    this.fab = fab;
    this.imgProfileBackground = imgProfileBackground;
    this.imgAppLogo = imgAppLogo;
    this.profileImage = profileImage;
    this.qbLayout = qbLayout;
    this.progressBar = progressBar;
  }
}
