/*
 * Fetches the states of a country from a backend endpoint and shows them in a full-screen,
 * searchable list dialog; picking one writes its name into a given text view and reports it to a
 * listener. The constructor starts the request, and the reply arrives in onMessage, which parses
 * it into countries and only then builds and shows the dialog. The adapter calls back into
 * onCountrySelected, which relies on the dialog field that showDialog sets. Every change to the
 * search text is passed to the adapter's filter.
 */
package app.session;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Models.ClientModel.CountriesList;
import norrizo.app.R;

import app.ui.adapters.CountriesAdapter;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.LeadNetworkCaller;

import app.ui.helpers.UiHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class StatePickerDialog implements CountriesAdapter.CountrySelectionListener, ErrorListener {
    public Context context;
    /**
     * Parsed states; the list is replaced on each successful reply and handed to the adapter when
     * the dialog is built.
     */
    public ArrayList<CountriesList> countries = new ArrayList<>();
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public CountriesAdapter adapter;
    /**
     * Assigned only in showDialog, so it is null until a successful reply has been shown.
     */
    public Dialog dialog;
    public StateSelectListener listener;
    public AppCompatTextView stateText;
    /**
     * type selects the context that drives the request: 111 uses the given context as it is, and
     * 222 unwraps it to its base Activity. Any other value sends no request, so no dialog appears.
     */
    public StatePickerDialog(Context context1, int type, StateSelectListener listener1, AppCompatTextView stateTextView, String countryId) {
        context = context1;
        listener = listener1;
        stateText = stateTextView;
        AppPreferences preferences = new AppPreferences(context);
        ApiService service = ApiClient.getRetrofit(context1).create(ApiService.class);
        if (type == 111) {
            loadStates(context1, countryId);
        } else if (type == 222) {
            // The given context wraps the hosting Activity
            loadStates(((Activity) ((ContextWrapper) context1).getBaseContext()), countryId);
            Activity baseActivity = (Activity) ((ContextWrapper) context1).getBaseContext();
        }

    }
    /**
     * Posts the country id as a JSON body through the shared network caller with request code
     * 1001. The reply is delivered to onMessage on this object.
     */
    public void loadStates(Context context, String countryId) {
        JsonObject params = new JsonObject();
        params.addProperty("country_id", countryId);
        LeadNetworkCaller networkCaller = LeadNetworkCaller.INSTANCE;
        // The flag is set on the shared INSTANCE rather than on a per-call copy, so later callers
        // see it too.
        networkCaller.loggingEnabled = true;
        networkCaller.postLead(context, StatePickerDialog.this, "https://backend.example/api/get-states", params, 1001);

    }
    @Override
    public void onMessage(String response,int otherData){
        // Only replies tagged with the request code used in loadStates are handled; any other code
        // is ignored.
        if (otherData == 1001) {
            try {
                final JSONObject mainJson = new JSONObject(response);
                // success is compared as text, so both a JSON boolean true and the string "true"
                // in any letter case pass.
                if (mainJson.optString("success").equalsIgnoreCase("true")) {
                    // data is read as a string and parsed again with Gson to reach its states
                    // array.
                    JsonObject tasksContainer = new Gson().fromJson(mainJson.optString("data"), JsonObject.class);
                    // The type token supplies the generic list type for Gson, and the result
                    // replaces the earlier list before the dialog is built from it.
                    countries = (ArrayList)new Gson().fromJson(tasksContainer.get("states"),
                            new CountryFilterTypeToken(this).getType());
                    showDialog();
                } else {
                    // When success is not true, the server's message is shown and no dialog opens.
                    Toast.makeText(context, mainJson.optString("message"), Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                // Malformed JSON is only logged, so the user sees neither a dialog nor a message.
                e.printStackTrace();
            }
        }


    }

    @Override
    public void onError(Throwable throwable, int otherData) {

    }



    /**
     * Receives the state the user picked from the list.
     */
    public interface StateSelectListener {
        void onStateSelected(CountriesList state);
    }

    /**
     * Builds the dialog over the current countries list, so it must run after the reply has been
     * parsed.
     */
    public void showDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_show_state);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        UiHelper.copyWindowAttributes(dialog, layoutParams);
        // Width and height are set to fill the screen; they take effect once the params are set on
        // the window after show.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        AppCompatImageView back = dialog.findViewById(R.id.img_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        recyclerView = dialog.findViewById(R.id.recycler_countries);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Fixed size tells RecyclerView that item changes don't alter its own dimensions, which
        // lets it skip some layout passes.
        recyclerView.setHasFixedSize(true);
        adapter = new CountriesAdapter(context, countries, StatePickerDialog.this);
        recyclerView.setAdapter(adapter);
        TextInputEditText searchEditText = dialog.findViewById(R.id.edit_search_countries);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit filters the adapter again by the full current text, not by the changed
                // part alone.
                adapter.getFilter().filter(editable);
            }
        });
        dialog.setCancelable(true);
        dialog.show();
        // The attributes are applied after show(), so the full-screen size set above is the last
        // one the window receives.
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Called by the adapter on a pick: the name is shown first, then the listener is told, and
     * then the dialog closes.
     */
    @Override
    public void onCountrySelected(int position, CountriesList country) {
        this.stateText.setText(country.getName());
        listener.onStateSelected(country);
        dialog.dismiss();
    }
}
