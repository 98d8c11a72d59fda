/*
 * Holds a header whose constructor takes twenty views (buttons, a TabLayout, option rows, images
 * and text views) but keeps only two: the root and the view given as logoTextImageVal. The other
 * eighteen are discarded, so reaching them needs a new lookup from root.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class IconHeaderBinding {

    public final ConstraintLayout root;

    public final ImageView iconImage;

    public IconHeaderBinding(ConstraintLayout rootVal, AppCompatTextView titleTextVal, AppCompatButton btnAddNewVal, AppCompatButton btnOpenVal, ConstraintLayout constraintLayout1Val, TabLayout tabLayoutVal, AppCompatImageView menuImageVal, AppCompatImageView logoImageVal, LinearLayout layoutMainOptionColumn4Val, LinearLayout layoutMainOptionColumn2Val, LinearLayout layoutMainOptionColumn3Val, LinearLayout layoutMainOptionColumn1Val, RelativeLayout layoutMainOptionRow2Val, ImageView logoTextImageVal, AppCompatTextView invoiceAmountValueTextTextView, AppCompatTextView invoiceToTextTextView, AppCompatTextView invoiceEventTextTextView, AppCompatTextView invoiceStatusTextTextView, AppCompatTextView invoiceDateTextTextView, ViewPager invoiceAdressTextTextView) {
        root = rootVal;
        // iconImage comes from the fourteenth argument, logoTextImageVal. logoImageVal, an
        // AppCompatImageView, is dropped.
        iconImage = logoTextImageVal;
    }

    
}
