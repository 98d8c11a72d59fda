/*
 * Gives callers typed references to the views of one layout whose root is a LinearLayoutCompat, so
 * they reach its button, text input, list and progress views without repeated lookups. bind walks
 * the view tree once and wraps two included layouts in their own binding classes. It then either
 * builds an instance through the constructor or throws, naming the first view it could not find.
 * The constructor takes every looked-up view but keeps only some of them in fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

import norrizo.app.R;

public final class ButtonPanelBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final CancelHeaderBinding itemBinding;

  @NonNull
  public final EmptyStateBinding toolbarBinding;

  @NonNull
  public final RecyclerView listView;

  /**
   * Filled from the constructor's last argument, row, which is a WP7ProgressBar; the plain
   * ProgressBar argument goes into no field.
   */
  @NonNull
  public final WP7ProgressBar progressBar;

  public ButtonPanelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btn7Column, @NonNull TextInputEditText edtInputFiledSearch,
      @NonNull CancelHeaderBinding itemBinding,
      @NonNull EmptyStateBinding toolbarBinding, @NonNull EmptyScreenBinding contentBinding,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView listView,
      @NonNull WP7ProgressBar row) {
    // Each field takes its argument as given, with no null check, so the @NonNull promise holds
    // only as far as bind or another caller keeps it.
    this.rootView = rootView;
    this.actionButton = btn7Column;
    this.inputField = edtInputFiledSearch;
    this.itemBinding = itemBinding;
    this.toolbarBinding = toolbarBinding;
    this.listView = listView;
    this.progressBar = row;
  }

  /**
   * Returns the view that bind received, already cast to LinearLayoutCompat.
   */
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Looks the views up in constructor order. The first one not found ends the search and throws,
   * naming that view as its constructor parameter is named.
   */
  public static ButtonPanelBinding bind(View rootView) {
    // Set just before each break, so it always holds a name when the throw below runs.
    String missingId;
    // Leaving this labeled block by break skips the constructor call and falls through to the
    // single throw, so every missing view takes the same exit.
    lookup: {
      AppCompatButton btn7Column = rootView.findViewById(R.id.btn_continue);
      if (btn7Column == null) {
        missingId = "btn7Column";
        break lookup;
      }

      TextInputEditText edtInputFiledSearch = rootView.findViewById(R.id.edit_search);
      if (edtInputFiledSearch == null) {
        missingId = "edtInputFiledSearch";
        break lookup;
      }

      // Included layouts are found as plain views and wrapped by their own bindings.
      View itemBinding = rootView.findViewById(R.id.include);
      if (itemBinding == null) {
        missingId = "itemBinding";
        break lookup;
      }
      // Runs only after the null check above, so the nested bind never gets a null view.
      CancelHeaderBinding binding_itemBinding = CancelHeaderBinding.bind(itemBinding);

      View toolbarBinding = rootView.findViewById(R.id.no_data);
      if (toolbarBinding == null) {
        missingId = "toolbarBinding";
        break lookup;
      }
      EmptyStateBinding binding_toolbarBinding = EmptyStateBinding.bind(toolbarBinding);

      View contentBinding = rootView.findViewById(R.id.no_data_View);
      if (contentBinding == null) {
        missingId = "contentBinding";
        break lookup;
      }
      EmptyScreenBinding binding_contentBinding = EmptyScreenBinding.bind(contentBinding);

      ProgressBar progressBar = rootView.findViewById(R.id.progress_results);
      if (progressBar == null) {
        missingId = "progressBar";
        break lookup;
      }

      RecyclerView listView = rootView.findViewById(R.id.recyler_searched_results);
      if (listView == null) {
        missingId = "listView";
        break lookup;
      }

      WP7ProgressBar row = rootView.findViewById(R.id.wp7progressBar);
      if (row == null) {
        missingId = "row";
        break lookup;
      }

      // The cast assumes the root given to bind is a LinearLayoutCompat; any other root passes
      // every lookup and then fails here with ClassCastException.
      return new ButtonPanelBinding((LinearLayoutCompat) rootView, btn7Column, edtInputFiledSearch,
          binding_itemBinding, binding_toolbarBinding, binding_contentBinding, progressBar, listView,
          row);
    }
    // Reached only through a break. For example, if R.id.edit_search is absent, the message ends
    // in "edtInputFiledSearch", and the views after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
