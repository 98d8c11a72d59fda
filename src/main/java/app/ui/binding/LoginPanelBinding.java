/*
 * Keeps the outer FrameLayout and an avatar image from a login panel. Its constructor receives
 * buttons, text inputs, a login button widget and labels in a fixed order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;

public final class LoginPanelBinding {
    public final FrameLayout rootFrame;
    public final AppCompatImageView avatarImage;

    /**
     * Arguments are positional, and the three AppCompatButton and five TextInputEditText
     * parameters sit next to each other, so the caller must pass them in exactly this order.
     */
    public LoginPanelBinding(
        FrameLayout frameLayout,
        FrameLayout frameLayout2,
        AppCompatButton appCompatButton,
        AppCompatButton appCompatButton2,
        AppCompatButton appCompatButton3,
        TextInputEditText textInputEditText,
        TextInputEditText textInputEditText2,
        TextInputEditText textInputEditText3,
        TextInputEditText textInputEditText4,
        TextInputEditText textInputEditText5,
        AppCompatTextView textView,
        LinearLayoutCompat linearLayoutCompat,
        LoginButton loginButton,
        AppCompatTextView textView2,
        AppCompatTextView textView3,
        AppCompatImageView imageView,
        AppCompatTextView textView4,
        View view,
        View view2
    ) {
        // rootFrame is the first of the two FrameLayout arguments.
        this.rootFrame = frameLayout;
        // avatarImage is the only AppCompatImageView argument, passed after the third
        // AppCompatTextView.
        this.avatarImage = imageView;
    }
}
