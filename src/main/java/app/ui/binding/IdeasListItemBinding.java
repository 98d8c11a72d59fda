/*
 * Binds a list item layout but keeps only its root ConstraintLayout, exposed under two field
 * names. The constructor accepts many child views, including text, image, group and layout views,
 * and stores none of them. Callers therefore reach child views through the root itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class IdeasListItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public final ConstraintLayout root;

  public IdeasListItemBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout bottomView,
      @NonNull AppCompatTextView date, @NonNull ConstraintLayout inStockGroup,
      @NonNull ConstraintLayout includedProtected, @NonNull ConstraintLayout includedProtected2,
      @NonNull ConstraintLayout includedServiceType, @NonNull AppCompatTextView ivAddresses,
      @NonNull AppCompatImageView ivEditOldReservation,
      @NonNull AppCompatImageView ivUploadAttachment,
      @NonNull LinearLayoutCompat linearLayout, @NonNull LinearLayoutCompat orderLayoutDetail,
      @NonNull LinearLayoutCompat orderLayoutDetail2, @NonNull ConstraintLayout outofStockGroup,
      @NonNull AppCompatTextView pickUpDateClt, @NonNull AppCompatTextView remarks,
      @NonNull AppCompatTextView tvTitle, @NonNull ImageView txtDetail,
      @NonNull AppCompatTextView txtLabelDrop, @NonNull View view) {
    // The nineteen child-view arguments are accepted only to match the constructor's shape and are
    // not stored.
    this.rootView = rootView;
    this.root = rootView;
  }
}
