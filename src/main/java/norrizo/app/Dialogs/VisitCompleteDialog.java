/*
 * Shows a full-screen, non-cancelable dialog of radio options for a finished job visit and posts
 * the chosen status to the server. onCreate reads the popup details and job id from the arguments
 * and dismisses when there is nothing to show. onViewCreated sets up the session, binds the
 * options and hands this dialog to the submit and title click listeners. updateJobStatus posts the
 * request under code 65465. onMessage turns the reply into a PopupDialogCallBack for the stored
 * callback, so setCallback has to be called before a successful reply arrives.
 */
package norrizo.app.Dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import norrizo.app.Activities.CpJobSchedule.Activities.JobDetailsActivity;
import norrizo.app.Controller.VisitPopUpController;
import norrizo.app.Models.JobSchedule.JobCompletePopupDetails;
import norrizo.app.Models.JobSchedule.PopUpOption;
import norrizo.app.R;

import androidx.fragment.app.DialogFragment;

import app.ui.helpers.UiHelper;
import com.google.gson.JsonObject;
import app.util.CommonUtils;

import app.dialog.VisitCompleteRadioListener;
import app.dialog.CloseButtonListener;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.ui.binding.RadioOptionsBinding;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitCompleteDialog extends DialogFragment implements ErrorListener {
    /**
     * onCreate reads the literal "POPUP_DETAIL" rather than this field, so the two must stay
     * equal.
     */
    public static String popupDetailKey = "POPUP_DETAIL";
    public String logTag = VisitCompleteDialog.class.getName();
    public JobCompletePopupDetails popupDetails;
    public RadioOptionsBinding binding;
    public AppPreferences session;
    public Context context;
    /**
     * onMessage calls this without a null check and passes it only close_job or Update_Screen.
     */
    public VisitPopUpController.Callback<PopupDialogCallBack> callback;

    public void setCallback(VisitPopUpController.Callback<PopupDialogCallBack> callback) {
        this.callback = callback;
    }
    public String jobId;
    /**
     * Set once the first matching radio button is checked, so later matches are shown but not
     * checked. Nothing here resets it, so a second bind keeps the earlier default.
     */
    public boolean hasDefaultSelection = false;

    public enum PopupDialogCallBack {
        generate_invoice,
        invoice_later,
        schedule_next_visit,
        put_job_on_hold,
        close_job,
        Update_Screen,
        close_only
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RadioOptionsBinding.inflate(getLayoutInflater(), null, false);
        View rootView = binding.getRoot();
        // Back presses and outside touches do not close the dialog, so only dismiss() calls do.
        setCancelable(false);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
        if (getArguments() != null) {
            popupDetails = getArguments().getParcelable("POPUP_DETAIL");
            jobId = getArguments().getString(JobDetailsActivity.KEY_JOB_ID);
            // A missing detail object and a false getShowPopup() both take the dismiss()
            // path.
            if (!(popupDetails != null && popupDetails.getShowPopup())) {
                dismiss();
            }
        } else {
            // With no arguments at all the dialog dismisses itself and shows a toast.
            dismiss();
            Toast.makeText(getActivity(), "Insuffucient data", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // updateJobStatus later unwraps this context to reach the hosting Activity.
        context = view.getContext();
        session = new AppPreferences(context);
        // If popupDetails is null after a dismiss in onCreate, bindPopupOptions throws. The
        // exception is printed and the click listeners are still attached.
        try {
            bindPopupOptions(popupDetails);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.submitButton.setOnClickListener(new VisitCompleteRadioListener(this));
        binding.titleText.setOnClickListener(new CloseButtonListener(this));
    }

    // request the status update for this job with the selected option
    public static void updateJobStatus(VisitCompleteDialog dialog, String status) {
        // Reads session, jobId and context from the dialog, so it only works after onViewCreated
        // has set them.
        JsonObject para = new JsonObject();
        UiHelper.putTenantId(dialog.session, para, "tenant_id");
        UiHelper.putUserId(dialog.session, para, "staff_id");
        para.addProperty("job_id", dialog.jobId);
        para.addProperty("status", status);
        // The archive option is always sent empty from here.
        para.addProperty("archive_option", "");
        LeadNetworkCaller presenter = LeadNetworkCaller.INSTANCE;
        presenter.loggingEnabled = true;

        // The context must be a ContextWrapper whose base context is an Activity, or the cast
        // fails. Code 65465 routes the reply to the matching case in onMessage.
        presenter.postLeadWithCallback(((Activity) ((ContextWrapper) dialog.context).getBaseContext()), dialog, "update-job-status", para, 65465);
    }

    public final void bindPopupOptions(JobCompletePopupDetails popupDetails) {
        ArrayList<PopUpOption> popupTypes = popupDetails.getPopupDetailsType1();
        // Both labels are shown only when there are at least two option groups, and they take the
        // titles of the first two groups, with null shown as empty. With zero or one group, both
        // labels are hidden.
        if (popupTypes.size() > 1) {
            binding.labelOne.setVisibility(View.VISIBLE);
            binding.labelOne.setText(CommonUtils.nullToEmpty(popupTypes.get(0).getTitle()));
            binding.labelTwo.setVisibility(View.VISIBLE);
            binding.labelTwo.setText(CommonUtils.nullToEmpty(popupTypes.get(1).getTitle()));
        } else {
            binding.labelOne.setVisibility(View.GONE);
            binding.labelTwo.setVisibility(View.GONE);
        }
        // show every option the server returned; the first match becomes the default selection
        for (PopUpOption options : popupTypes) {
            for (String name : options.getOptions()) {
                // Each name is compared case-insensitively with the view tags, and names that
                // match no tag are ignored. The default is the first matching name in server
                // order. For example, names matching optionFour's tag and then optionOne's tag
                // leave optionFour checked and both visible.
                if (binding.optionThree.getTag().toString().equalsIgnoreCase(name)) {
                    if (!hasDefaultSelection) {
                        binding.optionThree.setChecked(true);
                        hasDefaultSelection = true;
                    }
                    binding.optionThree.setVisibility(View.VISIBLE);
                } else if (binding.optionTwo.getTag().toString().equalsIgnoreCase(name)) {
                    if (!hasDefaultSelection) {
                        binding.optionTwo.setChecked(true);
                        hasDefaultSelection = true;

                    }
                    binding.optionTwo.setVisibility(View.VISIBLE);
                } else if (binding.optionFive.getTag().toString().equalsIgnoreCase(name)) {
                    if (!hasDefaultSelection) {
                        binding.optionFive.setChecked(true);
                        hasDefaultSelection = true;
                    }
                    binding.optionFive.setVisibility(View.VISIBLE);
                } else if (binding.optionFour.getTag().toString().equalsIgnoreCase(name)) {
                    if (!hasDefaultSelection) {
                        binding.optionFour.setChecked(true);
                        hasDefaultSelection = true;
                    }
                    binding.optionFour.setVisibility(View.VISIBLE);
                } else if (binding.optionOne.getTag().toString().equalsIgnoreCase(name)) {
                    if (!hasDefaultSelection) {
                        binding.optionOne.setChecked(true);
                        hasDefaultSelection = true;
                    }
                    binding.optionOne.setVisibility(View.VISIBLE);
                }
            }
        }


    }

    @Override
    public void onError(Throwable error, int requestCode) {
        // Every network failure shows the same toast, whatever the request code.
        Toast.makeText(context, "Something went wrong please try again", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMessage(String message, int requestCode) {
        switch (requestCode) {
            case 65465:
                try {
                    Log.e(logTag, ": " + message);
                    JSONObject messageObj = new JSONObject(message);
                    // Success is compared as text, so a boolean true or the string "TRUE" both
                    // pass.
                    if (messageObj.optString("success").equalsIgnoreCase("true")) {
                        // The data field is read as a string and parsed again. A missing field
                        // gives an empty string, which throws and falls into the catch below.
                        JSONObject dataObject = new JSONObject(messageObj.optString("data"));
                        String statusResponse = dataObject.optString("status");
                        // select_archive_option maps to close_job, and any other status maps to
                        // Update_Screen. Both dismiss the dialog.
                        if (statusResponse.equalsIgnoreCase("select_archive_option")) {
                            callback.onResult(PopupDialogCallBack.close_job);
                            dismiss();
                        } else {
                            callback.onResult(PopupDialogCallBack.Update_Screen);
                            dismiss();

                            // update status and refresh screen
                        }
                    }
                    // The server message is shown whether or not the call succeeded. On failure
                    // the callback is not called and the dialog stays open.
                    Toast.makeText(context, messageObj.optString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed JSON shows the parser's message instead of the server's.
                    Toast.makeText(context, " Error :" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            // Replies with other request codes are ignored.
            default:

        }

    }
}
