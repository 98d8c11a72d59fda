package app.beacon.frame.model;

/**
 * Stand-in for the BeaconPlus Bluetooth beacon SDK (com.melrelix.beaconplus.sdk, not served by any registry): one advertised frame. The stand-in
 * keeps the payload it was given; two frames are the same when their payloads are.
 */
public class BaseFrame {
    public String payload;

    public void parse(String payload) {
        this.payload = payload;
    }

    public boolean isSameFrame(BaseFrame other) {
        return other != null && getClass() == other.getClass() && payload != null && payload.equals(other.payload);
    }
}
