/*
 * Groups views of the suppliers screen under the field names its callers use. The constructor maps
 * fourteen arguments onto seven fields, and several fields share one object. Because the fields
 * are final and set only here, this sharing holds for the binding's whole life.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Exposes the ConstraintLayout root, the clEarned LinearLayout, the included empty-state binding
 * and two text views. Other constructor arguments are not reachable afterwards.
 */
public final class FragmentSuppliersBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout llEmptyMySupplier;

  public final EmptyScreenBinding emptyState;

  public final AppCompatTextView ivTitle;

  public final AppCompatTextView totalMySpCount;

  public final EmptyScreenBinding noDataView;

  public final AppCompatTextView totalCpCount;

  /**
   * Arguments are stored without null checks.
   */
  public FragmentSuppliersBinding(ConstraintLayout rootView, FloatingActionButton fabAddClient,
      LinearLayout clBarGraph, LinearLayout clEarned,
      LinearLayout clEarnedCardContent, AppCompatImageView descBg,
      AppCompatImageView ivModule, EmptyScreenBinding emptyState,
      RecyclerView homeElements, RecyclerView homeElements2,
      RelativeLayout rlProgressGraph, RelativeLayout rlProjectAssets,
      AppCompatTextView ivTitle, AppCompatTextView tvDesc) {
    // A change made through one name shows through the other: noDataView and emptyState hold the
    // same EmptyScreenBinding, and totalCpCount and ivTitle hold the same text view.
    this.rootView = rootView;
    this.llEmptyMySupplier = clEarned;
    this.emptyState = emptyState;
    this.ivTitle = ivTitle;
    // totalMySpCount is the tvDesc view, not a separate counter view.
    this.totalMySpCount = tvDesc;
    this.noDataView = emptyState;
    this.totalCpCount = ivTitle;
  }

}
