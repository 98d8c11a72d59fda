/*
 * Takes twenty views of a screen with an app bar, header, rows, toolbar and tools list, yet keeps
 * only the root and the empty-screen binding. The other eighteen, including the Toolbar and the
 * RecyclerView, are not stored, so code that needs them must find them again from root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class MainToolbarBinding {

    public final ConstraintLayout root;

    public final EmptyScreenBinding noDataViewBinding;

    public MainToolbarBinding(ConstraintLayout rootVal, AppBarLayout headerParentVal, AppCompatTextView headerLabelTextVal, ConstraintLayout commonRowVal, AppCompatImageView bookItemDetailsIconCancelImageView, AppCompatImageView bookingItemDateImageView, AppCompatImageView bookingItemTimeImageView, EmptyScreenBinding emptyViewBindingVal, RecyclerView toolsRecyclerVal, Button button1Val, RelativeLayout rowButton1Val, RelativeLayout rowButton2Val, AppCompatTextView txtTextShowVal, AppCompatTextView textRWVal, AppCompatTextView textLWVal, Toolbar titlebarVal, AppCompatTextView profileAddressTextVal, AppCompatTextView bookingTraderTextVal, AppCompatTextView bookingDialogSubmitTextVal, View escrowViewVal) {
        root = rootVal;
        // noDataViewBinding is the eighth argument.
        noDataViewBinding = emptyViewBindingVal;
    }

    
}
