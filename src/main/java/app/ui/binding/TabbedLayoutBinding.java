/*
 * Binds a tabbed screen layout, keeping the root, one action container and a separator view. The
 * constructor takes twenty-three views, including the tab layout and view pager, and stores only
 * these three.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabbedLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the actionLayout argument, a LinearLayout, not the constructor parameter named
   * linearLayout, which is a LinearLayoutCompat and is dropped.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Holds the separatorView argument as a plain View.
   */
  @NonNull
  public final View separatorView;

  /**
   * Several parameters share the types AppCompatTextView and LinearLayoutCompat, so reordering
   * them compiles without error; only the first LinearLayout and the View separatorView argument
   * are stored.
   */
  public TabbedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull AppCompatButton btnDate2,
      @NonNull ConstraintLayout downloadManagerLayout, @NonNull View separatorView,
      @NonNull AppCompatImageView ivAddresses, @NonNull AppCompatImageView ivContact,
      @NonNull LinearLayoutCompat layoutCompat, @NonNull LinearLayout layoutCompat2,
      @NonNull LinearLayoutCompat linearLayout, @NonNull LinearLayoutCompat linearLayout2,
      @NonNull LinearLayout orderLayout, @NonNull RelativeLayout parent,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView txtDate1,
      @NonNull AppCompatTextView txtLicense, @NonNull AppCompatTextView txtlatitude,
      @NonNull AppCompatTextView txtLongitude, @NonNull AppCompatTextView txtMobile,
      @NonNull AppCompatTextView txtName, @NonNull AppCompatTextView txtNo,
      @NonNull AppCompatTextView txtVehicleName, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.linearLayout = actionLayout;
    this.separatorView = separatorView;
  }
}
