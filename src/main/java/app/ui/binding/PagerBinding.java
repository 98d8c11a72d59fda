/*
 * Keeps only the root ConstraintLayout. The two buttons, two linear layouts and the ViewPager
 * given to the constructor are not stored, so they must be found again from root.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

public final class PagerBinding {

    public final ConstraintLayout root;

    public PagerBinding(ConstraintLayout rootVal, AppCompatButton backButtonVal, AppCompatButton showLabelVal, LinearLayout placeIdLayoutVal, LinearLayout placeIdLabelVal, ViewPager inputStartAddressVal) {
        root = rootVal;
    }

    
}
