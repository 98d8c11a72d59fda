/*
 * Binds an already-inflated trial-expiry view. It finds an icon, a description text, a title, an
 * upgrade text view and a patch holder by id. bind checks the five lookups in order and throws a
 * NullPointerException naming the first missing view. The binding keeps no root field and offers
 * no getRoot, so callers reach the container through trialExpiryPatchHolder or patchHolder, which
 * refer to the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import norrizo.app.R;

public final class TrialExpiryBinding {
  public final ImageView icon;

  public final TextView description;

  public final TextView title;

  public final AppCompatTextView upgradeButton;

  public final ConstraintLayout trialExpiryPatchHolder;

  public final ConstraintLayout patchHolder;

  /**
   * rootView is only passed in. It is not stored, and none of the fields refer to it.
   */
  public TrialExpiryBinding(ConstraintLayout rootView, ImageView expiryIcon,
      TextView expiryPriceTag, TextView expiryTitle,
      AppCompatTextView expiryUpgradeBtn,
      ConstraintLayout trialExpiryPatchHolder) {
    this.icon = expiryIcon;
    // description holds the view found under the expiryDescription id, passed as expiryPriceTag.
    this.description = expiryPriceTag;
    this.title = expiryTitle;
    this.upgradeButton = expiryUpgradeBtn;
    this.trialExpiryPatchHolder = trialExpiryPatchHolder;
    // The same object as trialExpiryPatchHolder.
    this.patchHolder = trialExpiryPatchHolder;
  }

  /**
   * rootView must already contain the five views. This method does not inflate any layout.
   */
  public static TrialExpiryBinding bind(View rootView) {
    // Each lookup records its view's name so that a missing view can be reported.
    String missingId;
    missingId: {
      // The name recorded here starts with a capital letter, matching the id, so an error message
      // would end with "TrialExpiryIcon".
      missingId = "TrialExpiryIcon";
      ImageView expiryIcon = rootView.findViewById(R.id.TrialExpiryIcon);
      if (expiryIcon == null) {
        break missingId;
      }

      missingId = "expiryDescription";
      TextView expiryPriceTag = rootView.findViewById(R.id.expiryDescription);
      if (expiryPriceTag == null) {
        break missingId;
      }

      missingId = "expiryTitle";
      TextView expiryTitle = rootView.findViewById(R.id.expiryTitle);
      if (expiryTitle == null) {
        break missingId;
      }

      missingId = "expiryUpgradeBtn";
      AppCompatTextView expiryUpgradeBtn = rootView.findViewById(R.id.expiryUpgradeBtn);
      if (expiryUpgradeBtn == null) {
        break missingId;
      }

      missingId = "trialExpiryPatchHolder";
      ConstraintLayout trialExpiryPatchHolder = rootView.findViewById(R.id.trialExpiryPatchHolder);
      if (trialExpiryPatchHolder == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown even though the constructor does not store it.
      return new TrialExpiryBinding((ConstraintLayout) rootView, expiryIcon, expiryPriceTag,
          expiryTitle, expiryUpgradeBtn, trialExpiryPatchHolder);
    }
    // Reached only through a break. For example, if the upgrade view is absent, the message ends
    // with "expiryUpgradeBtn".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
