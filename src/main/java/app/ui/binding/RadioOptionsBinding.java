package app.ui.binding;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RadioOptionsBinding {

    public final ConstraintLayout root;

    public final TextView titleText;

    public final AppCompatButton submitButton;

    public final RadioButton optionOne;

    public final RadioButton optionTwo;

    public final RadioButton optionThree;

    public final RadioButton optionFour;

    public final RadioButton optionFive;

    public final RadioGroup radioGroup;

    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelTwo;

    /**
     * optionOne to optionFive follow rButtons1Val to rButtons5Val in order, and optionGroup is
     * rbAddressVal. labelOne and labelTwo come from the last two text arguments.
     */
    public RadioOptionsBinding(ConstraintLayout rootVal, TextView invoiceTitleTextTextView, AppCompatButton buttonSubmitVal, AppCompatTextView invoiceAddressValueTextViewTextView, RadioButton rButtons1Val, RadioButton rButtons2Val, RadioButton rButtons3Val, RadioButton rButtons4Val, RadioButton rButtons5Val, RadioGroup rbAddressVal, ImageView startTimeImageVal, AppCompatTextView penRecivedTitleTextVal, AppCompatTextView labelLocationTextVal) {
        root = rootVal;
        titleText = invoiceTitleTextTextView;
        submitButton = buttonSubmitVal;
        optionOne = rButtons1Val;
        optionTwo = rButtons2Val;
        optionThree = rButtons3Val;
        optionFour = rButtons4Val;
        optionFive = rButtons5Val;
        radioGroup = rbAddressVal;
        labelOne = penRecivedTitleTextVal;
        labelTwo = labelLocationTextVal;
    }

    

    public ConstraintLayout getRoot() {
        return root;
    }
}
