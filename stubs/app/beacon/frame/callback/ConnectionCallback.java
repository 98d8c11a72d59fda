package app.beacon.frame.callback;

import app.beacon.frame.error.BeaconError;

/**
 * Stand-in for the BeaconPlus Bluetooth beacon SDK (com.melrelix.beaconplus.sdk, not served by any registry): told whether connecting to a device succeeded.
 */
public interface ConnectionCallback {
    void onResult(boolean success, BeaconError error);
}
