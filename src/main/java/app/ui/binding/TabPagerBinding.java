/*
 * Holds a tabbed screen: a logo image, three buttons, a close image, a menu image, a TabLayout,
 * four texts and a ViewPager. The constructor takes twenty-two arguments and keeps thirteen,
 * matched by position rather than by parameter name. The other nine, among them a card layout,
 * several linear layouts and a plain View, are dropped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding {

    public final ConstraintLayout root;

    public final ImageView logoImage;

    public final AppCompatButton buttonOne;

    public final AppCompatButton buttonTwo;

    public final AppCompatButton buttonThree;

    public final ImageView closeImage;

    public final AppCompatImageView menuImage;

    public final TabLayout tabLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView captionText;

    public final AppCompatTextView footerText;

    public final ViewPager viewPager;

    public TabPagerBinding(ConstraintLayout rootVal, ImageView shadowTopVal, AppCompatButton buttonTwoVal, AppCompatButton buttonThreeValue, AppCompatButton buttonOneVal, AppCompatButton buttonVilageProVal, ConstraintLayout cardFDisputeVal, View servicesTextVal, ImageView acceptedImageVal, AppCompatImageView dayRateImageVal, AppCompatImageView disputTotalUsdVal, TabLayout dayRateValueTextVal, LinearLayout disputDateAppliedVal, LinearLayoutCompat layoutRecivedVal, ConstraintLayout balancePos21Val, LinearLayout bookingStatusPaidVal, RelativeLayout bookingAddressVal, AppCompatTextView locationEventTextVal, AppCompatTextView jobCostTotalEventTextVal, AppCompatTextView diputLabelTextVal, AppCompatTextView diputPositionTextVal, ViewPager diputDescriptionTextVal) {
        root = rootVal;
        logoImage = shadowTopVal;
        // The button fields do not follow the parameter names. buttonOne gets buttonTwoVal (third
        // argument), buttonTwo gets buttonThreeValue (fourth) and buttonThree gets
        // buttonVilageProVal (sixth), while buttonOneVal, the fifth, is dropped.
        buttonOne = buttonTwoVal;
        buttonTwo = buttonThreeValue;
        buttonThree = buttonVilageProVal;
        // closeImage is the ninth argument and menuImage the tenth. The eleventh, another
        // AppCompatImageView, is dropped, so a swap among these same-typed slots would compile
        // without error.
        closeImage = acceptedImageVal;
        menuImage = dayRateImageVal;
        // tabLayout comes from the twelfth argument and viewPager from the last.
        tabLayout = dayRateValueTextVal;
        titleText = locationEventTextVal;
        subtitleText = jobCostTotalEventTextVal;
        captionText = diputLabelTextVal;
        footerText = diputPositionTextVal;
        viewPager = diputDescriptionTextVal;
    }

}
