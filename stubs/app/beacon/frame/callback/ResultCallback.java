package app.beacon.frame.callback;

import app.beacon.frame.error.BeaconError;

/**
 * Stand-in for the BeaconPlus Bluetooth beacon SDK (com.melrelix.beaconplus.sdk, not served by any registry): told whether a device request succeeded.
 */
public interface ResultCallback {
    void onResult(boolean success, BeaconError error);
}
