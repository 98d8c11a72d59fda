/*
 * Inflates the activity_get_team_member layout and gathers its views into one holder of final
 * fields, so callers reach each view without repeated lookups. The static inflate method looks up
 * every required view by ID in layout order. It wraps the three included layouts (one title bar
 * and two empty panels) in their own binding classes and passes everything to the constructor. If
 * an ID is absent it throws a NullPointerException naming the first missing view, so a changed
 * layout fails at inflation rather than at first use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.R;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

public final class ActivityGetTeamMemberBinding {
  public final LinearLayoutCompat rootView;

  public final AppCompatButton btnContinue;

  public final TextInputEditText editSearch;

  /**
   * Binding for the layout included under R.id.include. It is built by TitleBarBinding.bind rather
   * than stored as a raw View.
   */
  public final TitleBarBinding include;

  public final LinearLayoutCompat linearDevide;

  /**
   * noData and noDataView wrap two distinct included layouts, no_data and no_data_View, with
   * different binding types.
   */
  public final EmptyStateBinding noData;

  public final EmptyScreenBinding noDataView;

  public final ProgressBar progressResults;

  public final RecyclerView recylerSearchedResults;

  public final AppCompatTextView txtCreateNewUser;

  public final WP7ProgressBar wp7progressBar;

  public ActivityGetTeamMemberBinding(LinearLayoutCompat rootView,
      AppCompatButton btnContinue, TextInputEditText editSearch,
      TitleBarBinding include, LinearLayoutCompat linearDevide,
      EmptyStateBinding noData, EmptyScreenBinding noDataView,
      ProgressBar progressResults, RecyclerView recylerSearchedResults,
      AppCompatTextView txtCreateNewUser, WP7ProgressBar wp7progressBar) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.editSearch = editSearch;
    this.include = include;
    this.linearDevide = linearDevide;
    this.noData = noData;
    this.noDataView = noDataView;
    this.progressResults = progressResults;
    this.recylerSearchedResults = recylerSearchedResults;
    this.txtCreateNewUser = txtCreateNewUser;
    this.wp7progressBar = wp7progressBar;
  }

  public static ActivityGetTeamMemberBinding inflate(LayoutInflater inflater) {
    // The layout is inflated with no parent and no attach, so the caller attaches the returned
    // root itself. With a null parent the inflater creates no layout params from the root
    // element's attributes.
    View rootView = inflater.inflate(R.layout.activity_get_team_member, null, false);
    // Name of the first required view that could not be found
    String missingId;
    // Each failed lookup records its name in missingId and breaks out of this labelled block to
    // the throw below, so missingId is always assigned when that line runs. The success path
    // returns from inside the block.
    missing: {
      AppCompatButton btnContinue = (AppCompatButton) rootView.findViewById(R.id.btn_continue);
      if (btnContinue == null) {
        missingId = "btnContinue";
        break missing;
      }

      TextInputEditText editSearch = (TextInputEditText) rootView.findViewById(R.id.edit_search);
      if (editSearch == null) {
        missingId = "editSearch";
        break missing;
      }

      View include = rootView.findViewById(R.id.include);
      if (include == null) {
        missingId = "include";
        break missing;
      }
      // The include is bound only after its null check, so TitleBarBinding.bind is never handed a
      // null view.
      TitleBarBinding binding_include = TitleBarBinding.bind(include);

      LinearLayoutCompat linearDevide = (LinearLayoutCompat) rootView.findViewById(R.id.linear_devide);
      if (linearDevide == null) {
        missingId = "linearDevide";
        break missing;
      }

      View noData = rootView.findViewById(R.id.no_data);
      if (noData == null) {
        missingId = "noData";
        break missing;
      }
      EmptyStateBinding binding_noData = EmptyStateBinding.bind(noData);

      View noDataView = rootView.findViewById(R.id.no_data_View);
      if (noDataView == null) {
        missingId = "noDataView";
        break missing;
      }
      EmptyScreenBinding binding_noDataView = EmptyScreenBinding.bind(noDataView);

      ProgressBar progressResults = (ProgressBar) rootView.findViewById(R.id.progress_results);
      if (progressResults == null) {
        missingId = "progressResults";
        break missing;
      }

      RecyclerView recylerSearchedResults = (RecyclerView) rootView.findViewById(R.id.recyler_searched_results);
      if (recylerSearchedResults == null) {
        missingId = "recylerSearchedResults";
        break missing;
      }

      AppCompatTextView txtCreateNewUser = (AppCompatTextView) rootView.findViewById(R.id.txt_createNewUser);
      if (txtCreateNewUser == null) {
        missingId = "txtCreateNewUser";
        break missing;
      }

      WP7ProgressBar wp7progressBar = (WP7ProgressBar) rootView.findViewById(R.id.wp7progressBar);
      if (wp7progressBar == null) {
        missingId = "wp7progressBar";
        break missing;
      }

      // The layout's root element must be a LinearLayoutCompat. Otherwise this cast throws a
      // ClassCastException, even after every lookup has passed.
      return new ActivityGetTeamMemberBinding((LinearLayoutCompat) rootView, btnContinue, editSearch,
          binding_include, linearDevide, binding_noData, binding_noDataView, progressResults,
          recylerSearchedResults, txtCreateNewUser, wp7progressBar);
    }
    // This line is reached only by a break. For example, if btn_continue exists but edit_search
    // does not, the message ends with editSearch and the later views are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
