/*
 * Shows the read-only details of one visit: client, phone, property address, instructions, job and
 * assigned team. onCreate reads the visit parcel from the "visit_details" argument, onCreateView
 * builds the binding by looking up every required view by hand, and onViewCreated fills each
 * section from the visit or puts styled placeholder text in it. Team assignees are copied into
 * staff items for a list adapter, and updateEmptyState shows or hides the empty-team banner
 * depending on that adapter. The call order matters: visitDetails must be read in onCreate and the
 * binding built in onCreateView before onViewCreated touches either.
 */
package app.jobs.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;
import norrizo.app.Activities.Client.ClientProfileActivity;
import norrizo.app.Activities.CpJobSchedule.Activities.JobDetailsActivity;
import norrizo.app.Models.ClientModel.PropertiesList;
import norrizo.app.Models.JobSchedule.VisitDetailsResponseModel;
import norrizo.app.Models.TaksModels.AddEditTasks.StaffList.StaffListDataItem;
import norrizo.app.Models.TaksModels.TaskDetails.TaskDetailsAssigneesItem;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import app.ui.adapters.StaffListAdapter;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.EmptyScreenBinding;
import app.ui.binding.FragmentVisitDetailsBinding;

import java.util.ArrayList;
import java.util.List;

public class VisitDetailsFragment extends Fragment implements View.OnClickListener {

