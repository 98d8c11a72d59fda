/*
 * Holds a media card: five square photos, a name text, two labels and a VideoView. The constructor
 * keeps ten of its fifteen arguments. It drops the wrapper layout, the table layout, the header
 * and media texts and the parent SquareCardView.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import norrizo.app.Utils.SquareCardView;
import norrizo.app.Utils.SquareImageView;

public final class VideoMediaBinding {

    public final ConstraintLayout root;

    public final SquareImageView photoOne;

    public final SquareImageView photoTwo;

    public final SquareImageView photoThree;

    public final SquareImageView photoFour;

    public final SquareImageView photoFive;

    public final TextView nameText;

    public final AppCompatTextView labelText;

    public final AppCompatTextView infoText;

    public final VideoView videoView;

    public VideoMediaBinding(ConstraintLayout rootVal, SquareImageView photoOneVal, SquareImageView photoTwoVal, SquareImageView photoThreeVal, SquareImageView photoFourVal, SquareImageView photoFiveVal, TextView nameTextVal, ConstraintLayout wrapperVal, LinearLayout tableLayoutVal, AppCompatTextView labelTextVal, AppCompatTextView infoTextTextView, AppCompatTextView headerTextTextView, AppCompatTextView mediaTextView, SquareCardView parentCardVal, VideoView video1Val) {
        root = rootVal;
        // photoOne to photoFive follow the argument order, second through sixth. They all share
        // SquareImageView, so reordered arguments would compile yet put photos in other slots.
        photoOne = photoOneVal;
        photoTwo = photoTwoVal;
        photoThree = photoThreeVal;
        photoFour = photoFourVal;
        photoFive = photoFiveVal;
        nameText = nameTextVal;
        labelText = labelTextVal;
        // infoText is the eleventh argument. The twelfth and thirteenth, also AppCompatTextViews,
        // are dropped.
        infoText = infoTextTextView;
        videoView = video1Val;
    }

    
}
