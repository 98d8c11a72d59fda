/*
 * Binds an empty-state layout that is already inflated. It finds an action text, a description, an
 * image, an image container, a Lottie animation view and a title by id. The static bind method
 * does not inflate anything. In this document, ActivitySearchBinding and EstimateListBinding call
 * it with their no-data child. bind checks every view in order and throws a NullPointerException
 * naming the first one missing. rootView and root hold the same reference.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import norrizo.app.R;

public final class EmptyScreenBinding {
  public final ConstraintLayout rootView;

  public final TextView actionButton;

  public final TextView description;

  public final ImageView imageAnim;

  public final LottieAnimationView imageLottie;

  public final TextView title;

  /**
   * The same reference as rootView, exposed under a second name.
   */
  public final ConstraintLayout root;

  /**
   * imageLl is required by bind but not stored in any field.
   */
  public EmptyScreenBinding(ConstraintLayout rootView, TextView actionButton,
      TextView description, ImageView imageAnim, ConstraintLayout imageLl,
      LottieAnimationView imageLottie, TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.description = description;
    this.imageAnim = imageAnim;
    this.imageLottie = imageLottie;
    this.title = title;
    this.root = rootView;
  }

  /**
   * rootView must already contain the empty-state views. Passing the wrong subtree makes the first
   * lookup fail with a NullPointerException.
   */
  public static EmptyScreenBinding bind(View rootView) {
    // Each lookup records its view's name so that a missing view can be reported.
    String missingId;
    // Each failed lookup breaks to the throw. The constructor runs only when all six lookups
    // succeed.
    missingId: {
      missingId = "actionButton";
      TextView actionButton = rootView.findViewById(R.id.action_button);
      if (actionButton == null) {
        break missingId;
      }

      missingId = "description";
      TextView description = rootView.findViewById(R.id.description);
      if (description == null) {
        break missingId;
      }

      missingId = "imageAnim";
      ImageView imageAnim = rootView.findViewById(R.id.image_anim);
      if (imageAnim == null) {
        break missingId;
      }

      missingId = "imageLl";
      ConstraintLayout imageLl = rootView.findViewById(R.id.image_ll);
      if (imageLl == null) {
        break missingId;
      }

      missingId = "imageLottie";
      LottieAnimationView imageLottie = rootView.findViewById(R.id.image_lottie);
      if (imageLottie == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown.
      return new EmptyScreenBinding((ConstraintLayout) rootView, actionButton, description,
          imageAnim, imageLl, imageLottie, title);
    }
    // missingId holds the name of the failed view. For example, if only the title is absent, the
    // message ends with "title".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
