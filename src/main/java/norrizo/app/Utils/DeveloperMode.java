/*
 * A developer screen with a toolbar and a back arrow that shows the base URL of the server the
 * app's requests go to.
 */
package norrizo.app.Utils;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import norrizo.app.R;

import app.network.ApiClient;

/**
 * Developer mode, opened by ten taps on the refer-and-earn picture: shows which server the app
 * talks to.
 */
public class DeveloperMode extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer_mode);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Developer Mode");

        AppCompatTextView serverText = findViewById(R.id.txt_server_url);
        // The URL is read from the Retrofit instance that ApiClient builds for this context, so it
        // is the server the requests actually use.
        serverText.setText(ApiClient.getRetrofit(this).baseUrl().toString());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow, turned on in onCreate, closes this screen instead of opening a parent
        // activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
