/*
 * Inflates the search screen's layout and finds its child views by id. It keeps the root, a nested
 * empty-screen binding, the results list and the progress view as public fields. The static
 * inflate method looks up each required view in a fixed order and binds the no-data child through
 * EmptyScreenBinding.bind. It then hands every view to the constructor, which keeps only the four
 * fields. If any lookup returns null, no instance is built and a NullPointerException names the
 * first view that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import norrizo.app.R;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

/**
 * Immutable holder: every field is final and set once in the constructor, so a new binding is
 * needed for each inflated layout.
 */
public final class ActivitySearchBinding {
  public final ConstraintLayout rootView;

  /**
   * Built by EmptyScreenBinding.bind from the no-data child, so its own views are already checked
   * by the time this field is set.
   */
  public final EmptyScreenBinding emptyState;

  public final RecyclerView searchResultRv;

  public final WP7ProgressBar progressBar;

  /**
   * Takes every looked-up view in lookup order but stores only four of them. The no-data binding
   * is stored as emptyState and the wp7progressBar view as progressBar. The other arguments are
   * not retained by this object.
   */
  public ActivitySearchBinding(ConstraintLayout rootView, TextView alertText,
      AppBarLayout appBarLayout2, CardView cardView2,
      ImageView imageView2, ImageButton imgBack, ImageButton imgSearch,
      LinearLayout linearLayout22, EmptyScreenBinding noDataView,
      ConstraintLayout noEstimateView, TextView notfoundAlert,
      EditText searchField, RecyclerView searchResultRv,
      WP7ProgressBar wp7progressBar) {
    this.rootView = rootView;
    this.emptyState = noDataView;
    this.searchResultRv = searchResultRv;
    this.progressBar = wp7progressBar;
  }

  public static ActivitySearchBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own top view, unattached to any
    // container.
    View rootView = inflater.inflate(R.layout.activity_search, null, false);
    // Each lookup records its view's name so that a missing view can be reported.
    String missingId;
    // Labeled block: each failed lookup breaks straight to the throw after the block. The return
    // inside is reached only when all thirteen lookups succeed.
    missingId: {
      missingId = "alertText";
      TextView alertText = rootView.findViewById(R.id.alert_text);
      if (alertText == null) {
        break missingId;
      }

      missingId = "appBarLayout2";
      AppBarLayout appBarLayout2 = rootView.findViewById(R.id.appBarLayout2);
      if (appBarLayout2 == null) {
        break missingId;
      }

      missingId = "cardView2";
      CardView cardView2 = rootView.findViewById(R.id.cardView2);
      if (cardView2 == null) {
        break missingId;
      }

      missingId = "imageView2";
      ImageView imageView2 = rootView.findViewById(R.id.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      missingId = "imgBack";
      ImageButton imgBack = rootView.findViewById(R.id.img_back);
      if (imgBack == null) {
        break missingId;
      }

      missingId = "imgSearch";
      ImageButton imgSearch = rootView.findViewById(R.id.img_search);
      if (imgSearch == null) {
        break missingId;
      }

      missingId = "linearLayout22";
      LinearLayout linearLayout22 = rootView.findViewById(R.id.linearLayout22);
      if (linearLayout22 == null) {
        break missingId;
      }

      missingId = "noDataView";
      View noDataView = rootView.findViewById(R.id.no_data_View);
      if (noDataView == null) {
        break missingId;
      }
      // Runs before the later lookups. If a view inside the empty screen is missing, that bind
      // call throws its own NullPointerException first, naming that inner view.
      EmptyScreenBinding binding_noDataView = EmptyScreenBinding.bind(noDataView);

      missingId = "noEstimateView";
      ConstraintLayout noEstimateView = rootView.findViewById(R.id.no_estimate_View);
      if (noEstimateView == null) {
        break missingId;
      }

      missingId = "notfoundAlert";
      TextView notfoundAlert = rootView.findViewById(R.id.notfound_alert);
      if (notfoundAlert == null) {
        break missingId;
      }

      missingId = "searchField";
      EditText searchField = rootView.findViewById(R.id.search_field);
      if (searchField == null) {
        break missingId;
      }

      missingId = "searchResultRv";
      RecyclerView searchResultRv = rootView.findViewById(R.id.searchResult_rv);
      if (searchResultRv == null) {
        break missingId;
      }

      missingId = "wp7progressBar";
      WP7ProgressBar wp7progressBar = rootView.findViewById(R.id.wp7progressBar);
      if (wp7progressBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here.
      return new ActivitySearchBinding((ConstraintLayout) rootView, alertText, appBarLayout2, cardView2,
          imageView2, imgBack, imgSearch, linearLayout22, binding_noDataView, noEstimateView,
          notfoundAlert, searchField, searchResultRv, wp7progressBar);
    }
    // Reached only through a break. missingId then holds the name set just before the failed
    // lookup. For example, if alertText through notfoundAlert are found but the search field is
    // not, the message ends with "searchField".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same root reference that is stored in rootView.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
