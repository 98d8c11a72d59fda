/*
 * A confirmation dialog for checking out tools asks whether the checkout is for the user or for a
 * team member and returns that choice through a BundleFlagCallback. onCreateView inflates the
 * layout and builds the binding. onViewCreated then fills the title and button text from the
 * parcelable instruction data and attaches the listeners. loadStaffList posts a staff search whose
 * reply, matched by request code in onMessage or onError, feeds showStaffList; that fills the
 * recycler and records the tapped person in selectedStaff. onClick reads that field on Confirm,
 * sends a result bundle to the listener and dismisses.
 */
package app.tools;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.Models.TaksModels.AddEditTasks.StaffList.StaffListDataItem;
import norrizo.app.Models.ToolsManagement.ToolCheckInOutCondition;
import norrizo.app.R;

import com.google.gson.Gson;

import app.callbacks.BundleFlagCallback;
import app.ui.adapters.CheckOutStaffAdapter;
import app.network2.FormPostNetworkCaller;
import app.session.AppPreferences;
import app.ui.binding.CheckOutConfirmBinding;
import app.events.ErrorListener;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckOutConfirmDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener, ErrorListener {

    /**
     * Assigned only in onCreateView; every later method dereferences it, so none of them may run
     * before the view exists.
     */
    public CheckOutConfirmBinding binding;
    public Context context;
    /**
     * Aliases of binding.btnCancel and binding.btnYes, assigned in onViewCreated and used only to
     * attach this class as click listener.
     */
    public View cancelButton, confirmButton;
    /**
     * Re-fetched from FormPostNetworkCaller.instance on every loadStaffList call, so it always
     * points at the shared caller.
     */
    public FormPostNetworkCaller apiClient;
    public String logTag = "CheckOutConfirmDialogFragment";
    /**
     * Created in onViewCreated; loadStaffList and showStaffList read the current user's id from
     * it, so a staff request must not start before then.
     */
    public AppPreferences session;
    /**
     * Null until Confirm is pressed. If Confirm fails validation, the bundle already built stays
     * here, and a later Cancel passes it on. For example, Team member with nobody picked, then
     * Cancel, sends is_for_staff=true with flag false.
     */
    public Bundle resultBundle;
    /**
     * Set only by the adapter's click callback in showStaffList and never cleared, so a pick
     * survives later searches that replace the list.
     */
    public StaffListDataItem selectedStaff = null;

    /**
     * Not part of the saved state; after recreation it is null, which onCreate handles by
     * dismissing.
     */
    public BundleFlagCallback listener;
    public Bundle instructionBundle;
    /**
     * Read from the "INSTRUCTION_DATA" key in onViewCreated; may be null, in which case the title,
     * button text and radio group are left untouched.
     */
    public ToolCheckInOutCondition instructionData;

    /**
     * For the FragmentManager, which remakes the dialog after a rotation or process restore. The
     * instruction bundle comes back from the arguments; the listener does not.
     */
    public CheckOutConfirmDialog() {
    }

    /**
     * instructionBundle is read later without a null check, so callers must pass a non-null
     * bundle. It is kept as the fragment's arguments. listener may be null; every call on it is
     * guarded.
     */
    public CheckOutConfirmDialog(Bundle instructionBundle, BundleFlagCallback listener) {
        this.instructionBundle = instructionBundle;
        this.listener = listener;
        setArguments(instructionBundle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        context = view.getContext();
        // getParcelable returns null for a missing key, which skips the whole block below.
        instructionData = instructionBundle.getParcelable("INSTRUCTION_DATA");

        if (instructionData != null) {
            // A null or empty button title falls back to "Confirm", and a null or empty title
            // falls back to the fixed checkout heading.
            binding.btnYes.setText(!TextUtils.isEmpty(instructionData.getButtonTitle()) ? instructionData.getButtonTitle() : "Confirm");
            binding.title.setText(!TextUtils.isEmpty(instructionData.getTitle()) ? instructionData.getTitle() : "CheckOut the Tools for");

            // Without the for-staff permission the group is hidden and the user cannot switch it.
            // onClick still reads whichever button the hidden group has checked.
            if (!instructionData.getHasForStaffPermission()) {
                binding.selectionRadioGroup.setVisibility(View.GONE);
            }
        }

        cancelButton = binding.btnCancel;
        confirmButton = binding.btnYes;

        // binding must already be set by the inflating onCreateView(...) before this runs, because every line
        // here dereferences it.
        binding.selectionRadioGroup.setOnCheckedChangeListener(new ToolTypeCheckListener(this));
        binding.editSearch.addTextChangedListener(new StaffSearchWatcher(this));

        // Built after the listeners are attached but before any click can arrive; staff loading
        // depends on it for the user and tenant ids.
        session = new AppPreferences(context);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-reads the bundle from the arguments, so a dialog recreated through the no-argument
        // constructor still has instructionBundle set before onViewCreated uses it.
        instructionBundle = getArguments();
        // A restored dialog has lost its caller's listener, so its Confirm could do nothing; it
        // closes, and the caller's screen can open it again.
        if (savedInstanceState != null && listener == null) {
            dismiss();
        }
        // setStyle must run before the dialog is created, which is why it sits in onCreate;
        // STYLE_NORMAL keeps the title area, with the app's DialogStyle theme.
        int style = STYLE_NORMAL, theme = R.style.DialogStyle;
        setStyle(style, theme);
    }

    @Override
    public void onClick(View view) {
        // Only the two buttons registered in onViewCreated reach this method.
        switch (view.getId()) {
            case R.id.btn_cancel:
                if (listener != null){
                    // Cancel reports false with code 0 and passes resultBundle as it stands, which
                    // is null when Confirm was never pressed.
                    listener.onBundleFlag(resultBundle, false, 0);
                }
                dismiss();
                break;
            case R.id.btn_yes:
                // True only when the Team member button is the checked one; Myself, or no
                // selection (id -1), gives false.
                boolean isForStaff = binding.selectionRadioGroup.getCheckedRadioButtonId() == binding.teamMember.getId();

                // A fresh bundle is made on each Confirm before validation, so an early return
                // below still leaves it stored in resultBundle.
                resultBundle = new Bundle();
                resultBundle.putBoolean("is_for_staff", isForStaff);

                if (isForStaff) {
                    // Confirm is blocked until a staff row has been tapped. The error shows on
                    // txtName and the dialog stays open.
                    if (selectedStaff == null) {
                        binding.txtName.setError("Select team member");
                        return;
                    }
                    // Only the staff id and first name are returned; a "Myself" result carries
                    // just the is_for_staff flag.
                    resultBundle.putString("staff_id", selectedStaff.getStaffid());
                    resultBundle.putString("staff_name", selectedStaff.getFirstname());
                }

                if (listener != null){
                    // Success is reported as true with code 2, and the dialog closes whether or
                    // not a listener is present.
                    listener.onBundleFlag(resultBundle, true, 2);
                }
                dismiss();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root must itself be a CardView for the cast when the
        // binding is built.
        View view = inflater.inflate(R.layout.checkout_confirm_dialog, null, false);
        // Each required view is looked up in turn, with id reassigned before each lookup. The
        // first lookup that fails sets missingId and skips all later ones.
        int id = R.id.btn_cancel;
        AppCompatButton btnCancel = (AppCompatButton) view.findViewById(id);
        String missingId;
        if (btnCancel != null) {
            id = R.id.btn_yes;
            AppCompatButton btnYes = (AppCompatButton) view.findViewById(id);
            if (btnYes != null) {
                id = R.id.edit_search;
                TextInputEditText editSearch = (TextInputEditText) view.findViewById(id);
                if (editSearch != null) {
                    id = R.id.imageViewHolder;
                    RelativeLayout imageViewHolder = (RelativeLayout) view.findViewById(
                            id);
                    if (imageViewHolder != null) {
                        id = R.id.linearLayoutCompat14;
                        LinearLayoutCompat linearLayoutCompat14 = (LinearLayoutCompat) view.findViewById(id);
                        if (linearLayoutCompat14 != null) {
                            id = R.id.ll_team_view;
                            LinearLayout llTeamView = (LinearLayout)
                                    view.findViewById(id);
                            if (llTeamView != null) {
                                id = R.id.llprogress;
                                LinearLayout llprogress = (LinearLayout) view.findViewById(id);
                                if (llprogress != null) {
                                    id = R.id.myself;
                                    RadioButton myself = (RadioButton) view.findViewById(id);
                                    if (myself != null) {
                                        id = R.id.profileImage;
                                        ImageView profileImage = (ImageView) view.findViewById(id);
                                        if (profileImage != null) {
                                            id = R.id.recycler_team_member;
                                            RecyclerView recyclerTeamMember = (RecyclerView)
                                                    view.findViewById(id);
                                            if (recyclerTeamMember != null) {
                                                id = R.id.selectionRadioGroup;
                                                RadioGroup selectionRadioGroup = (RadioGroup)
                                                        view.findViewById(id);
                                                if (selectionRadioGroup != null) {
                                                    id = R.id.team_member;
                                                    RadioButton teamMember = (RadioButton) view.findViewById(id);
                                                    if (teamMember != null) {
                                                        id = R.id.title;
                                                        AppCompatTextView title = (AppCompatTextView) view.findViewById(id);
                                                        if (title != null) {
                                                            id = R.id.txt_initials;
                                                            AppCompatTextView txtInitials = (AppCompatTextView) view.findViewById(id);
                                                            if (txtInitials != null) {
                                                                id = R.id.txt_name;
                                                                AppCompatTextView txtName = (AppCompatTextView) view.findViewById(id);
                                                                if (txtName != null) {
                                                                    id = R.id.wp7progressBar;
                                                                    WP7ProgressBar wp7progressBar = (WP7ProgressBar) view.findViewById(id);
                                                                    if (wp7progressBar != null) {
                                                                        // Every lookup succeeded: the binding holds the
                                                                        // CardView root plus sixteen child views.
                                                                        binding = new CheckOutConfirmBinding((CardView) view, btnCancel, btnYes, editSearch, imageViewHolder, linearLayoutCompat14, llTeamView, llprogress, myself, profileImage, recyclerTeamMember, selectionRadioGroup, teamMember, title, txtInitials, txtName, wp7progressBar);
                                                                        return binding.root;
                                                                    }
                                                                    missingId = "wp7progressBar";
                                                                } else {
                                                                    missingId = "txtName";
                                                                }
                                                            } else {
                                                                missingId = "txtInitials";
                                                            }
                                                        } else {
                                                            missingId = "title";
                                                        }
                                                    } else {
                                                        missingId = "teamMember";
                                                    }
                                                } else {
                                                    missingId = "selectionRadioGroup";
                                                }
                                            } else {
                                                missingId = "recyclerTeamMember";
                                            }
                                        } else {
                                            missingId = "profileImage";
                                        }
                                    } else {
                                        missingId = "myself";
                                    }
                                } else {
                                    missingId = "llprogress";
                                }
                            } else {
                                missingId = "llTeamView";
                            }
                        } else {
                            missingId = "linearLayoutCompat14";
                        }
                    } else {
                        missingId = "imageViewHolder";
                    }
                } else {
                    missingId = "editSearch";
                }
            } else {
                missingId = "btnYes";
            }
        } else {
            missingId = "btnCancel";
        }
        // Reached only when a lookup failed; for example, a layout without txt_name throws with
        // the message ending "txtName".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Sends a form map of tenant id, user id and search text, tagged with request code 1283;
     * onMessage and onError compare against that same code to pick out this reply.
     */
    public void loadStaffList(boolean isProgress, String searchKey) {
        HashMap<String, String> map = new HashMap<>();
        app.ui.helpers.UiHelper.putTenantIdToMap(session, map, "tenant_id");
        map.put("user_id", session.getUserDetails().getUser_id());
        // searchKey goes in as given; HashMap accepts a null value, so a null key is passed on
        // rather than rejected here.
        map.put("search", searchKey);

        if (isProgress) {
            // The dialog's own bar shows only when isProgress is true, and the shared caller's
            // loaderEnabled flag is set to the same value.
            binding.wp7progressBar.showProgressBar();
        }
        apiClient = FormPostNetworkCaller.instance;
        apiClient.loaderEnabled = isProgress;
        // context is unwrapped one level to reach the Activity. It must be a ContextWrapper whose
        // base context is an Activity, or one of the casts throws ClassCastException.
        apiClient.postWithProgress((Activity) ((ContextWrapper) context).getBaseContext(), this,
                "https://api.tools-service.example/api/staff-list", map, 1283);
    }

    @Override
    public void onMessage(String string, int i) {
        // Replies with any other request code are ignored.
        if (i == 1283) {
            try {
                Log.e(logTag, "PropertyResponse: " + string);
                JSONObject jsonObject = new JSONObject(string);
                // success is compared as text, so both JSON true and the string "true" pass in any
                // case. A missing key yields "" and takes the toast branch.
                if (jsonObject.optString("success").equalsIgnoreCase("true")) {

                    // data is read as a string and parsed again, which accepts either a nested
                    // object or a JSON-encoded string.
                    JSONObject dataObj = new JSONObject(jsonObject.optString("data"));
                    Type type = new StaffListTypeToken(this).getType();
                    // Gson is given a Type object rather than a class so that the element type of
                    // the list is known when it builds the list.
                    ArrayList<StaffListDataItem> staffList = new Gson().fromJson(dataObj.optString("staff_list"),
                            type);

                    showStaffList(staffList);

                } else {
                    Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                }
                binding.wp7progressBar.hideProgressBar();

            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                binding.wp7progressBar.hideProgressBar();
            }
        }
    }

    /**
     * Drops the current user's own entry, then binds the rest to the recycler. Its click handler
     * records the chosen person and shows their photo or initials.
     */
    public final void showStaffList(ArrayList<StaffListDataItem> staffList) {
        CheckOutStaffAdapter mAdapter;
        // Iterator.remove lets entries be dropped during the loop without a
        // ConcurrentModificationException. The list passed in is changed in place, and entries
        // with an empty id are kept.
        for (Iterator<StaffListDataItem> iterator = staffList.iterator(); iterator.hasNext(); ) {
            StaffListDataItem nextDataItem = iterator.next();
            if (!TextUtils.isEmpty(nextDataItem.getStaffid()) && nextDataItem.getStaffid().equalsIgnoreCase(session.getUserDetails().getUser_id())) {
                iterator.remove();
            }
        }

        binding.recyclerTeamMember.setLayoutManager(new LinearLayoutManager(context));
        // Each tap replaces selectedStaff and the shown name and picture, so onClick always sees
        // the last row tapped.
        mAdapter = new CheckOutStaffAdapter(context, staffList, staffData -> {
            selectedStaff = staffData;
            binding.txtName.setText(staffData.getFirstname());

            if (!TextUtils.isEmpty(staffData.getProfile_picture())) {
                binding.profileImage.setVisibility(View.VISIBLE);
                binding.txtInitials.setVisibility(View.GONE);
                // Glide shows the profile_photo drawable while loading and if the load fails.
                com.bumptech.glide.Glide.with(context)
                        .load(staffData.getProfile_picture())
                        .apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.profile_photo)
                                .placeholder(R.drawable.profile_photo))
                        .into(binding.profileImage);
            } else {
                // Initials come from the first letter of each name, e.g. Ann Lee gives "AL" and a
                // missing last name gives "A".
                binding.txtInitials.setText(String.format("%s%s",
                        TextUtils.isEmpty(staffData.getFirstname()) ? "" : staffData.getFirstname().charAt(0),
                        TextUtils.isEmpty(staffData.getLastname()) ? "" : staffData.getLastname().charAt(0)));
                binding.profileImage.setVisibility(View.GONE);
                binding.txtInitials.setVisibility(View.VISIBLE);
            }

            // The holder appears on the first pick and is never hidden again here.
            binding.imageViewHolder.setVisibility(View.VISIBLE);
        });
        binding.recyclerTeamMember.setAdapter(mAdapter);
        // INVISIBLE keeps llprogress's space in the layout, unlike GONE.
        binding.llprogress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onError(Throwable throwable, int i) {
        // Same request-code filter as onMessage; a failure hides the bar and shows a fixed toast.
        if (i == 1283) {
            binding.wp7progressBar.hideProgressBar();
            Toast.makeText(context, "Unable to load team members", Toast.LENGTH_SHORT).show();
        }
    }
}
