/*
 * Watches the activity's search field and, one second after each edit, posts the trimmed text to
 * "search-tenants" with request code 515151. The activity serves both as the context and as the
 * listener for the reply. The results and progress views are shown while searching, and the
 * results view is hidden when the field is empty.
 */
package app.login.secret;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import norrizo.app.Utils.Dev.SecretLoginActivity;

import com.google.gson.JsonObject;

import app.network2.LeadNetworkCaller;

public class TenantSearchWatcher implements TextWatcher {
    public final SecretLoginActivity activity;

    public TenantSearchWatcher(SecretLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(final Editable s) {
        // wait a second after typing before searching
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A run that fires after focus has left the field does nothing.
                if (!activity.binding.searchField.isFocused()) {
                    return;
                }
                // Only truly empty text hides the results; whitespace-only text passes this check
                // and is sent as an empty trimmed term.
                if (!s.toString().equalsIgnoreCase("")) {
                    String text =  s.toString().trim();
                    activity.resultsView.setVisibility(View.VISIBLE);
                    activity.progressView.setVisibility(View.VISIBLE);
                    JsonObject params = new JsonObject();
                    params.addProperty("search", text.trim());
                    LeadNetworkCaller caller = LeadNetworkCaller.INSTANCE;
                    // The caller is a shared instance, so this flag stays as set until another
                    // user, such as the secret-key dialog, changes it.
                    caller.loggingEnabled = false;
                    caller.postLead(activity, activity, "search-tenants", params, 515151);
                } else {
                    activity.resultsView.setVisibility(View.GONE);
                }
            }
        }, 1000);
    }
}
