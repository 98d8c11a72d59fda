/*
 * Fetches the country list from the server once it is constructed and, on a successful reply,
 * opens a full-screen dialog that lists the countries with a search box filtering the list.
 * Picking a country writes its name into the given text view, notifies the
 * OnCountrySelectedListener and closes the dialog. The constructor sends the request, onMessage
 * parses the reply into countries, and showPicker builds the adapter from that field, so the
 * dialog appears only after a successful response. A failed reply shows the server's message as a
 * toast; onError does nothing, so no dialog appears.
 */
package app.session;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.NetworkCaller2;
import app.ui.adapters.CountriesAdapter;
import app.ui.helpers.UiHelper;

import norrizo.app.Models.ClientModel.CountriesList;
import norrizo.app.R;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CountryPickerDialog implements CountriesAdapter.CountrySelectionListener, ErrorListener {


    public ArrayList<CountriesList> countries = new ArrayList<>();
    public Context context;
    public Dialog dialog;
    public CountriesAdapter adapter;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public NetworkCaller2 requestHelper;
    public ApiService apiService;
    public OnCountrySelectedListener listener;
    public AppCompatTextView textView;


    /**
     * type selects the context handed to NetworkCaller2: 111 uses context itself, 222 the base
     * context of a ContextWrapper cast to Activity. It must be one of these two, or requestHelper
     * is still null when getCountries is called.
     */
    public CountryPickerDialog(Context context, int type, OnCountrySelectedListener listener, AppCompatTextView textView) {
        this.context = context;
        this.listener = listener;
        this.textView = textView;

        AppPreferences appPreferences = new AppPreferences(context);
        apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        if (type == 111){
            requestHelper = new NetworkCaller2(context, this);
        }else if (type == 222){
            requestHelper = new NetworkCaller2(((Activity) ((ContextWrapper) context).getBaseContext()), this);
        }
        // 1001 is the request id that onMessage matches to recognise this reply.
        requestHelper.getCountries(apiService, 1001);
    }

    @Override
    public void onMessage(String response, int requestId) {

        // Replies with any other id are ignored.
        if (requestId == 1001) {

            try {
                JSONObject jsonObject = new JSONObject(response);
                // success is compared as text, so both a JSON true and the string "true" pass.
                if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                    // Replaces the list before showPicker(), which builds the adapter from this field.
                    countries = new Gson().fromJson(jsonObject.optString("data"), new CountryListTypeToken(CountryPickerDialog.this).getType());
                    showPicker();
                } else {
                    Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // Malformed JSON is only printed; neither a dialog nor a toast appears.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Throwable error, int requestId) {

    }

    public void showPicker() {


        dialog = new Dialog(context);
        // FEATURE_NO_TITLE must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_show_countries);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        UiHelper.copyWindowAttributes(dialog, layoutParams);
        // Both sizes become MATCH_PARENT, but these params reach the window only after show(), at
        // the end of this method.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        AppCompatImageView img_back = dialog.findViewById(R.id.img_back);

        img_back.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });



        recyclerView = dialog.findViewById(R.id.recycler_countries);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Passing this as the listener routes each tap to onCountrySelected.
        adapter = new CountriesAdapter(context, countries, this);
        recyclerView.setAdapter(adapter);

        TextInputEditText edit_search = dialog.findViewById(R.id.edit_search_countries);
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {

                // Each edit refilters the list with the whole current text through the adapter's
                // Filter.
                adapter.getFilter().filter(s);
            }
        });


        dialog.setCancelable(true);
        dialog.show();
        // Set after show(), so the full-screen size takes effect on the shown window.
        dialog.getWindow().setAttributes(layoutParams);
    }

    public interface OnCountrySelectedListener {
        void onCountryPicked(CountriesList countryList);
    }

    @Override
    public void onCountrySelected(int position, CountriesList item) {
        textView.setText(item.getName());
        listener.onCountryPicked(item);
        dialog.dismiss();
    }
}
