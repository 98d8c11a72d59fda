/*
 * Holds only the ScrollView root of a filter form, although its constructor receives all
 * twenty-one views: radio buttons, radio groups, text inputs, spinners, an image, a layout and a
 * button. The class has no factory method, and its only field is rootView.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputEditText;

public final class FilterFormBinding {
  public final ScrollView rootView;

  /**
   * Every argument other than rootView is discarded. Any filter control must be looked up again
   * under rootView to be read or changed.
   */
  public FilterFormBinding(ScrollView rootView, RadioButton rbOrderByBigToSmall,
      RadioButton rbOrderByCategory, RadioButton rbOrderByDate,
      RadioButton rbOrderByName, RadioButton rbOrderBySmallToBig,
      RadioButton rbTypeAtoB, RadioButton rbTypeAverage,
      RadioButton rbTypeByQuantity,
      AppCompatButton setFilter, RadioGroup sortBy, TextInputEditText tiCustomerName,
      TextInputEditText tiDate, TextInputEditText tiDateTo,
      TextInputEditText tiDesc, Spinner tiEstimate,
      ImageView tiImgEstimate, LinearLayoutCompat tiMultiLayout,
      AppCompatTextView tiMultiView, Spinner tiQuantity,
      RadioGroup typeOfFilter) {
    this.rootView = rootView;
  }

}
