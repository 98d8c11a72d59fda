/*
 * Inflates the visit_complete_options layout into a holder of a title, a submit button, five radio
 * buttons, a RadioGroup and two labels. inflate always inflates detached, then adds the root to
 * parent itself when asked. Each view is looked up without a null check, so an absent ID leaves
 * its field null rather than failing here. getRoot returns the inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import norrizo.app.R;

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

    /**
     * Inflates visit_complete_options (the visit-complete dialog's choices). The address value,
     * time image and the close image of the constructor have no view there and are passed null.
     */
    public static RadioOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params suited to parent from
        // the root element. addView below then attaches the view; when attachToParent is true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.visit_complete_options, parent, false);
        if (attachToParent)
            parent.addView(root);
        // findViewById is generic, so each result is cast to its parameter's type, and a
        // mismatched view type throws a ClassCastException. The two nulls fill the address-value
        // text slot and the start-time image slot.
        return new RadioOptionsBinding((ConstraintLayout) root, root.findViewById(R.id.txt_invoice_title),
                root.findViewById(R.id.btn_submit_option), null,
                root.findViewById(R.id.rb_invoice_now), root.findViewById(R.id.rb_invoice_later),
                root.findViewById(R.id.rb_schedule_next_visit), root.findViewById(R.id.rb_put_onHold),
                root.findViewById(R.id.rb_close_job), root.findViewById(R.id.rg_visit_complete), null,
                root.findViewById(R.id.txt_option_label_one), root.findViewById(R.id.txt_option_label_two));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
