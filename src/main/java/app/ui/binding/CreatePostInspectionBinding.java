/*
 * Binds the views of the post-inspection screen: header actions, title and client inputs, the area
 * list with its empty placeholder, and the two note fields. inflate builds the layout detached and
 * hands the root to the public constructor, which finds each view by id beneath it. getRoot
 * returns that same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.R;

/**
 * Views of the post-inspection create screen (activity_create_post_inspection).
 */
public final class CreatePostInspectionBinding {
    @NonNull public final View rootView;
    @NonNull public final AppCompatTextView headerText, cancelText, saveText, dateText;
    @NonNull public final ScrollView scrollView;
    @NonNull public final TextInputEditText titleInput, clientNoteInput, adminNoteInput;
    @NonNull public final AppCompatTextView addClientText, changeClientText, clientNameText, propertyText, addAreaText;
    @NonNull public final LinearLayoutCompat clientDetailsLayout, noAreasLayout;
    @NonNull public final RecyclerView areaRecycler;

    public CreatePostInspectionBinding(@NonNull View rootView) {
        this.rootView = rootView;
        headerText = rootView.findViewById(R.id.txt_header);
        cancelText = rootView.findViewById(R.id.txt_cancel);
        saveText = rootView.findViewById(R.id.txt_save);
        scrollView = rootView.findViewById(R.id.scrollView);
        // dateText is read from txt_estimate_title and titleInput from edt_torraBex_title. These
        // are the ids this layout uses, not ones matching the field names.
        dateText = rootView.findViewById(R.id.txt_estimate_title);
        titleInput = rootView.findViewById(R.id.edt_torraBex_title);
        addClientText = rootView.findViewById(R.id.txt_add_client);
        clientDetailsLayout = rootView.findViewById(R.id.linear_client_details);
        clientNameText = rootView.findViewById(R.id.txt_client_name);
        changeClientText = rootView.findViewById(R.id.txt_change_client);
        propertyText = rootView.findViewById(R.id.txt_property);
        addAreaText = rootView.findViewById(R.id.txt_add_area);
        noAreasLayout = rootView.findViewById(R.id.ll_no_areas);
        areaRecycler = rootView.findViewById(R.id.recycler_area);
        clientNoteInput = rootView.findViewById(R.id.edt_clientNote);
        adminNoteInput = rootView.findViewById(R.id.edt_adminNote);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflated with a null parent, so the root has no LayoutParams until the caller attaches it.
     */
    @NonNull
    public static CreatePostInspectionBinding inflate(@NonNull LayoutInflater inflater) {
        return new CreatePostInspectionBinding(inflater.inflate(R.layout.activity_create_post_inspection, null, false));
    }
}
