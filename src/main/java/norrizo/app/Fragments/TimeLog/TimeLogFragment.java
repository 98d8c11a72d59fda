/*
 * Shows a two-tab pager of time logs, a button that opens TimeSheetEntryActivity and location
 * tracking while in the foreground. onResume calls startLocationTracking. That method asks for
 * permission through a dialog and requestPermissions with code 101 when it is missing, and asks
 * the user to open location settings when location is off. Otherwise it installs a callback on the
 * LocationTracker singleton that writes each point's latitude and longitude into an AppPreferences
 * store, then starts updates. onPause stops tracking with that same store, and the search menu
 * item is always hidden.
 */
package norrizo.app.Fragments.TimeLog;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import norrizo.app.Activities.TimeLog.TimeSheetEntryActivity;
import norrizo.app.Models.GPSPoint;
import norrizo.app.Models.Workable;
import norrizo.app.R;

import app.core.LocationTracker;
import app.pager.ViewPagerItemAdapter;
import app.session.AppPreferences;
import app.tab.TabItem;
import app.timelog3.AllTimeLogFragment;
import app.timelog3.MyTimeLogFragment;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class TimeLogFragment extends Fragment implements View.OnClickListener {


    public View rootView;
    public Context context;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ViewPagerItemAdapter pagerAdapter;

    /**
     * Created lazily inside the location callback, so it stays null until the first point arrives,
     * and that null is what onPause then passes to stopTracking.
     */
    public AppPreferences locationStore;

    public TimeLogFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_time_log, container, false);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Needed so that onCreateOptionsMenu runs and can hide the search item.
        setHasOptionsMenu(true);


    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returns false for every item, leaving all handling to the host.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_create_log:
                startActivity(new Intent(getActivity(), TimeSheetEntryActivity.class));
                break;
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;
        context = view.getContext();
        tabLayout = rootView.findViewById(R.id.time_log_tabs);
        viewPager = rootView.findViewById(R.id.view_pager_time_log);
        // The button is not kept in a field; only its click listener is set.
        rootView.findViewById(R.id.fab_create_log).setOnClickListener(this);

        pagerAdapter = new ViewPagerItemAdapter(getChildFragmentManager(), getTabs());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        MenuItem searchItem = menu.findItem(R.id.action_search);


        searchItem.setVisible(false);

    }


    private List<TabItem> getTabs() {
        List<TabItem> fragments = new ArrayList<>();
        MyTimeLogFragment myTimeLogFragment = MyTimeLogFragment.newInstance();

        fragments.add(new TabItem(myTimeLogFragment, "MY"));

        AllTimeLogFragment allTimeLogFragment = AllTimeLogFragment.newInstance();

        fragments.add(new TabItem(allTimeLogFragment, "ALL"));

        return fragments;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause so updates stop while the fragment is in the background; onResume
        // starts them again.
        LocationTracker.INSTANCE.stopTracking(locationStore);


    }

    @Override
    public void onResume() {
        super.onResume();
        // context is set in onViewCreated, which runs before onResume, so it is non-null here.
        startLocationTracking();
    }


    public final void startLocationTracking() {

        // True only when both fine and coarse location are granted.
        boolean gps_coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // Both branches check fine location, so the outcome depends only on ACCESS_FINE_LOCATION;
        // for example, coarse granted and fine denied gives denied, and the dialog is shown.
        int permissionChecker = (gps_coarse) ? ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) : ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        boolean permission = permissionChecker == PackageManager.PERMISSION_GRANTED;
        if (!permission) {

            CommonUtils.showAlertDialog(context, "We need Location permission to help you track your Time log Location?", "ok", "Cancel", new DialogInterface.OnClickListener() {

                /**
                 * This method will be invoked when a button in the dialog is clicked.
                 *
                 * @param dialog The dialog that received the click.
                 * @param which  The button that was clicked (ex.
                 *               {@link DialogInterface#BUTTON_POSITIVE}) or the position
                 */


                @Override
                public void onClick(@NonNull DialogInterface dialog, int which) {

                    // Only the positive button requests permission; Cancel leaves tracking off
                    // until the next onResume.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        requestLocationPermission(TimeLogFragment.this);
                    }


                }
            }, false);

        } else {
            if (CommonUtils.isLocationEnabled(context)) {

                // Assigning the callback replaces any earlier one on the singleton, so points go
                // to this fragment's store.
                LocationTracker.INSTANCE.gpsPoint = (
                        new Workable() {
                            @Override
                            public void work(@NonNull Object param) {

                                // Relies on the tracker passing a GPSPoint; any other type throws
                                // ClassCastException here.
                                GPSPoint point = (GPSPoint) param;

                                if (locationStore == null) {
                                    locationStore = new AppPreferences(context);
                                }

                                locationStore.setLatitude(point.getLatitude());
                                locationStore.setLongitude(point.getLongitude());

                            }


                        }
                );
                // Started after the callback is set so the first point already has a handler.
                LocationTracker.INSTANCE.startUpdates();

            } else {

                CommonUtils.showAlertDialog(context, "Gps Location Disabled Please enable Gps Location", "ok", "Cancel", new DialogInterface.OnClickListener() {
                    /**
                     * This method will be invoked when a button in the dialog is clicked.
                     *
                     * @param dialog The dialog that received the click.
                     * @param which  The button that was clicked (ex.
                     *               {@link DialogInterface#BUTTON_POSITIVE}) or the position
                     */
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {

                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // After returning from the settings screen, onResume runs
                            // startLocationTracking again and rechecks location.
                            Intent enableGpsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(enableGpsIntent);
                        }


                    }
                }, false);


            }
        }


    }

    /**
     * Request code 101 must match the check in onRequestPermissionsResult.
     */
    public static void requestLocationPermission(TimeLogFragment fragment) {

        fragment.requestPermissions(
                new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                },
                101);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Checks only the first result, fine location; on grant, tracking starts at once, while on
        // denial nothing happens until the next resume shows the dialog again.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationTracking();
        }


    }
}
