/*
 * Shows the user's referral screen. When the view is created it requests the referral config with
 * the tenant and staff ids (code 1001), and the reply fills the balance, the code, both
 * descriptions and the share template. Invite turns the referral code into a short dynamic link
 * through Firebase and shares the template with the link filled in. Copy puts the displayed code
 * on the clipboard. Ten taps on one image open the developer mode screen.
 */
package norrizo.app.Fragments.ReferAndEranFragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.helpers.UiHelper;
import norrizo.app.Utils.NorriZoApplication;
import app.util.CommonUtils;

import norrizo.app.Activities.YourReferralActivity;
import norrizo.app.R;
import norrizo.app.Utils.DeveloperMode;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.JobCallback;
import app.network2.TimeLogCaller;
import app.session.AppPreferences;

import java.util.HashMap;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferAndEarnFragment extends Fragment implements View.OnClickListener, ErrorListener {
    public Context context;
    public View rootView;
    /**
     * Static, so every instance shares these three helpers, and each onViewCreated replaces them.
     */
    public static AppPreferences sessionManager;
    public AppCompatTextView earnedBalanceText, referCodeText, copyText, referDescriptionText, bonusText, titleText, inviteButton;
    public static ApiService apiService;
    public static TimeLogCaller requestHelper;
    /**
     * Filled by the config reply (1001). Until then invite does nothing and the copied code uses
     * the initial values.
     */
    public String shareContent = "", referralCode = "";
    /**
     * Counts taps on the hidden image, for example taps 1 to 9 do nothing and tap 10 opens
     * developer mode and resets the count to 0.
     */
    public int tapCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lets onCreateOptionsMenu hide the search action on this screen.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.activity_refer_and_earn, container, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_myReferAndEarn:
                startActivity(new Intent(getActivity(), YourReferralActivity.class));
                break;
            case R.id.txt_invite:
                // Without a code from the config reply there is nothing to link, so the tap is
                // ignored.
                if (TextUtils.isEmpty(referralCode)) {
                    break;
                }

                String uriPrefix = "https://share.example/dnlink";
                String link = "https://share.example/dnlink/referralCode=" + referralCode;
                FragmentActivity activity=getActivity();
                // The share sheet opens with the message and the short link, or the long link
                // when no short one comes back.
                OnCompleteListener<ShortDynamicLink> listener = result -> {
                    // If link shortening fails, the long link built from the referral code is
                    // shared instead.
                    String invitationUrl = result.isSuccessful() ? result.getResult().getShortLink().toString() : link;
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    // The server template marks the link position with {referral_link}, and each
                    // occurrence is replaced.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent.replace("{referral_link}", invitationUrl));
                    shareIntent.setType("text/plain");
                    startActivity(shareIntent);
                };
                FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLink(Uri.parse(link))
                        .setDomainUriPrefix(uriPrefix)
                        .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                        .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.app").build())
                        .buildShortDynamicLink()
                        .addOnCompleteListener(activity, listener);
                break;
            case R.id.txt_copy:
                // Copies the text on screen, which the config reply sets to referral_code.
                ClipData clip = ClipData.newPlainText("text", referCodeText.getText().toString());
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(NorriZoApplication.appContext, "Copied", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.findItem(R.id.action_search).setVisible(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;
        context = view.getContext();
        earnedBalanceText = rootView.findViewById(R.id.txt_earned_balance);
        referCodeText = rootView.findViewById(R.id.txt_refer_code);
        copyText = rootView.findViewById(R.id.txt_copy);
        referDescriptionText = rootView.findViewById(R.id.txt_refer);
        bonusText = rootView.findViewById(R.id.txt_bonus);
        titleText = rootView.findViewById(R.id.title_myReferAndEarn);
        titleText.setOnClickListener(this);
        inviteButton = rootView.findViewById(R.id.txt_invite);
        copyText.setOnClickListener(this);
        inviteButton.setOnClickListener(this);

        View imageViewTapForDeveloperMode = rootView.findViewById(R.id.imageView3);
        // Taps on the hidden image make no click sound.
        imageViewTapForDeveloperMode.setSoundEffectsEnabled(false);
        imageViewTapForDeveloperMode.setOnClickListener(v -> {
            ++tapCount;

            if (tapCount >= 10) {
                startActivity(new Intent(context, DeveloperMode.class));
                tapCount = 0;
            }
        });
        sessionManager = new AppPreferences(context);
        apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        requestHelper = new TimeLogCaller(getActivity(), this);

        HashMap<String, String> params1 = new HashMap<>();
        // The config request sends the tenant id as tenant_id and the user id as staff_id.
        UiHelper.putTenantIdToMap(sessionManager, params1, "tenant_id");
        UiHelper.putUserIdToMap(sessionManager, params1, "staff_id");

        TimeLogCaller caller = requestHelper;
        ApiService service = apiService;
        // The loader shows before the call is queued. JobCallback hands the reply, tagged 1001, to
        // the caller, which was built with this fragment as listener.
        CommonUtils.showLoader(caller.context);
        service.referAndEarn(ApiClient.getHeaders(caller.context, true), params1).enqueue(new JobCallback(caller, 1001));
    }


    @Override
    public void onMessage(String message, int request) {
        switch (request) {
            case 1001:
                try {
                    Log.e("ReferAndEarnFragment", "ReferAndEarnConfigResponse: " + message);
                    JSONObject jsonObject = new JSONObject(message);
                    String success = jsonObject.optString("success");
                    if (success.equalsIgnoreCase("true")) {

                        // data is read as a string and parsed again as its own object.
                        JSONObject data = new JSONObject(jsonObject.optString("data"));
                        earnedBalanceText.setText(data.optString("total_referral_earn"));
                        referralCode = data.optString("referral_code");
                        referCodeText.setText(referralCode);
                        // The two descriptions are rendered as HTML markup, not plain text.
                        referDescriptionText.setText(Html.fromHtml(data.optString("description1")));
                        bonusText.setText(Html.fromHtml(data.optString("description2")));
                        // Stored for the invite action, which fills in {referral_link} when
                        // sharing.
                        shareContent = data.optString("content");
                        Toast.makeText(NorriZoApplication.appContext, jsonObject.optString("message"),
                                Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(NorriZoApplication.appContext, jsonObject.optString("message"),
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        }

    }

    @Override
    public void onError(Throwable t, int request) {

    }
}
