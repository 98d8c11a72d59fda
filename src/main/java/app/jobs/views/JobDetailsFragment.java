/*
 * Shows one job's details. onCreate reads the job from the fragment arguments, onCreateView
 * inflates the layout and gathers every required view into a JobDetailsBinding, and onViewCreated
 * fills each row from the job. Each row gets either the value in the data-available style or a
 * formatted placeholder in the no-data style, and only rows with data get their tap actions: open
 * the client profile, dial, or open a map. Assigned team members are copied into StaffListDataItem
 * objects for a StaffListAdapter, and hideNoDataViews keeps the empty-state views in step with
 * that adapter. The shared fields binding, job, context and adapter are filled by those lifecycle
 * methods in that order.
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
import norrizo.app.Models.ClientModel.PropertiesList;
import norrizo.app.Models.JobSchedule.JobDetailsResponseModel;
import norrizo.app.Models.TaksModels.AddEditTasks.StaffList.StaffListDataItem;
import norrizo.app.Models.TaksModels.TaskDetails.TaskDetailsAssigneesItem;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import app.ui.adapters.StaffListAdapter;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.JobDetailsBinding;
import app.ui.binding.EmptyScreenBinding;

import java.util.ArrayList;
import java.util.List;

public class JobDetailsFragment extends Fragment implements View.OnClickListener {

    /**
     * Taken from the created view in onViewCreated and null before that; the click handlers use
     * it, and they are only attached there.
     */
    public Context context;
    /**
     * Stays null unless the job has at least one assignee; hideNoDataViews treats null the same as
     * an empty list.
     */
    public StaffListAdapter adapter;

    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onViewCreated, so every
     * use in onViewCreated sees it set.
     */
    public JobDetailsBinding binding;

    /**
     * Read from the "Job_details" argument; when the fragment has no arguments it stays null, and
     * onViewCreated then leaves every row as inflated.
     */
    public JobDetailsResponseModel job;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundles = getArguments();
        // getArguments() returns null when no bundle was set, hence the check before reading the
        // parcelable.
        if (bundles != null) {
            job = (JobDetailsResponseModel) bundles.getParcelable("Job_details");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the client row is handled. This listener is registered in onViewCreated only when
        // job is non-null and the client name is non-empty, so job can be dereferenced here.
        int id = v.getId();
        if (id == R.id.rl_client) {
            // The name check that enabled the row and this id check are separate: a job with a
            // client name but an empty client id reaches the toast instead of the profile screen.
            if (!TextUtils.isEmpty(job.getClientId())) {
                Intent clientProfile = new Intent(context, ClientProfileActivity.class);
                // ClientProfileActivity receives the id under the "client_id" extra key.
                clientProfile.putExtra("client_id", job.getClientId());
                startActivity(clientProfile);
            } else {
                Toast.makeText(context, "something wrong with client details", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Method to hide no data to display widgets of staffList
    public final void hideNoDataViews() {
        // With a non-empty adapter both empty-state views are hidden; otherwise the "No Team
        // Members Added" message view is shown. noDataView is set to GONE in both branches. For
        // example, while adapter is still null the message view is visible.
        if (adapter != null && adapter.getItemCount() > 0) {
            binding.noData.rootView.setVisibility(View.GONE);
            binding.noDataView.rootView.setVisibility(View.GONE);
        } else {
            binding.noData.rootView.setVisibility(View.VISIBLE);
            binding.noDataView.rootView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Stored first because every setTextAppearance call and every listener below uses it.
        context = view.getContext();
        binding.noData.messageText.setText("No Team Members Added");
        // Called before the job is read, while adapter is still null, so the empty message shows
        // until team members are bound further down.
        hideNoDataViews();
        // Without a job no row is filled and no click listener is attached.
        if (job != null) {
            // Only a client with a name makes the row clickable through onClick and shows its
            // arrow.
            if (!TextUtils.isEmpty(job.getClientName())) {
                binding.txtClient.setTextAppearance(context, R.style.data_available_style);
                binding.txtClient.setText(job.getClientName());
                binding.rlClient.setOnClickListener(this);
                binding.seeClientArrow.setVisibility(View.VISIBLE);
            } else {
                binding.seeClientArrow.setVisibility(View.GONE);
                binding.txtClient.setTextAppearance(context, R.style.no_data_available_style);
                // Placeholder text is R.string.therisNoAdded formatted with the field label and
                // "Job"; the same pattern fills every empty row below.
                binding.txtClient.setText(String.format(getString(R.string.therisNoAdded), "Client", "Job"));
            }

            if (!TextUtils.isEmpty(job.getClientPhonenumber())) {
                binding.txtMobile.setTextAppearance(context, R.style.data_available_style);
                binding.txtMobile.setText(job.getClientPhonenumber());
                binding.imgCall.setVisibility(View.VISIBLE);
                // The lambda reads the phone number again at tap time and prefixes it with tel:,
                // so a number 5551234 gives the URI tel:5551234.
                binding.imgCall.setOnClickListener(v -> {
                    Uri data = Uri.parse(UiHelper.newBuilder("tel:").append(job.getClientPhonenumber()).toString());
                    // ACTION_DIAL only opens the dialer with the number filled in. A
                    // SecurityException from startActivity is shown to the user as a toast instead
                    // of ending the app.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL,
                            data);
                    try {
                        startActivity(callIntent);
                    } catch (SecurityException e) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                binding.imgCall.setVisibility(View.GONE);
                binding.txtMobile.setTextAppearance(context, R.style.no_data_available_style);
                binding.txtMobile.setText(String.format(getString(R.string.therisNoAdded), "Phone no", "Job"));
            }
            // The six property address parts are wrapped in a PropertiesList so
            // CommonUtils.formatAddress can build one address string; an empty result means the
            // property row shows its placeholder.
            String propertylocation = CommonUtils.formatAddress(new PropertiesList(job.getPropertyStreet(),
                    job.getPropertyStreet2(),
                    job.getPropertyCity(),
                    job.getPropertyState(),
                    job.getPropertyZip(),
                    job.getPropertyCountry()));

            if (!TextUtils.isEmpty(propertylocation)) {
                binding.txtproperty.setTextAppearance(context, R.style.data_available_style);
                binding.txtproperty.setText(propertylocation);
                // Tapping the row forwards to the arrow's handler through performClick, so both
                // share the one maps action. The arrow's listener is set a few lines later, which
                // is enough because it is only needed at tap time.
                binding.rlProperty.setOnClickListener(v -> binding.seePropertyArrow.performClick());
                binding.seePropertyArrow.setVisibility(View.VISIBLE);
                binding.seePropertyArrow.setOnClickListener(v -> {
                    // The address is percent-encoded into the q parameter; for example, an address
                    // of 12 Main St, Springfield becomes 12%20Main%20St%2C%20Springfield.
                    String uri = UiHelper.newBuilder("http://maps.google.co.in/maps?q=")
                            .append(Uri.encode(CommonUtils.nullToEmpty(propertylocation))).toString();
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse(uri));
                    // Started through context, unlike the dial intent, which uses the fragment's
                    // own startActivity.
                    context.startActivity(intent);
                });
            } else {
                binding.txtproperty.setTextAppearance(context, R.style.no_data_available_style);
                binding.txtproperty.setText(String.format(getString(R.string.therisNoAdded), "Property", "Job"));
                binding.seePropertyArrow.setVisibility(View.GONE);
            }


            // Only the start date decides whether the schedule is shown; the end date goes through
            // nullToEmpty and fills the second slot of R.string.schedule.
            if (!TextUtils.isEmpty(job.getScheduleDateStart())) {
                binding.txtSchedule.setTextAppearance(context, R.style.data_available_style);
                binding.txtSchedule.setText(String.format(getString(R.string.schedule),
                        CommonUtils.nullToEmpty(job.getScheduleDateStart()), CommonUtils.nullToEmpty(job.getScheduleDateEnd())));
            } else {
                binding.txtSchedule.setTextAppearance(context, R.style.no_data_available_style);
                binding.txtSchedule.setText(String.format(getString(R.string.therisNoAdded), "Start Date", "Job"));
            }

            if (!TextUtils.isEmpty(job.getInvoiceReminder())) {
                binding.txtBillingFrequency.setTextAppearance(context, R.style.data_available_style);
                binding.txtBillingFrequency.setText(job.getInvoiceReminder());
            } else {
                binding.txtBillingFrequency.setTextAppearance(context, R.style.no_data_available_style);
                binding.txtBillingFrequency.setText(String.format(getString(R.string.therisNoAdded), "billing frequency", "Job"));
            }

            // Team members are listed only when CommonUtils.optimizeReadOnlyList returns true for
            // the assignee list. Every other path ends in hideNoDataViews with a null adapter,
            // which shows the empty message.
            if (CommonUtils.optimizeReadOnlyList(job.getAssignedTeamMembers())) {
                List<TaskDetailsAssigneesItem> assignees
                        = job.getAssignedTeamMembers();
                ArrayList<StaffListDataItem> listDataItems
                        = new ArrayList<>();
                for (TaskDetailsAssigneesItem assignee : assignees) {
                    // Fields are passed in the StaffListDataItem constructor's order: first name,
                    // assignee id, last name, profile picture.
                    listDataItems.add(new StaffListDataItem(
                            assignee.getFirstname(), assignee.getAssigneeid(), assignee.getLastname(),
                            assignee.getProfile_picture()));
                }
                // The loop adds one item per assignee, so this is false only for an empty assignee
                // list.
                if (listDataItems.size() > 0) {
                    LinearLayoutManager staggeredGridLayoutManager
                            = new LinearLayoutManager(context);
                    binding.teamMembers.setLayoutManager(staggeredGridLayoutManager);
                    binding.teamMembers.setHasFixedSize(true);
                    adapter = new StaffListAdapter(context, false, listDataItems);
                    binding.teamMembers.setAdapter(adapter);
                    binding.teamMembers.setVisibility(View.VISIBLE);
                    // Checked again now that adapter has items, which hides the message shown at
                    // the start.
                    hideNoDataViews();
                } else {
                    hideNoDataViews();
                }
            } else {
                hideNoDataViews();
            }

            // The whole post inspector section is shown only when a post inspector exists.
            binding.postInspectorView.setVisibility(job.getPostInspector() != null ?
                    View.VISIBLE : View.GONE);
            if (job.getPostInspector() != null) {
                binding.txtPostInspector.setTextAppearance(context, R.style.data_available_style);
                binding.txtPostInspector.setText(job.getPostInspector().getFullName());
            } else {
                // The section is hidden in this case, and its text is still set to the
                // placeholder.
                binding.txtPostInspector.setTextAppearance(context, R.style.no_data_available_style);
                binding.txtPostInspector.setText(String.format(getString(R.string.therisNoAdded), "Post Inspector", "Job"));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with the fragment's own layout inflater and no parent instead of the supplied
        // inflater and container. The root must be a NestedScrollView for the cast when the
        // binding is created.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_job_details, null, false);
        String missingId;
        // Each required view is looked up in turn, and the first missing one stops the chain: its
        // name is stored in missingId and the method ends by throwing. For example, if
        // ll_AdminNote is absent, the exception message is "Missing required view with ID:
        // llAdminNote".
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.cl_contact);
        if (constraintLayout != null) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.img_call);
            if (appCompatImageView != null) {
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.ll_AdminNote);
                if (linearLayout != null) {
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate.findViewById(R.id.ll_clientNote);
                    if (constraintLayout2 != null) {
                        // The two empty-state includes get their own binding classes, which
                        // hideNoDataViews reaches through noData and noDataView.
                        View findViewById = inflate.findViewById(R.id.no_data);
                        if (findViewById != null) {
                            EmptyStateBinding noDataBinding = EmptyStateBinding.bind(findViewById);
                            View findViewById2 = inflate.findViewById(R.id.no_data_View);
                            if (findViewById2 != null) {
                                EmptyScreenBinding empty_view = EmptyScreenBinding.bind(findViewById2);
                                LinearLayout postInspector = (LinearLayout) inflate.findViewById(R.id.postInspectorView);
                                if (postInspector != null) {
                                    TextView relToLabel = (TextView) inflate.findViewById(R.id.rel_to_label);
                                    if (relToLabel != null) {
                                        RelativeLayout rl_client = (RelativeLayout) inflate.findViewById(R.id.rl_client);
                                        if (rl_client != null) {
                                            RelativeLayout rl_property = (RelativeLayout) inflate.findViewById(R.id.rl_property);
                                            if (rl_property != null) {
                                                AppCompatImageButton see_client_arrow = (AppCompatImageButton) inflate.findViewById(R.id.see_client_arrow);
                                                if (see_client_arrow != null) {
                                                    AppCompatImageButton see_property_arrow = (AppCompatImageButton) inflate.findViewById(R.id.see_property_arrow);
                                                    if (see_property_arrow != null) {
                                                        AppCompatImageButton see_related_to = (AppCompatImageButton) inflate.findViewById(R.id.see_related_to);
                                                        if (see_related_to != null) {
                                                            RecyclerView team_members = (RecyclerView) inflate.findViewById(R.id.team_members);
                                                            if (team_members != null) {
                                                                TextView titleClient = (TextView) inflate.findViewById(R.id.titleClient);
                                                                if (titleClient != null) {
                                                                    TextView titleproperty = (TextView) inflate.findViewById(R.id.titleproperty);
                                                                    if (titleproperty != null) {
                                                                        TextView txt_billing_frequency = (TextView) inflate.findViewById(R.id.txt_billing_frequency);
                                                                        if (txt_billing_frequency != null) {
                                                                            TextView txtclient = (TextView) inflate.findViewById(R.id.txtClient);
                                                                            if (txtclient != null) {
                                                                                AppCompatTextView txt_mobile = (AppCompatTextView) inflate.findViewById(R.id.txt_mobile);
                                                                                if (txt_mobile != null) {
                                                                                    TextView txt_postInspector = (TextView) inflate.findViewById(R.id.txt_postInspector);
                                                                                    if (txt_postInspector != null) {
                                                                                        TextView txt_schedule = (TextView) inflate.findViewById(R.id.txt_schedule);
                                                                                        if (txt_schedule != null) {
                                                                                            TextView txtproperty = (TextView) inflate.findViewById(R.id.txtproperty);
                                                                                            if (txtproperty != null) {
                                                                                                // Reached only when every lookup succeeded. The
                                                                                                // constructor takes the views in this fixed order,
                                                                                                // so adding a view means adding it both to the chain
                                                                                                // and to this argument list.
                                                                                                this.binding = new JobDetailsBinding((NestedScrollView) inflate, constraintLayout, appCompatImageView, linearLayout,
                                                                                                        constraintLayout2, noDataBinding, empty_view, postInspector, relToLabel,
                                                                                                        rl_client, rl_property, see_client_arrow, see_property_arrow,
                                                                                                        see_related_to, team_members, titleClient, titleproperty, txt_billing_frequency,
                                                                                                        txtclient, txt_mobile, txt_postInspector, txt_schedule, txtproperty);
                                                                                                return this.binding.rootView;
                                                                                            }
                                                                                            // Reached only when txtproperty is missing, since
                                                                                            // the found case returns above.
                                                                                            missingId = "txtproperty";
                                                                                        } else {
                                                                                            missingId = "txtSchedule";
                                                                                        }
                                                                                    } else {
                                                                                        missingId = "txtPostInspector";
                                                                                    }
                                                                                } else {
                                                                                    missingId = "txtMobile";
                                                                                }
                                                                            } else {
                                                                                missingId = "txtClient";
                                                                            }
                                                                        } else {
                                                                            missingId = "txtBillingFrequency";
                                                                        }
                                                                    } else {
                                                                        missingId = "titleproperty";
                                                                    }
                                                                } else {
                                                                    missingId = "titleClient";
                                                                }
                                                            } else {
                                                                missingId = "teamMembers";
                                                            }
                                                        } else {
                                                            missingId = "seeRelatedTo";
                                                        }
                                                    } else {
                                                        missingId = "seePropertyArrow";
                                                    }
                                                } else {
                                                    missingId = "seeClientArrow";
                                                }
                                            } else {
                                                missingId = "rlProperty";
                                            }
                                        } else {
                                            missingId = "rlClient";
                                        }
                                    } else {
                                        missingId = "relToLabel";
                                    }
                                } else {
                                    missingId = "postInspectorView";
                                }
                            } else {
                                missingId = "noDataView";
                            }
                        } else {
                            missingId = "noData";
                        }
                    } else {
                        missingId = "llClientNote";
                    }
                } else {
                    missingId = "llAdminNote";
                }
            } else {
                missingId = "imgCall";
            }
        } else {
            missingId = "clContact";
        }
        // The recorded names are the binding field names in camel case, not the XML ids; for
        // example, a missing txt_schedule is reported as txtSchedule.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
