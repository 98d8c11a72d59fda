package norrizo.app.Activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;

import app.events.ErrorListener;
import app.session.AppPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the leads, products and expenses search screens share: the search field searches on every
 * change; the answer to the search request shows its rows, or notFound when there are none, or the
 * server's message when it fails.
 */
public abstract class BaseSearchActivity extends AppCompatActivity implements TextWatcher, ErrorListener {

    public AppPreferences session;
    public EditText searchField;
    public TextView notFoundText;
    public RecyclerView recyclerView;
    public final int searchRequest;
    public final String hint;
    public final String notFound;

    protected BaseSearchActivity(int searchRequest, String hint, String notFound) {
        this.searchRequest = searchRequest;
        this.hint = hint;
        this.notFound = notFound;
    }

    /** The adapter the result list shows; made once the views are found. */
    protected abstract RecyclerView.Adapter<?> createAdapter();

    public abstract void search(String text);

    /** Shows the rows of the answer's data in place of the earlier ones; true when there are none. */
    protected abstract boolean showResults(JSONObject data);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        session = new AppPreferences(this);
        searchField = findViewById(R.id.search_field);
        searchField.setHint(hint);
        searchField.addTextChangedListener(this);
        notFoundText = findViewById(R.id.notfound_alert);
        notFoundText.setVisibility(View.GONE);
        findViewById(R.id.no_data_View).setVisibility(View.GONE);
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        recyclerView = findViewById(R.id.searchResult_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(createAdapter());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        search(s.toString().trim());
    }

    @Override
    public void onMessage(String message, int request) {
        if (request != searchRequest) return;
        try {
            JSONObject jsonObject = new JSONObject(message);
            if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                boolean empty = showResults(new JSONObject(jsonObject.optString("data")));
                notFoundText.setText(notFound);
                notFoundText.setVisibility(empty ? View.VISIBLE : View.GONE);
            } else {
                notFoundText.setText(jsonObject.optString("message"));
                notFoundText.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable, int request) {
        notFoundText.setText("Request can't proceed now. Try again later!");
        notFoundText.setVisibility(View.VISIBLE);
    }
}
