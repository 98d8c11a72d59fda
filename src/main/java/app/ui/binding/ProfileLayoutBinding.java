/*
 * Binds a profile layout, keeping the root, the floating action button and one text view. The
 * constructor stores three of its eleven arguments. The tabs, pager, images and contact name view
 * must be reached through the root.
 */
package app.ui.binding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class ProfileLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the fab argument directly.
   */
  @NonNull
  public final FloatingActionButton fab;

  /**
   * Holds txtContactGuid, not txtContactName, although both are AppCompatTextView arguments.
   */
  @NonNull
  public final AppCompatTextView textView;

  public ProfileLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout mainLay, @NonNull ConstraintLayout addContactLay,
      @NonNull FloatingActionButton fab, @NonNull AppCompatImageView imageView5,
      @NonNull AppCompatImageView imageView6, @NonNull CircularImageView imgContact,
      @NonNull AppCompatTextView txtContactGuid, @NonNull AppCompatTextView txtContactName,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fab = fab;
    this.textView = txtContactGuid;
  }
}
