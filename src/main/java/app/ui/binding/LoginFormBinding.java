/*
 * Holds references for a login form whose root is a ScrollView. Out of the many constructor
 * arguments, it keeps only the scroll root, a RelativeLayout and the welcome text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginFormBinding {
    @NonNull
    public final ScrollView scrollRoot;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The arguments cover the form frame, email input layout, logo, submit, resend and forgot
     * buttons, two text inputs, social and login rows, the Facebook login button and sign-up
     * texts. Only three are stored, and no lookups or runtime null checks run.
     */
    public LoginFormBinding(@NonNull ScrollView rootView, @NonNull FrameLayout btnFormLogin,
                             @NonNull TextInputLayout icLoginEmail,
                             @NonNull ConstraintLayout layoutLeftSideForm,
                             @NonNull AppCompatImageView imgCompanyLogo, @NonNull AppCompatButton btnSubmit,
                             @NonNull AppCompatButton btnResendLink, @NonNull AppCompatButton btnForgetPassword,
                             @NonNull RelativeLayout relativeLayout,
                             @NonNull TextInputEditText textInputEditText4,
                             @NonNull TextInputEditText textInputEditText5,
                             @NonNull AppCompatTextView txtWelcome,
                             @NonNull LinearLayoutCompat layoutSocial,
                             @NonNull LinearLayoutCompat layoutLogin,
                             @NonNull LinearLayoutCompat layoutCompanyLogo,
                             @NonNull com.facebook.login.widget.LoginButton btnFacebookLogin,
                             @NonNull AppCompatTextView txtSignUp, @NonNull AppCompatTextView siginexists, @NonNull AppCompatTextView txtForgotPassword, @NonNull View textView11) {
        this.scrollRoot = rootView;
        this.relativeLayout = relativeLayout;
        // titleText refers to the view passed as txtWelcome.
        this.titleText = txtWelcome;
    }
}
