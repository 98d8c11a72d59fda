/*
 * Holds the inflated visit-form layout and a typed reference to each of its views, so an activity
 * can inflate it once and reach every view without lookups. Every view is required; a layout
 * missing any of these ids fails at inflation time with the missing view's resource name rather
 * than later with a null field.
 */
package norrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import norrizo.app.R;

/**
 * Views of activity_new_visit: the visit form. optionalLayout holds date and time, which
 * "schedule later" hides; timeLayout holds the two time inputs, which "any time" hides.
 */
public final class ActivityNewVisitBinding {
    public final ScrollView rootView;

    public final AppCompatTextView txtHeader;

    public final AppCompatEditText titleInput;

    public final AppCompatEditText instructionInput;

    public final SwitchCompat scheduleLaterSwitch;

    public final LinearLayout optionalLayout;

    public final AppCompatEditText dateInput;

    public final AppCompatCheckBox anyTimeCheck;

    public final LinearLayout timeLayout;

    public final AppCompatEditText startTimeInput;

    public final AppCompatEditText endTimeInput;

    public final AppCompatButton saveButton;

    /**
     * Resolves each view by id under the ScrollView root; the first missing id stops construction
     * with an exception.
     */
    private ActivityNewVisitBinding(ScrollView rootView) {
        this.rootView = rootView;
        this.txtHeader = find(rootView, R.id.txt_header);
        this.titleInput = find(rootView, R.id.edt_visit_title);
        this.instructionInput = find(rootView, R.id.edt_visit_instruction);
        this.scheduleLaterSwitch = find(rootView, R.id.switch_schedule_later);
        this.optionalLayout = find(rootView, R.id.ll_optional);
        this.dateInput = find(rootView, R.id.edt_visit_date);
        this.anyTimeCheck = find(rootView, R.id.check_any_time);
        this.timeLayout = find(rootView, R.id.ll_visit_time);
        this.startTimeInput = find(rootView, R.id.edt_start_time);
        this.endTimeInput = find(rootView, R.id.edt_end_time);
        this.saveButton = find(rootView, R.id.btn_save_visit);
    }

    /**
     * The generic return type lets each assignment take the field's own view class without a cast
     * at the call site.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // The message carries the resource name of the id, which points straight at the view
            // missing from the layout.
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public static ActivityNewVisitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must attach the root itself,
        // normally through setContentView with getRoot; the cast relies on the layout's root being
        // a ScrollView.
        return new ActivityNewVisitBinding(
                (ScrollView) inflater.inflate(R.layout.activity_new_visit, null, false));
    }

    @NonNull
    public ScrollView getRoot() {
        // The view to pass to setContentView; all the other fields are descendants of it.
        return rootView;
    }
}
