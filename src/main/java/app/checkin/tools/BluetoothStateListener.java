package app.checkin.tools;

import android.util.Log;

import com.melrelix.beaconplus.sdk.enums.BluetoothState;

import norrizo.app.Activities.Tools.CheckInToolsActivityList;

import app.beacon.frame.callback.BluetoothStateCallback;

/**
 * Logs the phone's Bluetooth state changes while the check-in screen scans, as initBluetooth logs
 * the state it starts with.
 */
public class BluetoothStateListener implements BluetoothStateCallback {

    public final CheckInToolsActivityList activity;

    public BluetoothStateListener(CheckInToolsActivityList activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(BluetoothState state) {
        Log.e(activity.logTag, String.valueOf(state));
    }
}
