/*
 * Loads and shows the notes of one relation and opens the note editor in add or edit mode.
 * onCreate reads the relation from the arguments. onViewCreated finds the views and builds the
 * preferences, the Retrofit service and the NotesCallerHolder, and onResume then posts a
 * first-page list request tagged 5555. The reply reaches either onMessage, which parses data.notes
 * with Gson, rebuilds the adapter and binds the empty screen, or onError, which clears the
 * progress bar and may show the plain no-data container.
 */
package app.notes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;
import norrizo.app.Activities.Notes.NotesAttachment;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.NotesModel.NoteListModel;

import app.ui.helpers.UiHelper;
import com.google.gson.Gson;

import app.ui.adapters.NotesListAdapter;
import app.network2.NotesListCallback;
import app.network2.NotesCallerHolder;
import app.session.AppState;
import app.session.AppPreferences;
import app.ui.binding.ListWithFooterBinding;
import app.ui.binding.EmptyScreenBinding;
import app.network.ApiClient;
import app.network.ApiService;
import app.events.ErrorListener;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the notes for one relation, named by relation_id and list_for. Every onResume call reloads the
 * list, and the reply comes back through onMessage or onError.
 */
public class NotesFragment extends Fragment implements View.OnClickListener, ErrorListener {

    public Context context;
    public View rootView;

    public ListWithFooterBinding binding;

    public AppPreferences userSession;
    public ApiService apiService;
    public NotesCallerHolder notesLoader;

    public String TAG = NotesFragment.class.getName();
    /**
     * Both stay "" when there are no arguments. When arguments exist, Bundle.getString replaces
     * them, and it gives null for an absent key.
     */
    public String relationId = "", listFor = "";

    public View noDataContainer;
    public RecyclerView notesRecyclerView;
    public View addNoteButton;
    public TextView statusTextView;
    public NotesListAdapter notesAdapter;
    public ArrayList<NoteListModel> notesList = new ArrayList<>();

    public View progressBar, noDataView;
    /**
     * Stays null until a successful reply is parsed, and is replaced only by later successful
     * replies. onError reads it to decide whether to use the plain no-data container.
     */
    public EmptyScreenData emptyScreenData;

    /**
     * Stops a quick second tap from opening the edit screen twice. It is cleared only in onResume.
     */
    public boolean isNavigating = false;

    public NotesFragment() {
    }

