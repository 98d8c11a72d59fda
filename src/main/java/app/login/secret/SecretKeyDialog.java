/*
 * Asks for a secret code in a non-cancellable dialog, posts it for validation, and on a successful
 * reply closes itself and starts SecretLoginActivity. onCreateView builds the binding, and
 * onViewCreated stores the context and wires both buttons to onClick. onMessage handles the reply,
 * matched by request code 16465. A failed reply shows the server's message as a toast.
 */
package app.login.secret;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.R;
import norrizo.app.Utils.Dev.SecretLoginActivity;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;

import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.ui.binding.CardActionBinding;
import app.ui.helpers.UiHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SecretKeyDialog extends DialogFragment implements View.OnClickListener, ErrorListener {
    /**
     * Set in onViewCreated from the root view; onClick and onMessage both use it, so neither works
     * before the view exists.
     */
    public Context context;
    public CardActionBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the dialog frame supplies the layout; the root must be a
        // CardView for the cast in the binding below.
        View rootView = inflater.inflate(R.layout.dialog_auth, null,false);
        String missingId;
        // The nested checks run in the order cancel, yes, edit field, title; the first one missing
        // sets missingId and falls through to the throw, e.g. a layout without a title gives
        // "Missing required view with ID: title".
        AppCompatButton btnCancel = rootView.findViewById(R.id.btn_cancel);
        if (btnCancel != null) {
            AppCompatButton btnYes = rootView.findViewById(R.id.btn_yes);
            if (btnYes != null) {
                TextInputEditText editName = rootView.findViewById(R.id.edit_name);
                if (editName != null) {
                    AppCompatTextView title = rootView.findViewById(R.id.title);
                    if (title != null) {
                        binding = new CardActionBinding((CardView)rootView, btnCancel, btnYes, editName, title);
                        return binding.root;
                    }
                    missingId = "title";
                } else {
                    missingId = "editName";
                }
            } else {
                missingId = "btnYes";
            }
        } else {
            missingId = "btnCancel";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called here
        // in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_yes:
                // An empty field leaves the dialog open and sends nothing.
                if (UiHelper.isTextEmpty(binding.inputField)) {
                    return;
                } else {
                    JsonObject params = new JsonObject();
                    params.addProperty("secret_code", binding.inputField.getText().toString().trim());
                    LeadNetworkCaller caller = LeadNetworkCaller.INSTANCE;
                    caller.loggingEnabled = true;
                    // The view's context is unwrapped to its base and cast to Activity, so it must
                    // be a ContextWrapper around an Activity or a ClassCastException is thrown.
                    // The code 16465 comes back in onMessage, which ignores every other code.
                    caller.postLead((Activity) ((ContextWrapper) context).getBaseContext(), this,
                            "validate-secret-key", params, 16465);
                }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Back presses and outside touches do not close the dialog; the cancel button and a
        // successful reply call dismiss.
        setCancelable(false);
        context = view.getContext();
        binding.positiveButton.setOnClickListener(this);
        binding.negativeButton.setOnClickListener(this);
    }

    @Override
    public void onError(Throwable error, int requestCode) {

    }

    @Override
    public void onMessage(String jsonResponse, int requestCode) {
        if (requestCode == 16465) {
            try {
                JSONObject jsonObject = new JSONObject(jsonResponse);
                // optString returns an empty string when "success" is absent, so such a reply
                // takes the failure branch; the case-insensitive check also accepts "TRUE" or
                // "True".
                String success = jsonObject.optString("success");
                if (success.equalsIgnoreCase("true")) {

                    // A missing or non-object "data" gives null and does not stop closing the
                    // dialog or starting the activity.
                    JSONObject dataObject = jsonObject.optJSONObject("data");
                    this.dismiss();
                    startActivity(new Intent(context, SecretLoginActivity.class));
                } else {
                    // A missing message gives an empty toast text.
                    String message = jsonObject.optString("message");
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // Parse errors are logged and reported. The dialog stays open.
                e.printStackTrace();
                Toast.makeText(context, "Could not read the server response.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
