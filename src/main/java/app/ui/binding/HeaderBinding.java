/*
 * Binds a header with a settings icon, a cancel icon and title text found inside the given view,
 * and throws a NullPointerException naming the first ID not found. The constructor requires the
 * root but does not keep it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import norrizo.app.R;

public final class HeaderBinding {
    @NonNull
    public final AppCompatImageView imgSetting;

    @NonNull
    public final AppCompatImageView txtCancel;

    @NonNull
    public final AppCompatTextView txtHeader;

    public HeaderBinding(@NonNull ConstraintLayout root,
                          @NonNull AppCompatImageView imgSetting,
                          @NonNull AppCompatImageView txtCancel,
                          @NonNull AppCompatTextView txtHeader) {
        this.imgSetting = imgSetting;
        this.txtCancel = txtCancel;
        this.txtHeader = txtHeader;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups run in the order img_setting, txt_cancel, txt_header; e.g. with only img_setting
        // present, the message ends in "txtCancel".
        missingId: {
            missingId = "imgSetting";
            AppCompatImageView imgSetting = rootView.findViewById(R.id.img_setting);
            if (imgSetting == null) {
                break missingId;
            }

            missingId = "txtCancel";
            // txt_cancel is fetched as an image view here but as a text view in TitleBarBinding;
            // each binding relies on its own layout, and a mismatched type gives a
            // ClassCastException.
            AppCompatImageView txtCancel = rootView.findViewById(R.id.txt_cancel);
            if (txtCancel == null) {
                break missingId;
            }

            missingId = "txtHeader";
            AppCompatTextView txtHeader = rootView.findViewById(R.id.txt_header);
            if (txtHeader == null) {
                break missingId;
            }

            // The cast requires the bound view itself to be a ConstraintLayout.
            return new HeaderBinding((ConstraintLayout) rootView, imgSetting, txtCancel,
                    txtHeader);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