    public static NotesFragment newInstance(Bundle arguments) {
        NotesFragment fragment = new NotesFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * These keys must match the ones read in onCreate. The type is sent to the server as rel_type.
     */
    public static Bundle createArguments(String relationId, String relType) {
        Bundle bundle = new Bundle();
        bundle.putString("relation_id", relationId);
        bundle.putString("list_for", relType);
        return bundle;
    }

    @Override
    public void onResume() {
        super.onResume();
        isNavigating = false;
        // isNavigating is cleared before the connectivity check, so returning from the editor
        // re-enables taps even offline. When offline, no request is sent and the progress bar is
        // left as it was.
        if (CommonUtils.isNetworkConnected(context)) {
            progressBar.setVisibility(View.VISIBLE);
            HashMap<String, String> paramMap = new HashMap<>();
            UiHelper.putTenantIdToMap(userSession, paramMap, "tenant_id");
            paramMap.put("rel_id", relationId);
            paramMap.put("rel_type", listFor);
            // Only page 0 is requested, and request code 5555 is what onMessage checks before
            // accepting the reply.
            paramMap.put("page_number", "0");

            // Running with the use of Loader
            apiService.listNotes(ApiClient.getHeaders(notesLoader.context, true), paramMap).enqueue(new NotesListCallback(notesLoader, 5555));
        } else
            Toast.makeText(context, getString(R.string.Nointernet), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onViewCreated, which reads listFor to build the status text.
        if (this.getArguments() != null) {
            relationId = this.getArguments().getString("relation_id");
            listFor = this.getArguments().getString("list_for");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_add_note) {
            //Navigate to Add Note activity
            Intent intent = new Intent(context, NotesAttachment.class);
            // The add screen gets the relation under relation_id and relation_type inside a bundle
            // stored as the "addNote" extra. This differs from the list_for key in this fragment's
            // own arguments.
            Bundle bundle = new Bundle();
            bundle.putString("relation_id", relationId);
            bundle.putString("relation_type", listFor);
            intent.putExtra("addNote", bundle);
            startActivity(intent);

        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Required views are checked in a fixed order, and the first missing one is named in the
        // exception. For example, with the recycler present but no progress_bar, the message ends
        // in "progressBar".
        View v =  getLayoutInflater().inflate( R.layout.fragment_notes, null , false);
        View noDataView = v.findViewById( R.id.no_data_View);
        String name;
        if ( noDataView != null) {
            EmptyScreenBinding bind2 = EmptyScreenBinding.bind(noDataView);
            RecyclerView notesRecyclerView = v.findViewById( R.id.notes_recycler_view);
            if ( notesRecyclerView != null) {
                ProgressBar progressBar = v.findViewById( R.id.progress_bar);
                if ( progressBar != null) {
                    AppCompatTextView txtAddNote = v.findViewById( R.id.txt_add_note);
                    // The inflated layout itself is returned, and binding is kept so that
                    // onMessage can pass binding.listLayout to the empty-screen helper.
                    if ( txtAddNote != null)
                        return (binding = new ListWithFooterBinding((ConstraintLayout) v, bind2, notesRecyclerView, progressBar, txtAddNote)).root;
                    name = "txtAddNote";
                }
                else
                    name = "progressBar";
            }
            else
                name = "notesRecyclerView";
        }
        else
            name ="noDataView";
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;
        context = view.getContext();
        notesRecyclerView = rootView.findViewById( R.id.notes_recycler_view);
        noDataContainer = rootView.findViewById( R.id.no_data);
        noDataView = rootView.findViewById( R.id.no_data_View);
        progressBar = rootView.findViewById( R.id.progress_bar);
        // The plain no-data container starts hidden, and within this class only onError shows it.
        noDataContainer.setVisibility(View.GONE);
        addNoteButton = rootView.findViewById( R.id.txt_add_note);
        statusTextView = rootView.findViewById( R.id.tvStatus);

        // Set custom status text
        String listFor = this.listFor;
        if (!TextUtils.isEmpty(listFor)) {
            if (listFor.equalsIgnoreCase("customer"))
                listFor = "Client";
            // Worked example: "customer" becomes "Client", giving "There Are No Notes For This
            // Client", and "property" becomes "Property". substring(0, 1) needs at least one
            // character, which the isEmpty check above ensures.
            String capitalized = listFor.substring(0, 1).toUpperCase() + listFor.substring(1);
            statusTextView.setText(String.format("There Are No Notes For This %s",
                    TextUtils.isEmpty(capitalized) ? "" : capitalized));
        }

        addNoteButton.setOnClickListener(this);

        // onResume uses these three fields, so they must be set before it runs.
        userSession = new AppPreferences(context);
        apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        notesLoader = new NotesCallerHolder(context, this);
    }

    @Override
    public void onMessage(String message, int requestCode) {
        if (requestCode == 5555) {
            try {
                Log.e(TAG, "Notes Response: " + message);
                JSONObject jsonObject = new JSONObject(message);
                // optString turns a JSON boolean true into "true", so both a boolean and a string
                // success flag pass this test.
                if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                    JSONObject dataObject = new JSONObject(jsonObject.optString("data"));

                    // notesList is replaced, not merged, so each reload shows only the latest
                    // reply.
                    notesList = new Gson().fromJson(dataObject.optString("notes"), new NoteListToken(this).getType());
                    displayNotes(notesList);
                    // Parsed only on success and only after the list is shown; an error reply
                    // keeps whatever empty-screen data an earlier reply left.
                    emptyScreenData = new Gson().fromJson(dataObject.optString("empty_data_details"), EmptyScreenData.class);
                }
                else
                    Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            } catch (JSONException e) {
                // A parse failure only prints the stack trace before the finally block runs.
                e.printStackTrace();
            }
            finally {
                // Show empty screen if list is empty
                AppState.getInstance().responseReceived = true;
                progressBar.setVisibility(View.GONE);
                // Runs after success, an error reply or a parse failure alike. The retry action
                // calls onResume again, and the add action reuses the add-note click.
                CommonUtils.bindEmptyScreenIfEmpty(context, emptyScreenData, binding.listLayout,
                        notesAdapter, view -> addNoteButton.performClick(), view -> onResume());
            }
        }
    }

    /**
     * Shared by every adapter built in displayNotes; the tapped model is passed to the editor
     * under "editNote".
     */
    public NotesListAdapter.NoteClickListener onNoteClickListener = model -> {
        if (!isNavigating) {
            isNavigating = true;
            //Navigate to Edit Note activity
            Intent intent = new Intent(context, NotesAttachment.class);
            intent.putExtra("editNote", model);
            startActivity(intent);
        }
    };

    // Display notes in recycler view
    public final void displayNotes(ArrayList<NoteListModel> list) {
        // A list that isNotEmptyList rejects is swapped for a fresh empty one, so an adapter is
        // always built and its item count can be read later.
        if (!CommonUtils.isNotEmptyList(list)) {
            list = new ArrayList<>();
        }
        // Every call installs a new layout manager and adapter, so each reply rebuilds the whole
        // list.
        notesRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        notesAdapter = new NotesListAdapter(context, list, onNoteClickListener);
        notesRecyclerView.setAdapter(notesAdapter);
    }

    @Override
    public void onError(Throwable errorMessage, int requestCode) {
        progressBar.setVisibility(View.GONE);
        // With no empty-screen data, the container is shown when no adapter exists yet or the
        // adapter is empty; for example, a failed first load has a null adapter and shows it. When
        // such data exists, onError changes nothing beyond the progress bar.
        if (emptyScreenData == null)
            noDataContainer.setVisibility(notesAdapter == null || notesAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
