package app.ui.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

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

  @NonNull
  public final WP7ProgressBar progressBar;

  /**
   * contentBinding and the plain ProgressBar argument are accepted but not stored.
   */
  public ButtonPanelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btn7Column, @NonNull TextInputEditText edtInputFiledSearch,
      @NonNull CancelHeaderBinding itemBinding,
      @NonNull EmptyStateBinding toolbarBinding, @NonNull EmptyStateBinding2 contentBinding,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView listView,
      @NonNull WP7ProgressBar row) {
    this.rootView = rootView;
    this.actionButton = btn7Column;
    this.inputField = edtInputFiledSearch;
    this.itemBinding = itemBinding;
    this.toolbarBinding = toolbarBinding;
    this.listView = listView;
    // progressBar holds the WP7ProgressBar passed as row, not the android.widget.ProgressBar
    // argument named progressBar.
    this.progressBar = row;
  }

  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
