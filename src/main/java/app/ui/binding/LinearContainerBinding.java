/*
 * Holds a container and keeps four of the ten views given: the root, two rows and a nested
 * StopSyncBinding. The other six LinearLayout parameters are dropped.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class LinearContainerBinding {

    public final LinearLayoutCompat root;

    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    public final StopSyncBinding footerBinding;

    public LinearContainerBinding(LinearLayoutCompat rootVal, LinearLayout placeImageParentLayoutVal, LinearLayout searchUpdateBtnNextLayoutVal, LinearLayout nextStepLayoutVal, LinearLayout startAddressLabelLayoutVal, LinearLayout startAddressLayout0Val, LinearLayout startTimeLayoutAt4Val, LinearLayout startTimeLayoutVal, StopSyncBinding inTxt20Val, LinearLayout startAddressLayoutVal) {
        root = rootVal;
        // rowOne is the third argument and rowTwo the fifth. All the row slots share one type, so
        // a swap in the argument order would still compile.
        rowOne = searchUpdateBtnNextLayoutVal;
        rowTwo = startAddressLabelLayoutVal;
        footerBinding = inTxt20Val;
    }

}
