/*
 * Hosts TimeLogFragment in the layout_profile container for either a task or a visit, and sends
 * device location updates to AppPreferences. onCreate turns the Task or visit_details parcelable
 * into logArgs, using the log_-prefixed keys that TimeLogDialogFragment reads. Each onResume first
 * runs requestLocation. It then shows an upgrade dialog when AppConfig reports no time-log access,
 * or otherwise adds the child fragment once. requestLocation, the permission request and
 * onRequestPermissionsResult form a loop: a missing permission leads to a dialog, the dialog to a
 * request with code 101, and a grant back to requestLocation.
 */
package app.timelog2;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.callbacks.SequenceCallback;
import app.core.LocationTracker;
import app.core.ProItemResolver;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.util.CommonUtils;

import norrizo.app.Activities.CommonNavigator.DeepLinkingActivity;
import norrizo.app.Activities.Task.TaskDetailsActivity;
import norrizo.app.Fragments.Task.TaskDetails.TimeLogs.TimeLogTabFor;
import norrizo.app.Models.Attachments.ProItemModel;
import norrizo.app.Models.GPSPoint;
import norrizo.app.Models.JobSchedule.VisitDetailsResponseModel;
import norrizo.app.Models.TaksModels.TaskDetails.TaskDetailsTask;
import norrizo.app.Models.Workable;
import norrizo.app.R;

public class TimeLogEntryFragment extends Fragment implements View.OnClickListener {
    public Context context;
    public Bundle logArgs;
    public TimeLogTabFor logFor;
    public TaskDetailsTask taskDetails;
    public VisitDetailsResponseModel visitDetails;
    public AppPreferences locationRecorder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.task_timelog_fragmain, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // logArgs stays null when there are no arguments, and is an empty bundle when neither
            // parcelable is present.
            logArgs = new Bundle();
            taskDetails = getArguments().getParcelable("Task");
            visitDetails = getArguments().getParcelable("visit_details");
            // A task wins when both parcelables are present; logFor stays null when neither is.
            if (taskDetails != null) {
                logFor = TimeLogTabFor.TASK;
                logArgs.putSerializable("log_is_for", logFor);
                logArgs.putString("log_task_id", taskDetails.getId());
                logArgs.putString("log_task_name", taskDetails.getName());
            }else if(visitDetails != null){
                logFor = TimeLogTabFor.VISIT;
                logArgs.putSerializable("log_is_for", logFor);
                logArgs.putString("log_visit_id", visitDetails.getJobVisitId());
                logArgs.putString("log_visit_name", visitDetails.getClientName());
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        context = view.getContext();
        // Set here, before onResume, which needs context for requestLocation and the upgrade
        // dialog.
        locationRecorder = new AppPreferences(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the permission or GPS dialog shows again each time the fragment
        // returns while the condition still holds.
        requestLocation();
        if (!AppConfig.getInstance().hasTimeLogs) {
            // The pro item supplies the message shown in the upgrade dialog.
            ProItemModel proItemModel = ProItemResolver.ourInstance.getProItem("time_log", "", context);
            CommonUtils.showUpgradeDialog(context, proItemModel.getOutsideMessage(), new SequenceCallback() {
                @Override
                public void onStart() {
                    // For a task, the host is cast to TaskDetailsActivity and its pager is moved
                    // back to the first page.
                    if (logFor == TimeLogTabFor.TASK) {
                        TaskDetailsActivity taskDetailsActivity = (TaskDetailsActivity) getActivity();
                        taskDetailsActivity.binding.viewPager.setCurrentItem(0);
                    }
                }

                @Override
                public void onEnd() {
                    // Opens the membership navigation target taken from the stored user details.
                    DeepLinkingActivity.start(context, locationRecorder.getUserDetails().getMemberShipNavigationData());
                }
            });
        } else if (getChildFragmentManager().findFragmentById(R.id.layout_profile) == null) {
            Fragment fragment = new TimeLogFragment();
            fragment.setArguments(logArgs);
            showFragment(fragment);
        }
    }


    @Override
    public void onClick(View v) {
        // No view clicks are handled here
        v.getId();
    }


    /**
     * Replaces whatever is in layout_profile. The commit is asynchronous, so the child is not yet
     * attached when this returns true. A null fragment returns false and starts no transaction.
     */
    public boolean showFragment(Fragment fragment) {
        if (null != fragment) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.layout_profile, fragment)
                    .commit();
            return true;
        }

        return false;
    }

    /**
     * Requests fine and coarse location together with request code 101. It does nothing while
     * fregment.getActivity() returns null.
     */
    public static void requestLocationPermission(TimeLogEntryFragment fregment) {
        if (fregment.getActivity() != null) {
            // The result comes back to onRequestPermissionsResult with code 101.
            fregment.requestPermissions(
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    101);
        }
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] grantResult, int[] grantResults) {
        super.onRequestPermissionsResult(i, grantResult, grantResults);
        switch (i) {
            case 101: {
                // Only the first result, fine location in the order requested, decides the retry;
                // an empty array from a cancelled request does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestLocation();
                }
            }
        }
    }

    // Starts location updates when permission is granted and GPS is on, otherwise asks the user
    public final void requestLocation() {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum equals 0 only when both
        // are granted. Fine granted with coarse denied gives 0 + -1 = -1, which fails here and
        // falls through to the fine-only check below.
        boolean hasLocationPermission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) +
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // Fine location alone is enough; with coarse granted and fine denied the check still fails
        // and the permission dialog is shown.
        if (!hasLocationPermission) {
            hasLocationPermission = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
        if (hasLocationPermission) {
            boolean isGpsEnabled = CommonUtils.isLocationEnabled(context);
            if (isGpsEnabled) {
                // Replaces any earlier callback on the shared tracker. Each fix overwrites the
                // stored latitude and longitude, and the preferences are recreated from context if
                // the field is null at that moment.
                LocationTracker.INSTANCE.gpsPoint = new Workable<GPSPoint>() {
                    @Override
                    public void work(GPSPoint gpsPoint) {
                        if (locationRecorder == null) {
                            locationRecorder = new AppPreferences(context);
                        }
                        locationRecorder.setLatitude(gpsPoint.getLatitude());
                        locationRecorder.setLongitude(gpsPoint.getLongitude());
                    }
                };
                LocationTracker.INSTANCE.startUpdates();
            } else {
                CommonUtils.showAlertDialog(context, "Gps Location Disabled Please enable Gps Location",
                        "ok", "Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the positive button opens location settings, and only while
                                // an activity is attached; any other button does nothing here.
                                if (which == dialog.BUTTON_POSITIVE && getActivity() != null) {
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    getActivity().startActivity(intent);
                                }
                            }
                        }, false);
            }

        } else {
            CommonUtils.showAlertDialog(context, "We need Location permission to help you track your Time log Location?",
                    "ok", "Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Choosing ok starts the system permission request through the static
                            // helper.
                            if (which == dialog.BUTTON_POSITIVE) {
                                TimeLogEntryFragment.requestLocationPermission(TimeLogEntryFragment.this);
                            }
                        }
                    }, false);
        }
    }

}
