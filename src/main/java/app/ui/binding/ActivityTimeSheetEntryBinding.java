/*
 * Wraps the views of activity_time_sheet_entry. inflate looks up each required view in a fixed
 * order, stops at the first one that is absent and throws with its name, and otherwise passes all
 * of them to the constructor by position. The constructor then keeps three text views chosen by
 * parameter slot, so which screen views become dateText, endTimeText and startTimeText depends
 * only on the argument order in inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.R;

/**
 * Keeps only three of the text views. The body field, the included subject binding, the scroll
 * view and the rest are dropped.
 */
public final class ActivityTimeSheetEntryBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView endTimeText;

  @NonNull
  public final AppCompatTextView startTimeText;

  public ActivityTimeSheetEntryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText body, @NonNull TitleBarBinding includedSubject,
      @NonNull ScrollView scrollComposeMail, @NonNull AppCompatTextView status,
      @NonNull AppCompatTextView subject, @NonNull AppCompatTextView t2,
      @NonNull AppCompatTextView t1, @NonNull AppCompatTextView t, @NonNull AppCompatTextView t9,
      @NonNull TextView tv, @NonNull AppCompatTextView t25, @NonNull AppCompatTextView t24,
      @NonNull AppCompatTextView t5, @NonNull AppCompatTextView t4, @NonNull AppCompatTextView t6,
      @NonNull AppCompatTextView t7) {
    this.rootView = rootView;
    this.dateText = status;
    this.endTimeText = t5;
    this.startTimeText = t7;
  }

  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_time_sheet_entry with a null parent. The first required view that is
   * missing throws a NullPointerException naming it.
   */
  @NonNull
  public static ActivityTimeSheetEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is cast to LinearLayoutCompat at the return. A layout with any other root type
    // fails there with ClassCastException, but only after every lookup has passed.
    View rootView = inflater.inflate(R.layout.activity_time_sheet_entry, null, false);
    String missingId;
    // A break leaves this block with missingId holding the name set just before the failed lookup.
    // For example, a missing txt_end ends in "Missing required view with ID: txtEnd".
    missing: {
      missingId = "editNote";
      TextInputEditText editNote = rootView.findViewById(R.id.edit_note);
      if (editNote == null) break missing;
      missingId = "include";
      View include = rootView.findViewById(R.id.include);
      if (include == null) break missing;
      // The included title bar is bound between the include check and the scroller check, so
      // anything bind throws surfaces before scroller is looked up.
      TitleBarBinding titleBar = TitleBarBinding.bind(include);
      missingId = "scroller";
      ScrollView scroller = rootView.findViewById(R.id.scroller);
      if (scroller == null) break missing;
      // txt_date_time goes into the status slot and becomes dateText.
      missingId = "txtDateTime";
      AppCompatTextView txtDateTime = rootView.findViewById(R.id.txt_date_time);
      if (txtDateTime == null) break missing;
      missingId = "txtTaskTitle";
      AppCompatTextView txtTaskTitle = rootView.findViewById(R.id.txt_task_title);
      if (txtTaskTitle == null) break missing;
      missingId = "txtStarted";
      AppCompatTextView txtStarted = rootView.findViewById(R.id.txt_started);
      if (txtStarted == null) break missing;
      missingId = "txtEnd";
      AppCompatTextView txtEnd = rootView.findViewById(R.id.txt_end);
      if (txtEnd == null) break missing;
      missingId = "txtHr";
      AppCompatTextView txtHr = rootView.findViewById(R.id.txt_hr);
      if (txtHr == null) break missing;
      missingId = "txtMin";
      AppCompatTextView txtMin = rootView.findViewById(R.id.txt_min);
      if (txtMin == null) break missing;
      missingId = "txtSepreter";
      TextView txtSepreter = rootView.findViewById(R.id.txt_sepreter);
      if (txtSepreter == null) break missing;
      missingId = "txtDuration";
      AppCompatTextView txtDuration = rootView.findViewById(R.id.txt_duration);
      if (txtDuration == null) break missing;
      missingId = "txtRecordedTime";
      AppCompatTextView txtRecordedTime = rootView.findViewById(R.id.txt_recorded_time);
      if (txtRecordedTime == null) break missing;
      // txt_time_end goes into slot t5 and becomes endTimeText.
      missingId = "txtTimeEnd";
      AppCompatTextView txtTimeEnd = rootView.findViewById(R.id.txt_time_end);
      if (txtTimeEnd == null) break missing;
      missingId = "txtTimeHr";
      AppCompatTextView txtTimeHr = rootView.findViewById(R.id.txt_time_hr);
      if (txtTimeHr == null) break missing;
      missingId = "txtTimeMin";
      AppCompatTextView txtTimeMin = rootView.findViewById(R.id.txt_time_min);
      if (txtTimeMin == null) break missing;
      // txt_time_stated is both the last lookup and slot t7. It becomes startTimeText and is
      // checked only when every other view has been found.
      missingId = "txtTimeStated";
      AppCompatTextView txtTimeStated = rootView.findViewById(R.id.txt_time_stated);
      if (txtTimeStated == null) break missing;
      // status is the date line, t5 the end time and t7 the start time, as the fields read them.
      return new ActivityTimeSheetEntryBinding((LinearLayoutCompat) rootView, editNote, titleBar, scroller,
          txtDateTime, txtTaskTitle, txtStarted, txtEnd, txtHr, txtMin, txtSepreter, txtDuration,
          txtRecordedTime, txtTimeEnd, txtTimeHr, txtTimeMin, txtTimeStated);
    }
    // The message uses the local name, such as txtEnd, not the resource id txt_end.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
