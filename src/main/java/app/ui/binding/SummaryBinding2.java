package app.ui.binding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Keeps only three of the text views. The body field, the included subject binding, the scroll
 * view and the rest are dropped.
 */
public final class SummaryBinding2 {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  public SummaryBinding2(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText body, @NonNull TitleBarBinding includedSubject,
      @NonNull ScrollView scrollComposeMail, @NonNull AppCompatTextView status,
      @NonNull AppCompatTextView subject, @NonNull AppCompatTextView t2,
      @NonNull AppCompatTextView t1, @NonNull AppCompatTextView t, @NonNull AppCompatTextView t9,
      @NonNull TextView tv, @NonNull AppCompatTextView t25, @NonNull AppCompatTextView t24,
      @NonNull AppCompatTextView t5, @NonNull AppCompatTextView t4, @NonNull AppCompatTextView t6,
      @NonNull AppCompatTextView t7) {
    this.rootView = rootView;
    // textView1 is status, textView2 is t5 and textView3 is t7, not t1 to t3.
    this.textView1 = status;
    this.textView2 = t5;
    this.textView3 = t7;
  }

  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
