/*
 * Holds the views of one staff row that are read later; the constructor takes ten views and keeps
 * seven.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of one recycler_item_get_staff row in TeamMemberAdapter. The adapter looks the views up
 * and passes them in id order; only the views it reads are kept.
 */
public final class TeamMemberBinding {
    public final LinearLayoutCompat root;

    public final ConstraintLayout constraintMail;

    public final ConstraintLayout constraintMobile;

    /**
     * linearDetails is the LinearLayoutCompat argument passed between the icons and the texts;
     * like every field, it is stored without a null check.
     */
    public final LinearLayoutCompat linearDetails;

    public final AppCompatTextView txtMail;

    public final AppCompatTextView txtName;

    public final AppCompatTextView txtPhone;

    public TeamMemberBinding(LinearLayoutCompat rootView, ConstraintLayout constraintMail,
            ConstraintLayout constraintMobile, AppCompatImageView imgEmail,
            AppCompatImageView imgMail, LinearLayoutCompat linearDetails,
            AppCompatTextView txtMail, AppCompatTextView txtName, AppCompatTextView txtPhone,
            View view) {
        // imgEmail, imgMail and view are dropped. The row's root is kept as root, and the contact
        // containers constraintMail and constraintMobile are kept alongside txtMail and txtPhone.
        this.root = rootView;
        this.constraintMail = constraintMail;
        this.constraintMobile = constraintMobile;
        this.linearDetails = linearDetails;
        this.txtMail = txtMail;
        this.txtName = txtName;
        this.txtPhone = txtPhone;
    }
}

