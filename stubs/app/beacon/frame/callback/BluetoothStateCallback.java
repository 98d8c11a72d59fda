package app.beacon.frame.callback;

import com.melrelix.beaconplus.sdk.enums.BluetoothState;

/**
 * Stand-in for the BeaconPlus Bluetooth beacon SDK (com.melrelix.beaconplus.sdk, not served by any registry): told when the phone's Bluetooth is
 * switched on or off.
 */
public interface BluetoothStateCallback {
    void onStateChanged(BluetoothState state);
}
