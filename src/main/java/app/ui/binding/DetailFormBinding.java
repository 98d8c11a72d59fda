/*
 * Holds references to a screen's views: a RecyclerView, checkboxes, text inputs, several layouts
 * and text views, and nested TitleBarBinding and ToolbarBinding objects. The class has no factory
 * method, so an instance exists only when its public constructor is called. The constructor keeps
 * seventeen of its thirty-two arguments, each under the same name as its parameter. Views that are
 * not kept have to be found again under rootView.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public final class DetailFormBinding {
  public final LinearLayoutCompat rootView;

  /**
   * Nested binding for the included title bar. Its inner views are reached through this object,
   * not as fields here.
   */
  public final TitleBarBinding formHeader;

  public final AppCompatCheckBox ghostCheckBox;

  public final AppCompatCheckBox ghostCheckBoxCategory;

  public final TextInputEditText ghostSearchField;

  public final LinearLayoutCompat llFilterActions;

  public final LinearLayoutCompat llSortBy;

  public final LinearLayout stickyFooter;

  /**
   * Nested binding for the included toolbar. As with formHeader, its views are accessed through
   * the nested object.
   */
  public final ToolbarBinding toolbarInclude;

  public final RecyclerView treeRecyclerView;

  public final RelativeLayout trialBottomBar;

  public final RelativeLayout whitePatchFullscreen;

  public final AppCompatTextView txtFilteredResultCategory;

  public final AppCompatTextView txtSettings;

  public final AppCompatTextView txtSortBy;

  public final AppCompatTextView txtTotalValue;

  public final AppCompatTextView txtUnits;

  /**
   * Parameters follow the layout's view order. ghostCategoryLabel, ghostContainer, ghostInput,
   * llSearch, totalAmountLabel, the trial screen title and subtitle, and bottomLabel are among the
   * arguments that are not assigned.
   */
  public DetailFormBinding(LinearLayoutCompat rootView, TitleBarBinding formHeader,
      AppCompatTextView ghostCategoryLabel,
      AppCompatTextView ghostChipSortByCategory, AppCompatCheckBox ghostCheckBox,
      AppCompatCheckBox ghostCheckBoxCategory, ConstraintLayout ghostContainer,
      AppCompatTextView ghostInfoLabel, TextInputEditText ghostInput,
      TextInputEditText ghostSearchField, LinearLayoutCompat llFilterActions,
      LinearLayoutCompat llCategoryActions, LinearLayoutCompat llSortBy,
      LinearLayoutCompat llGhostCategoryGroup, LinearLayoutCompat llGhostGroup,
      LinearLayoutCompat llQuantityGroup, LinearLayout llSearch,
      LinearLayout stickyFooter, ToolbarBinding toolbarInclude,
      AppCompatTextView totalAmountLabel, RecyclerView treeRecyclerView,
      RelativeLayout trialBottomBar, RelativeLayout whitePatchFullscreen,
      AppCompatTextView trialScreenSubtitle, AppCompatTextView trialScreenTitle,
      AppCompatTextView txtFilterSearchCategory,
      AppCompatTextView txtFilteredResultCategory, AppCompatTextView txtSettings,
      AppCompatTextView txtSortBy, AppCompatTextView txtTotalValue,
      AppCompatTextView txtUnits, AppCompatTextView bottomLabel) {
    // Each assignment copies the argument of the same name. None of the fields are aliases of one
    // another.
    this.rootView = rootView;
    this.formHeader = formHeader;
    this.ghostCheckBox = ghostCheckBox;
    this.ghostCheckBoxCategory = ghostCheckBoxCategory;
    this.ghostSearchField = ghostSearchField;
    this.llFilterActions = llFilterActions;
    this.llSortBy = llSortBy;
    this.stickyFooter = stickyFooter;
    this.toolbarInclude = toolbarInclude;
    this.treeRecyclerView = treeRecyclerView;
    this.trialBottomBar = trialBottomBar;
    this.whitePatchFullscreen = whitePatchFullscreen;
    this.txtFilteredResultCategory = txtFilteredResultCategory;
    this.txtSettings = txtSettings;
    this.txtSortBy = txtSortBy;
    this.txtTotalValue = txtTotalValue;
    this.txtUnits = txtUnits;
  }

}