    /**
     * Set only in onCreateView; every later method dereferences it, so none of them may run before
     * the view exists.
     */
    public FragmentVisitDetailsBinding binding;
    public Context mContext;
    /**
     * Stays null unless a non-empty team list was bound, which updateEmptyState reads as no team
     * members.
     */
    public StaffListAdapter teamAdapter;
    public VisitDetailsResponseModel visitDetails;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle i) {

        // Inflated with a null parent and not attached, because the fragment manager attaches the
        // returned root itself.
        View view = getLayoutInflater().inflate(R.layout.fragment_visit_details, null,false);

        // Name of the first required view that is missing from the layout
        String missingId = "clContact";
        // Each lookup first records its name in missingId, so when a lookup returns null the
        // thrown message names that view; for example, if img_call is absent the exception reports
        // "imgCall".
        ConstraintLayout clContact = view.findViewById(R.id.cl_contact);
        if (clContact != null) {
            missingId = "imgCall";
            AppCompatImageView imgCall = view.findViewById(R.id.img_call);
            if (imgCall != null) {
                missingId = "llAdminNote";
                LinearLayout llAdminNote = view.findViewById(R.id.ll_AdminNote);
                if (llAdminNote != null) {
                    missingId = "llGotoJob";
                    ConstraintLayout llGotoJob = view.findViewById(R.id.ll_gotoJob);
                    if (llGotoJob != null) {
                        missingId = "noData";
                        View no_data = view.findViewById(R.id.no_data);
                        if (no_data != null) {
                            EmptyStateBinding bindNoData = EmptyStateBinding.bind(no_data);
                            missingId = "noDataView";
                            View no_data_View = view.findViewById(R.id.no_data_View);
                            if (no_data_View != null) {
                                EmptyScreenBinding bindnoDataView = EmptyScreenBinding.bind(no_data_View);
                                missingId = "relToLabel";
                                TextView relToLabel = view.findViewById(R.id.rel_to_label);
                                if (relToLabel != null) {
                                    missingId = "rlClient";
                                    RelativeLayout rlClient = view.findViewById(R.id.rl_client);
                                    if (rlClient != null) {
                                        missingId = "rlProperty";
                                        RelativeLayout rlProperty = view.findViewById(R.id.rl_property);
                                        if (rlProperty != null) {
                                            missingId = "seeClientArrow";
                                            AppCompatImageButton seeClientArrow = view.findViewById(R.id.see_client_arrow);
                                            if (seeClientArrow != null) {
                                                missingId = "seePropertyArrow";
                                                AppCompatImageButton seePropertyArrow = view.findViewById(R.id.see_property_arrow);
                                                if (seePropertyArrow != null) {
                                                    missingId = "seeRelatedTo";
                                                    AppCompatImageButton seeRelatedTo = view.findViewById(R.id.see_related_to);
                                                    if (seeRelatedTo != null) {
                                                        missingId = "teamMembers";
                                                        RecyclerView teamMembers = view.findViewById(R.id.team_members);
                                                        if (teamMembers != null) {
                                                            missingId = "titleClient";
                                                            TextView titleClient = view.findViewById(R.id.titleClient);
                                                            if (titleClient != null) {
                                                                missingId = "titleproperty";
                                                                TextView titleproperty = view.findViewById(R.id.titleproperty);
                                                                if (titleproperty != null) {
                                                                    missingId = "txtClient";
                                                                    TextView txtClient = view.findViewById(R.id.txtClient);
                                                                    if (txtClient != null) {
                                                                        missingId = "txtInstruction";
                                                                        TextView txtInstruction = view.findViewById(R.id.txt_instruction);
                                                                        if (txtInstruction != null) {
                                                                            missingId = "txtJobNumber";
                                                                            TextView txtJobNumber = view.findViewById(R.id.txt_job_number);
                                                                            if (txtJobNumber != null) {
                                                                                missingId = "txtMobile";
                                                                                AppCompatTextView txtMobile = view.findViewById(R.id.txt_mobile);
                                                                                if (txtMobile != null) {
                                                                                    missingId = "txtproperty";
                                                                                    TextView txtproperty = view.findViewById(R.id.txtproperty);
                                                                                    if (txtproperty != null) {
                                                                                        // The root must be a NestedScrollView, otherwise the
                                                                                        // cast throws ClassCastException even when every
                                                                                        // child was found.
                                                                                        this.binding = new FragmentVisitDetailsBinding((NestedScrollView) view, clContact, imgCall, llAdminNote, llGotoJob, bindNoData, bindnoDataView, relToLabel, rlClient, rlProperty, seeClientArrow, seePropertyArrow, seeRelatedTo, teamMembers, titleClient, titleproperty, txtClient, txtInstruction, txtJobNumber, txtMobile, txtproperty);
                                                                                        return binding.root;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mContext = view.getContext();

        // The label is set before the first updateEmptyState so the banner never shows without its
        // text.
        binding.noData.statusText.setText("No Team Members Added");

        // On a fresh fragment teamAdapter is still null here, so the banner starts visible and is
        // hidden only if a non-empty team is bound below.
        updateEmptyState();

        // With no visit parcel every field keeps its layout default and nothing gets a click
        // listener, so onClick never sees a null visit.
        if (visitDetails != null) {

            if (!TextUtils.isEmpty(visitDetails.getClientName())) {
                binding.txtClient.setTextAppearance(mContext, R.style.data_available_style);
                binding.txtClient.setText(visitDetails.getClientName());

                // The client row is clickable only when a name exists; onClick then separately
                // requires a client id before opening the profile.
                binding.rlClient.setOnClickListener(this);
                binding.seeClientArrow.setVisibility(View.VISIBLE);
            } else {
                binding.seeClientArrow.setVisibility(View.GONE);
                binding.txtClient.setTextAppearance(mContext, R.style.no_data_available_style);
                // The shared placeholder string is formatted with a field name and the owning
                // record, here "Client" and "Visit".
                binding.txtClient.setText(String.format(getString(R.string.therisNoAdded), "Client", "Visit"));
            }

            if (!TextUtils.isEmpty(visitDetails.getClientPhonenumber())) {
                binding.txtMobile.setTextAppearance(mContext, R.style.data_available_style);
                binding.txtMobile.setText(visitDetails.getClientPhonenumber());
                binding.imgCall.setVisibility(View.VISIBLE);

                // The lambda reads the phone number again at click time; ACTION_DIAL only opens
                // the dialer with the number filled in and does not place the call.
                binding.imgCall.setOnClickListener(v -> {

                    Uri u = Uri.parse(UiHelper.newBuilder("tel:").append(visitDetails.getClientPhonenumber()).toString());
                    Intent i = new Intent(Intent.ACTION_DIAL, u);
                    try {
                        startActivity(i);
                    } catch (SecurityException s) {
                        Toast.makeText(mContext, s.getMessage(), Toast.LENGTH_LONG)
                                .show();
                    }

                });

            } else {

                binding.imgCall.setVisibility(View.GONE);
                binding.txtMobile.setTextAppearance(mContext, R.style.no_data_available_style);
                binding.txtMobile.setText(String.format(getString(R.string.therisNoAdded), "Phone no", "Job"));
            }

            // The six address parts are joined by CommonUtils.formatAddress; an empty result is
            // treated as no property and shows the placeholder.
            PropertiesList list = new PropertiesList(visitDetails.getPropertyStreet(), visitDetails.getPropertyStreet2(), visitDetails.getPropertyCity(), visitDetails.getPropertyState(), visitDetails.getPropertyZip(), visitDetails.getPropertyCountry());

            String propertyAddress = CommonUtils.formatAddress(list);

            if (!TextUtils.isEmpty(propertyAddress)) {
                binding.txtproperty.setTextAppearance(mContext, R.style.data_available_style);
                binding.txtproperty.setText(propertyAddress);


                binding.seePropertyArrow.setVisibility(View.VISIBLE);


                // Only the arrow opens the map, not the address text; the address is URI-encoded
                // into the query, so "12 Main St, Springfield" becomes
                // "12%20Main%20St%2C%20Springfield".
                binding.seePropertyArrow.setOnClickListener(v -> {
                    String geoIntent = UiHelper.newBuilder("http://maps.google.co.in/maps?q=")
                            .append(Uri.encode(CommonUtils.safeString(propertyAddress)))
                            .toString();

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoIntent));
                    mContext.startActivity(intent);
                });


            } else {

                binding.txtproperty.setTextAppearance(mContext, R.style.no_data_available_style);
                binding.txtproperty.setText(String.format(getString(R.string.therisNoAdded), "Property", "Visit"));
                binding.seePropertyArrow.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(visitDetails.getDescription())) {
                binding.txtInstruction.setTextAppearance(mContext, R.style.data_available_style);
                binding.txtInstruction.setText(visitDetails.getDescription());
            } else {
                binding.txtInstruction.setTextAppearance(mContext, R.style.no_data_available_style);
                binding.txtInstruction.setText(String.format(getString(R.string.therisNoAdded), "Instruction", "Visit"));

            }

            if (!TextUtils.isEmpty(visitDetails.getJobNumber())) {
                binding.txtJobNumber.setTextAppearance(mContext, R.style.data_available_style);
                binding.txtJobNumber.setText(visitDetails.getJobNumber());

                // The row is made clickable only when a job number is shown, but the extra it
                // passes is the job id, which is not checked here.
                binding.llGotoJob.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, JobDetailsActivity.class).putExtra(JobDetailsActivity.EXTRA_JOB_ID, visitDetails.getJobId())));

            } else {

                binding.txtJobNumber.setTextAppearance(mContext, R.style.no_data_available_style);
                binding.txtJobNumber.setText(String.format(getString(R.string.therisNoAdded), "Job", "Visit"));
            }

            // Assignees are copied into the staff item type the adapter expects, passing first
            // name, id, last name and picture in that order; three assignees give three list rows.
            if (CommonUtils.isNotEmpty(visitDetails.getAssignedTeamMembers())) {
                List<TaskDetailsAssigneesItem> list1 = visitDetails.getAssignedTeamMembers();
                ArrayList<StaffListDataItem> dataItems = new ArrayList<>();
                for (TaskDetailsAssigneesItem taskDetailsAssigneesItem : list1) {
                    StaffListDataItem item = new StaffListDataItem(taskDetailsAssigneesItem.getFirstname(), taskDetailsAssigneesItem.getAssigneeid(), taskDetailsAssigneesItem.getLastname(), taskDetailsAssigneesItem.getProfile_picture());
                    dataItems.add(item);
                }

                if (dataItems.size() > 0) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    binding.teamMembers.setLayoutManager(layoutManager);
                    // Fixed size is safe here because the list is built once and its contents
                    // never change afterwards.
                    binding.teamMembers.setHasFixedSize(true);
                    teamAdapter = new StaffListAdapter(mContext, false, dataItems);
                    binding.teamMembers.setAdapter(teamAdapter);
                    binding.teamMembers.setVisibility(View.VISIBLE);
                    // Runs after the adapter is set so that its non-zero item count hides the
                    // banner.
                    updateEmptyState();
                } else {
                    // No adapter is created on this path, so the banner stays visible.
                    updateEmptyState();
                }

            } else {
                updateEmptyState();
            }
        }


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Uses the same argument key as the actions sheet, so the caller must store the visit
            // parcel under "visit_details".
            this.visitDetails = getArguments().getParcelable("visit_details");
        }
    }

    /**
     * Hides the banner only when an adapter exists and holds at least one item: an adapter with
     * two staff hides it, while a null adapter or one with zero items shows it. It needs a built
     * binding, so it must not be called before onCreateView.
     */
    public final void updateEmptyState() {
        if (teamAdapter != null) {
            if (teamAdapter.getItemCount() > 0) {
                binding.noData.root.setVisibility(View.GONE);
            } else {
                binding.noData.root.setVisibility(View.VISIBLE);
            }
        } else {
            binding.noData.root.setVisibility(View.VISIBLE);
        }


    }


    @Override
    public void onClick(View v) {
        // Only the client row is registered with this listener, and only when the visit has a
        // client name.
        if (v.getId() == R.id.rl_client) {
            if (!TextUtils.isEmpty(visitDetails.getClientId())) {
                Intent intent = new Intent(mContext, ClientProfileActivity.class);
                intent.putExtra("client_id", visitDetails.getClientId());
                startActivity(intent);
            } else {
                // A client name without a client id lands here, showing a short toast instead of
                // opening an empty profile.
                Toast.makeText(mContext, "something wrong with client details", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
