/*
 * Carries the views of the checkout confirmation dialog as final fields. No view is looked up
 * here: whoever builds the dialog finds the views and passes them to the constructor, which stores
 * them as given without null checks. Only part of the arguments is kept, and the team-member radio
 * button ends up under two names.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

/**
 * Views of checkout_confirm_dialog: who takes the tools out (myself or a team member), the
 * team-member search and list. radioOther is the myself option, radioStaff the team-member option
 * and staffSelectionLayout the team-member panel.
 */
public final class CheckOutConfirmBinding {
    public final CardView root;

    public final AppCompatButton btnCancel;

    public final AppCompatButton btnYes;

    public final TextInputEditText editSearch;

    public final RelativeLayout imageViewHolder;

    public final LinearLayout staffSelectionLayout;

    public final LinearLayout llprogress;

    public final RadioButton radioOther;

    public final ImageView profileImage;

    public final RecyclerView recyclerTeamMember;

    public final RadioGroup selectionRadioGroup;

    public final RadioButton radioStaff;

    public final RadioButton teamMember;

    public final AppCompatTextView title;

    public final AppCompatTextView txtInitials;

    public final AppCompatTextView txtName;

    public final WP7ProgressBar wp7progressBar;

    /**
     * Arguments are matched by position, so swapping two views of the same type still compiles but
     * binds each to the other's field.
     */
    public CheckOutConfirmBinding(CardView rootView, AppCompatButton btnCancel,
            AppCompatButton btnYes, TextInputEditText editSearch, RelativeLayout imageViewHolder,
            LinearLayoutCompat linearLayoutCompat14, LinearLayout staffSelectionLayout,
            LinearLayout llprogress, RadioButton radioOther, ImageView profileImage,
            RecyclerView recyclerTeamMember, RadioGroup selectionRadioGroup,
            RadioButton teamMember, AppCompatTextView title, AppCompatTextView txtInitials,
            AppCompatTextView txtName, WP7ProgressBar wp7progressBar) {
        this.root = rootView;
        this.btnCancel = btnCancel;
        this.btnYes = btnYes;
        this.editSearch = editSearch;
        this.imageViewHolder = imageViewHolder;
        this.staffSelectionLayout = staffSelectionLayout;
        this.llprogress = llprogress;
        this.radioOther = radioOther;
        this.profileImage = profileImage;
        this.recyclerTeamMember = recyclerTeamMember;
        this.selectionRadioGroup = selectionRadioGroup;
        // radioStaff and teamMember both receive the teamMember argument, so they are the same
        // RadioButton, and a change made through one shows through the other.
        this.radioStaff = teamMember;
        this.teamMember = teamMember;
        this.title = title;
        this.txtInitials = txtInitials;
        this.txtName = txtName;
        this.wp7progressBar = wp7progressBar;
    }
}

