/*
 * Binds a list item layout, keeping the root and three child views. The constructor maps arguments
 * to differently named fields and drops the other eleven views. Argument order matters because
 * several parameters share a type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Utils.SquareImageView;

public final class ItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the img argument, a SquareImageView.
   */
  @NonNull
  public final SquareImageView squareImageView;

  /**
   * Holds llButton; the layoutAttc and layoutAttc2 layouts are typed LinearLayoutCompat and are
   * not stored.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Holds the title argument, not the parameter also named textView, which is dropped along with
   * textView1 to textView3.
   */
  @NonNull
  public final AppCompatTextView textView;

  public ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtId, @NonNull AppCompatTextView txtName,
      @NonNull SquareImageView img, @NonNull LinearLayoutCompat layoutAttc,
      @NonNull LinearLayoutCompat layoutAttc2, @NonNull LinearLayout llButton,
      @NonNull AppCompatTextView title, @NonNull RecyclerView recyclerAttc,
      @NonNull AppCompatTextView textView, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3,
      @NonNull View topLine, @NonNull View view) {
    this.rootView = rootView;
    this.squareImageView = img;
    this.linearLayout = llButton;
    this.textView = title;
  }
}
