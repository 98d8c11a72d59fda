/*
 * Wraps a drawing screen's root layout. The constructor receives the drawing pad, header, colour
 * row, labels and inner layouts, but keeps only the root.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rm.freedrawview.FreeDrawView;

import norrizo.app.Utils.VerticalTextView;

public final class DrawingBinding {
    @NonNull
    public final ConstraintLayout root;

    public DrawingBinding(@NonNull ConstraintLayout root,
                           @NonNull VerticalTextView dateLabel, @NonNull FreeDrawView drawingPad,
                           @NonNull TitleBarBinding includedHeader, @NonNull LinearLayoutCompat layoutColors,
                           @NonNull LinearLayout leftSided,
                           @NonNull LinearLayout linearLayout6,
                           @NonNull TextView tvSignature, @NonNull ConstraintLayout wholeLayout) {
        this.root = root;
    }
}
