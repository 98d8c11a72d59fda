/*
 * Gives callers direct field access to the child views of an inflated card layout, so they need no
 * repeated lookups. The static bind method finds each child by resource ID and either builds the
 * binding or throws a NullPointerException naming the first child it could not find. The
 * constructor only copies references and checks nothing, so an instance built directly can hold
 * nulls.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import norrizo.app.R;

public final class ActionCardBinding {
  public final ConstraintLayout rootView;

  public final TextView actionButton;

  public final TextView description;

  public final ImageView imageAnim;

  public final LottieAnimationView imageLottie;

  public final TextView title;

  /**
   * imageLl is accepted but kept in no field, so the image container can be reached only through
   * rootView.
   */
  public ActionCardBinding(ConstraintLayout rootView, TextView actionButton, TextView description, ImageView imageAnim, ConstraintLayout imageLl, LottieAnimationView imageLottie, TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.description = description;
    this.imageAnim = imageAnim;
    this.imageLottie = imageLottie;
    this.title = title;
  }

  public static ActionCardBinding bind(View rootView) {
    String missingId;
    // Each view is looked up only after the previous one was found
    lookup: {
      TextView actionButton = rootView.findViewById(R.id.action_button);
      if (actionButton == null) {
        missingId = "actionButton";
        break lookup;
      }

      TextView description = rootView.findViewById(R.id.description);
      if (description == null) {
        missingId = "description";
        break lookup;
      }

      ImageView imageAnim = rootView.findViewById(R.id.image_anim);
      if (imageAnim == null) {
        missingId = "imageAnim";
        break lookup;
      }

      ConstraintLayout imageLl = rootView.findViewById(R.id.image_ll);
      if (imageLl == null) {
        missingId = "imageLl";
        break lookup;
      }

      LottieAnimationView imageLottie = rootView.findViewById(R.id.image_lottie);
      if (imageLottie == null) {
        missingId = "imageLottie";
        break lookup;
      }

      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        missingId = "title";
        break lookup;
      }

      // The cast needs rootView itself to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException, even after all six lookups succeeded.
      return new ActionCardBinding((ConstraintLayout) rootView, actionButton, description, imageAnim,
          imageLl, imageLottie, title);
    }
    // Reached only through a break, so missingId is always assigned; if description is absent, for
    // example, the message reads "Missing required view with ID: description".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
