/*
 * Holds the root LinearLayoutCompat and an optional empty-screen binding for a filter layout. The
 * constructor takes eight views besides the root but stores only the empty-screen binding, so the
 * text input, filter image, map frame, both RecyclerViews and both text views must be found
 * elsewhere.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public final class FilterFormBinding2 {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * May be null; check before use.
   */
  @Nullable
  public final EmptyScreenBinding noDataBinding;

  public FilterFormBinding2(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText body, @NonNull AppCompatImageView imgFilter,
      @NonNull FrameLayout layMap, @Nullable EmptyScreenBinding noDataBinding,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4) {
    this.rootView = rootView;
    this.noDataBinding = noDataBinding;
  }
}
