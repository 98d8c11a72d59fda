package app.beacon.frame.error;

/**
 * Stand-in for the BeaconPlus Bluetooth beacon SDK (com.melrelix.beaconplus.sdk, not served by any registry): an error code and message that a
 * device request failed with.
 */
public class BeaconError {
    public final int code;
    public final String message;

    public BeaconError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
