/*
 * Holds the views of a screen built on a root ConstraintLayout with radio choices, three
 * RelativeLayout panels, two images, two WP10ProgressBar indicators and a nested LabelsBinding.
 * Every view is passed in by the caller, and the constructor only copies the chosen ones into
 * final fields, so it does no lookup and cannot fail on an absent view.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rm.freedrawview.FreeDrawView;

import ir.alirezabdn.wp7progress.WP10ProgressBar;

public final class DrawingBinding2 {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final TextView titleText;

    @NonNull public final RadioButton firstRadio;

    @NonNull public final RelativeLayout firstPanel;

    @NonNull public final LabelsBinding labelsBlock;

    @NonNull public final RadioButton secondRadio;

    @NonNull public final RelativeLayout secondPanel;

    @NonNull public final RelativeLayout thirdPanel;

    @NonNull public final ImageView firstImage;

    @NonNull public final ImageView secondImage;

    @NonNull public final WP10ProgressBar firstProgress;

    @NonNull public final WP10ProgressBar secondProgress;

    @NonNull public final RadioGroup radioGroup;

    @NonNull public final TextView descriptionText;

    @NonNull public final AppCompatTextView footerText;

    @NonNull public final TextView pointsText;

    @NonNull public final TextView countText;

    /**
     * Field names differ from parameter names, so only the assignments below show which view each
     * field holds; for example, titleText is the btnDone argument and radioGroup is amountOwedTxt.
     */
    public DrawingBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView btnDone,
            @NonNull ImageView btnColor,
            @NonNull RadioButton dateHolder,
            @NonNull RelativeLayout statusHolder,
            @NonNull FreeDrawView signHolder,
            @NonNull FreeDrawView signHistoryHolder,
            @NonNull LabelsBinding tvSignHistoryVal,
            @NonNull ImageView amountHolderText,
            @NonNull RadioButton amountHolder,
            @NonNull RelativeLayout transactionHolder,
            @NonNull RelativeLayout llSign,
            @NonNull ImageView consentSectionHolderDrawable,
            @NonNull ImageView liheData,
            @NonNull WP10ProgressBar pbPayment,
            @NonNull WP10ProgressBar queryTimeText,
            @NonNull RadioGroup amountOwedTxt,
            @NonNull TextView relativeLayoutHolderText,
            @NonNull AppCompatTextView shiftHolderStr,
            @NonNull TextView submitResultTxt,
            @NonNull TextView timeHolderStr
    ) {
        this.rootView = rootView;
        this.titleText = btnDone;
        // The two radio buttons come from dateHolder and amountHolder, and the three panels from
        // statusHolder, transactionHolder and llSign in that order.
        this.firstRadio = dateHolder;
        this.firstPanel = statusHolder;
        this.labelsBlock = tvSignHistoryVal;
        this.secondRadio = amountHolder;
        this.secondPanel = transactionHolder;
        this.thirdPanel = llSign;
        this.firstImage = consentSectionHolderDrawable;
        this.secondImage = liheData;
        // firstProgress and secondProgress are pbPayment and queryTimeText; both must be
        // WP10ProgressBar instances, so a layout using another progress view type cannot be bound
        // here.
        this.firstProgress = pbPayment;
        this.secondProgress = queryTimeText;
        this.radioGroup = amountOwedTxt;
        this.descriptionText = relativeLayoutHolderText;
        this.footerText = shiftHolderStr;
        this.pointsText = submitResultTxt;
        this.countText = timeHolderStr;
    }
}
