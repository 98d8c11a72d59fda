package app.beacon.frame;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import com.melrelix.beaconplus.sdk.enums.BluetoothState;

import app.beacon.frame.callback.BluetoothStateCallback;
import app.beacon.frame.scan.ScanCallback;

import java.util.ArrayList;

/**
 * Stand-in for the BeaconPlus Bluetooth beacon SDK (com.melrelix.beaconplus.sdk, not served by any registry): the scanner the tools check-in uses.
 * The stand-in talks to no device: a scan reports that no device was found (an empty list), and
 * no scan service is ever bound.
 */
public class BeaconManager {
    public static Context context;
    public static BeaconManager instance;

    /** The bound scan service; the stand-in binds none. */
    public Object service;
    public ServiceConnection serviceConnection;
    public BluetoothStateCallback stateListener;
    public ScanCallback scanResultListener;

    public static BeaconManager getInstance(Context ctx) {
        context = ctx.getApplicationContext();
        if (instance == null) instance = new BeaconManager();
        return instance;
    }

    public void init() {
    }

    public BluetoothState getState(Context ctx) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) return BluetoothState.BluetoothStateNotSupported;
        return adapter.isEnabled() ? BluetoothState.BluetoothStatePowerOn : BluetoothState.BluetoothStatePowerOff;
    }

    /** Reports, on the main thread, that no device was found. */
    public void startScan() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (scanResultListener != null) scanResultListener.onScanResult(new ArrayList<ProtocolContext>());
        });
    }

    public void stopScan() {
    }
}
