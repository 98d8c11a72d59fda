/*
 * Holds typed references to the views of a layout rooted at a ConstraintLayout, plus a
 * TrialExpiryBinding that can be null. Six views are stored twice. The fields from trailImage
 * through memberRecyclerView repeat references from the annotated fields above them, so each pair
 * names one object, and a change through either name shows through both.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class DashboardBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from fabDarkLight.
   */
  @NonNull
  public final ImageView memberImgBtn;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final SpeedDialView speedDial;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TrialExpiryBinding trialExpiryPatchHolder;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView subtitleText;

  /**
   * Filled from txtLevel and is the same object as trialUpgradeButton.
   */
  @NonNull
  public final TextView countText;

  public final ImageView trailImage;

  public final TextView trialDescription;

  public final LinearLayout trialPatchHolder;

  public final TextView trialTitle;

  public final TextView trialUpgradeButton;

  public final RecyclerView memberRecyclerView;

  /**
   * Takes the layout's views by position and keeps only some; nothing is checked.
   */
  public DashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCalendarView calendarView, @NonNull CardView calendarCard,
      @NonNull ConstraintLayout calendarCloseButton, @NonNull ImageView calendarClose,
      @NonNull View calendarOverlay, @NonNull LinearLayout dialLabelsContainer,
      @NonNull View fabBackground, @NonNull ImageView fabDarkLight,
      @NonNull RecyclerView list, @NonNull SpeedDialOverlayLayout homeSheetBackground,
      @NonNull ProgressBar mainProgress, @NonNull RecyclerView recycler,
      @NonNull ConstraintLayout rlDial, @NonNull SpeedDialView speedDial,
      @NonNull ImageView imageView2, @NonNull TextView txtToDo,
      @Nullable TrialExpiryBinding overlayBinding, @NonNull LinearLayout llCompleteTobDo,
      @NonNull TextView txtInvoiceStatus, @NonNull TextView txtLevel, @NonNull TextView txtZero) {
    this.rootView = rootView;
    this.memberImgBtn = fabDarkLight;
    this.itemsRecycler = list;
    this.speedDial = speedDial;
    this.iconView = imageView2;
    this.titleText = txtToDo;
    this.trialExpiryPatchHolder = overlayBinding;
    this.footerLayout = llCompleteTobDo;
    this.subtitleText = txtInvoiceStatus;
    this.countText = txtLevel;
    // These assignments reuse arguments stored above: imageView2, txtToDo, llCompleteTobDo,
    // txtInvoiceStatus, txtLevel and list.
    this.trailImage = imageView2;
    this.trialDescription = txtToDo;
    this.trialPatchHolder = llCompleteTobDo;
    this.trialTitle = txtInvoiceStatus;
    this.trialUpgradeButton = txtLevel;
    this.memberRecyclerView = list;
  }
}
