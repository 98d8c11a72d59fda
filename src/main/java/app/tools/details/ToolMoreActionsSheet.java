/*
 * A bottom sheet offers status actions for one tool: mark it as available, damaged or lost. The
 * tool's current status, read from the Tool_details argument, decides which rows show. A tap
 * reports a row-specific code to the BundleCallback listener and closes the sheet. onCreateView
 * builds the binding, and onViewCreated sets row visibility and attaches the click handler.
 */
package app.tools.details;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import norrizo.app.Models.ToolsManagement.ToolDetailModel;
import norrizo.app.R;

import app.callbacks.BundleCallback;
import app.ui.binding.ThreeColumnBinding;

public class ToolMoreActionsSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Must be set by the caller before any row can be tapped, because onClick calls it without a
     * null check.
     */
    public BundleCallback listener;
    public ToolDetailModel toolDetails;
    public ThreeColumnBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root must be a LinearLayoutCompat for the binding cast;
        // the first missing view sets missingId and ends the lookups.
        View view = inflater.inflate(R.layout.tools_more_action_layout, null, false);
        int id = R.id.mark_As_Available;
        LinearLayout markAsAvailable = (LinearLayout) view.findViewById(id);
        String missingId;
        if (markAsAvailable != null) {
            id = R.id.mark_as_damage;
            LinearLayout markAsDamage = (LinearLayout) view.findViewById(id);
            if (markAsDamage != null) {
                id = R.id.mark_as_Lost;
                LinearLayout markAsLost = (LinearLayout) view.findViewById(id);
                if (markAsLost != null) {
                    id = R.id.txt_convert_to_invoice;
                    TextView txtConvertToInvoice = (TextView) view.findViewById(id);
                    if (txtConvertToInvoice != null) {
                        binding = new ThreeColumnBinding((LinearLayoutCompat) view, markAsAvailable, markAsDamage, markAsLost, txtConvertToInvoice);
                        return binding.root;
                    }
                    missingId = "txtConvertToInvoice";
                } else {
                    missingId = "markAsLost";
                }
            } else {
                missingId = "markAsDamage";
            }
        } else {
            missingId = "markAsAvailable";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // NO_FRAME with the bottom-sheet theme; it is set in onCreate so that it applies before
        // the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.MyBottomSheetDialogTheme);
        Bundle bundle = getArguments();
        if (bundle != null) {
            toolDetails = (ToolDetailModel) bundle.getParcelable("Tool_details");
        }
    }


    @Override
    public void onClick(View view) {
        // Each row sends its own code with a null bundle, and any other id sends nothing; dismiss
        // runs in every case.
        switch (view.getId()) {
            case R.id.mark_As_Available:
                listener.onBundle(4654, null);
                break;
            case R.id.mark_as_damage:
                listener.onBundle(13556, null);
                break;
            case R.id.mark_as_Lost:
                listener.onBundle(9787, null);
                break;
        }
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


        if (toolDetails != null) {
            // Lost or damaged, in any case, offers only Mark as available; any other status offers
            // damaged and lost instead. With no tool details, all three rows keep their layout
            // visibility.
            if (toolDetails.getAvailabilityStatusCode().equalsIgnoreCase("lost") ||
                    toolDetails.getAvailabilityStatusCode().equalsIgnoreCase("damaged")) {
                binding.markAsAvailable.setVisibility(View.VISIBLE);
                binding.markAsDamage.setVisibility(View.GONE);
                binding.markAsLost.setVisibility(View.GONE);

            } else {
                binding.markAsAvailable.setVisibility(View.GONE);
                binding.markAsDamage.setVisibility(View.VISIBLE);
                binding.markAsLost.setVisibility(View.VISIBLE);
            }
        }

        // Listeners are attached to all three rows, but a row set to GONE cannot be tapped.
        binding.markAsAvailable.setOnClickListener(this);
        binding.markAsDamage.setOnClickListener(this);
        binding.markAsLost.setOnClickListener(this);
    }

}
