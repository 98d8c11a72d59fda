/*
 * Receives a tabbed screen's views ready-made from the caller and keeps only the root layout and
 * the logo image; nothing is looked up or checked.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabsBinding2 {
  public final ConstraintLayout rootView;

  public final ImageView ivLogo;
  /**
   * Twenty-one views arrive, covering buttons, a TabLayout, chip containers, status texts and a
   * ViewPager; only rootView and ivLogo are stored, so the other views must be reached by looking
   * them up under rootView.
   */
  public TabsBinding2(final ConstraintLayout rootView, final AppCompatButton addDoc, final AppCompatButton cancelIcon, final ConstraintLayout constlay, final TabLayout tabs, final AppCompatImageView btnDetailLayout, final AppCompatImageView btnMenuFilter, final LinearLayout categoryType, final LinearLayoutCompat chip, final ConstraintLayout chipGroup, final LinearLayoutCompat chipGroup1, final LinearLayout chipGroup2, final RelativeLayout clMessageLayout, final ImageView ivLogo, final AppCompatTextView tvNoInternet, final AppCompatTextView btnMenuSideBar, final AppCompatTextView menuRecyclerView, final AppCompatTextView notification, final AppCompatTextView screendialogbtndirection, final AppCompatTextView tvView, final ViewPager viewPager) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
  }

}
