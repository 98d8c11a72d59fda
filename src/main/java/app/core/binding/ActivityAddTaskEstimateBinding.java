/*
 * Gathers the views of the estimate task form into typed fields, so callers reach the back button,
 * header, the title, description, time estimate, labour rate and note fields, the photo list and
 * the save button without repeating lookups. bind() finds each view under the given root and
 * either builds the binding or throws at the first view it cannot find. The constructor does no
 * lookup of its own and only stores the views it is handed.
 */
package app.core.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;

/**
 * Views of activity_add_task_estimate: the task form of an estimate area inside scrollView.
 */
public final class ActivityAddTaskEstimateBinding {
    public final ScrollView rootView;

    /**
     * Refers to the same object as rootView, because the constructor assigns its single root
     * argument to both fields.
     */
    public final ScrollView scrollView;

    public final AppCompatImageView imgBack;

    public final AppCompatTextView txtHeader;

    public final AppCompatEditText edtTitle;

    public final AppCompatEditText edtDescription;

    public final AppCompatEditText edtTimeEstimate;

    public final AppCompatEditText edtLabourRate;

    public final AppCompatEditText edtNote;

    public final AppCompatTextView addPhoto;

    public final RecyclerView recyclerImages;

    public final AppCompatTextView txtSave;

    /**
     * There is no separate scroll view parameter, because the root serves as both. Arguments are
     * stored by position without a null check, and several share a type, so swapping two of them
     * still compiles but binds the wrong view.
     */
    public ActivityAddTaskEstimateBinding(ScrollView rootView, AppCompatImageView imgBack,
            AppCompatTextView txtHeader, AppCompatEditText edtTitle, AppCompatEditText edtDescription,
            AppCompatEditText edtTimeEstimate, AppCompatEditText edtLabourRate, AppCompatEditText edtNote,
            AppCompatTextView addPhoto, RecyclerView recyclerImages, AppCompatTextView txtSave) {
        this.rootView = rootView;
        this.scrollView = rootView;
        this.imgBack = imgBack;
        this.txtHeader = txtHeader;
        this.edtTitle = edtTitle;
        this.edtDescription = edtDescription;
        this.edtTimeEstimate = edtTimeEstimate;
        this.edtLabourRate = edtLabourRate;
        this.edtNote = edtNote;
        this.addPhoto = addPhoto;
        this.recyclerImages = recyclerImages;
        this.txtSave = txtSave;
    }

    /**
     * rootView is the layout's root (the scroll view); the first view not found is named in the exception.
     */
    public static ActivityAddTaskEstimateBinding bind(@NonNull View rootView) {
        // missingId gets a field name before each lookup. A null view breaks out of the labelled
        // block, which skips the return, so the throw below reports the name set just before the
        // failed lookup. For example, if txt_header is absent, imgBack is found, missingId is
        // "txtHeader", and the message ends with that name.
        String missingId;
        missingId: {
            missingId = "imgBack";
            // findViewById searches the whole subtree under rootView, so a view is matched at any
            // depth and not only among direct children.
            AppCompatImageView imgBack = rootView.findViewById(R.id.img_back);
            if (imgBack == null) break missingId;
            missingId = "txtHeader";
            AppCompatTextView txtHeader = rootView.findViewById(R.id.txt_header);
            if (txtHeader == null) break missingId;
            missingId = "edtTitle";
            AppCompatEditText edtTitle = rootView.findViewById(R.id.edt_title);
            if (edtTitle == null) break missingId;
            missingId = "edtDescription";
            AppCompatEditText edtDescription = rootView.findViewById(R.id.edt_description);
            if (edtDescription == null) break missingId;
            missingId = "edtTimeEstimate";
            AppCompatEditText edtTimeEstimate = rootView.findViewById(R.id.edt_time_estimate);
            if (edtTimeEstimate == null) break missingId;
            missingId = "edtLabourRate";
            AppCompatEditText edtLabourRate = rootView.findViewById(R.id.edt_labour_rate);
            if (edtLabourRate == null) break missingId;
            missingId = "edtNote";
            AppCompatEditText edtNote = rootView.findViewById(R.id.edt_note);
            if (edtNote == null) break missingId;
            missingId = "addPhoto";
            AppCompatTextView addPhoto = rootView.findViewById(R.id.add_photo);
            if (addPhoto == null) break missingId;
            missingId = "recyclerImages";
            RecyclerView recyclerImages = rootView.findViewById(R.id.recycler_images);
            if (recyclerImages == null) break missingId;
            missingId = "txtSave";
            AppCompatTextView txtSave = rootView.findViewById(R.id.txt_save);
            if (txtSave == null) break missingId;
            // The root is cast only after all ten child views are found. A root of any other type
            // throws ClassCastException here instead of the NullPointerException below.
            return new ActivityAddTaskEstimateBinding((ScrollView) rootView, imgBack, txtHeader, edtTitle,
                    edtDescription, edtTimeEstimate, edtLabourRate, edtNote, addPhoto, recyclerImages, txtSave);
        }
        // Reached only through a break, because the successful path returns above. The message
        // gives the field name, not the resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
