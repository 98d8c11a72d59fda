/*
 * Holds the views of a profile card: two title texts, two square images, four star icons, a nested
 * CancelHeaderBinding, a footer, and price, rating and action texts. The constructor maps its
 * twenty-two arguments onto eighteen fields under new names. It drops the two star
 * LinearLayoutCompat containers and the two SquareCardView buttons, but keeps the text views given
 * as buttonOneTextView and buttonTwoTextView.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import norrizo.app.Utils.SquareCardView;
import norrizo.app.Utils.SquareImageView;

public final class ProfileCardBinding {

    public final ConstraintLayout root;

    public final ConstraintLayout card;

    public final TextView titleText;

    public final TextView subtitleText;

    public final SquareImageView coverImage;

    public final SquareImageView avatarImage;

    public final AppCompatImageView iconOne;

    public final AppCompatImageView iconTwo;

    public final AppCompatImageView iconThree;

    public final AppCompatImageView iconFour;

    public final CancelHeaderBinding sectionBinding;

    public final ConstraintLayout footer;

    public final TextView priceText;

    public final TextView rateText;

    public final AppCompatTextView actionOne;

    public final AppCompatTextView actionTwo;

    public final TextView ratingText;

    public final TextView reviewText;

    public ProfileCardBinding(ConstraintLayout rootVal, ConstraintLayout cardLayoutVal, TextView titleTextTextView, TextView subtitleTextTextView, SquareImageView firstImageViewImageView, SquareImageView secondImageViewImageView, LinearLayoutCompat starLayoutVal, AppCompatImageView starFirstImageView, LinearLayoutCompat starLayoutView, AppCompatImageView starSecondImageView, AppCompatImageView starThirdImageView, AppCompatImageView starFourthImageView, CancelHeaderBinding departureLayoutVal, ConstraintLayout bottomLayoutParentVal, TextView earningsTextTextView, TextView earningsAmountTextView, SquareCardView buttonFirstCardView, SquareCardView buttonSecondCardView, AppCompatTextView buttonOneTextView, AppCompatTextView buttonTwoTextView, TextView rateTextViewTextView, TextView reviewTextViewTextView) {
        root = rootVal;
        card = cardLayoutVal;
        titleText = titleTextTextView;
        subtitleText = subtitleTextTextView;
        // coverImage and avatarImage are the first and second SquareImageView arguments, in that
        // order.
        coverImage = firstImageViewImageView;
        avatarImage = secondImageViewImageView;
        // The star icons are interleaved with a star container in the parameter list. iconOne is
        // the eighth argument, but iconTwo comes from the tenth, not the ninth.
        iconOne = starFirstImageView;
        iconTwo = starSecondImageView;
        iconThree = starThirdImageView;
        iconFour = starFourthImageView;
        sectionBinding = departureLayoutVal;
        footer = bottomLayoutParentVal;
        // priceText comes from earningsTextTextView and rateText from earningsAmountTextView,
        // while ratingText comes from rateTextViewTextView. rateText and ratingText are different
        // views.
        priceText = earningsTextTextView;
        rateText = earningsAmountTextView;
        actionOne = buttonOneTextView;
        actionTwo = buttonTwoTextView;
        ratingText = rateTextViewTextView;
        reviewText = reviewTextViewTextView;
    }
    
}
