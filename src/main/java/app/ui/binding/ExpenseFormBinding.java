/*
 * Holds references to an expense entry form's views, passed in ready-made: a title bar binding, a
 * type radio group with its buttons, a spinner, two text inputs and the layouts around them.
 * Nothing is looked up or checked here, so a null argument simply leaves its field null.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputEditText;

public final class ExpenseFormBinding {
  public final LinearLayoutCompat rootView;

  public final LinearLayout linear;

  /**
   * Set from the constructor's bussiness argument; the field name differs from the parameter name.
   */
  public final RadioButton bussinessImage;

  public final TextInputEditText editTextFirst;

  public final TextInputEditText editTextSecond;

  public final TitleBarBinding editMarketingCampaignActionBar;

  public final AppCompatSpinner spinner;

  public final RadioGroup rgType;

  public final LinearLayoutCompat container;

  public final RadioButton secondRadio;

  /**
   * Fifteen views come in; txtTitle, layoutFirst, layoutSecond, resetPasswordScrollContent and
   * subTxt are not kept, which leaves ten fields including rootView.
   */
  public ExpenseFormBinding(LinearLayoutCompat rootView, LinearLayout linear, AppCompatTextView txtTitle, RadioButton bussiness, TextInputEditText editTextFirst, TextInputEditText editTextSecond, TitleBarBinding editMarketingCampaignActionBar, AppCompatSpinner spinner, LinearLayoutCompat layoutFirst, LinearLayoutCompat layoutSecond, RadioGroup rgType, LinearLayoutCompat container, RadioButton secondRadio, ScrollView resetPasswordScrollContent, AppCompatTextView subTxt) {
    this.rootView = rootView;
    this.linear = linear;
    this.bussinessImage = bussiness;
    this.editTextFirst = editTextFirst;
    this.editTextSecond = editTextSecond;
    this.editMarketingCampaignActionBar = editMarketingCampaignActionBar;
    this.spinner = spinner;
    this.rgType = rgType;
    this.container = container;
    this.secondRadio = secondRadio;
  }

}
