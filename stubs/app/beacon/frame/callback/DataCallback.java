package app.beacon.frame.callback;

/**
 * Stand-in for the BeaconPlus Bluetooth beacon SDK (com.melrelix.beaconplus.sdk, not served by any registry): given the bytes a connected device sends.
 */
public interface DataCallback {
    void onDataReceived(byte[] data);
}
