/*
 * Holds a ConstraintLayout root and one AppCompatImageView from a report form. The constructor
 * also receives a checkbox, three text inputs, a TitleBarBinding, several layouts, a radio group
 * and radio buttons, and a header text, none of which it stores.
 */
package app.ui.binding;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

public final class ReportFormBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView frmImageView;

  /**
   * Only rootView and frmImageView are assigned. Any other form control must be looked up again
   * under rootView.
   */
  public ReportFormBinding(ConstraintLayout rootView,
      AppCompatCheckBox frmCheckBox, AppCompatImageView frmImageView,
      TextInputEditText frmInputText1, TextInputEditText frmInputText2,
      TextInputEditText frmInputText3, TitleBarBinding frmItemTextHeader,
      LinearLayoutCompat frmLLProfitHeader, LinearLayoutCompat frmLinearLayout10,
      LinearLayoutCompat frmLinearLayout12, LinearLayoutCompat frmLinearLayout2,
      RadioGroup frmOrderByType, RadioButton frmOrderByTypeStatic,
      RadioButton frmOrderByTypeWeekly, AppCompatTextView frmReportHead) {
    this.rootView = rootView;
    this.frmImageView = frmImageView;
  }

}
