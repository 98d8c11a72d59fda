/*
 * Displays HTML text passed in an intent extra, in a full-screen WebView that the activity builds
 * itself instead of inflating a layout; start is the entry point and packs the text under
 * EXTRA_DESCRIPTION.
 */
package norrizo.app.Activities.SignatureFeature;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the terms/contract text of an estimate or invoice. The description comes from the server
 * as HTML and is shown read-only.
 */
public class ContractPreviewActivity extends AppCompatActivity {

    public static final String EXTRA_DESCRIPTION = "contract_description";

    public WebView contentView;

    public static void start(Context context, String description) {
        Intent intent = new Intent(context, ContractPreviewActivity.class);
        intent.putExtra(EXTRA_DESCRIPTION, description);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = new WebView(this);
        setContentView(contentView);
        String description = getIntent().getStringExtra(EXTRA_DESCRIPTION);
        // A missing extra loads an empty page rather than passing null to the WebView.
        contentView.loadDataWithBaseURL(null, description != null ? description : "", "text/html", "UTF-8", null);
    }
}
