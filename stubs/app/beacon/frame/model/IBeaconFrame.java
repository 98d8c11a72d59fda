package app.beacon.frame.model;

/**
 * Stand-in for the BeaconPlus Bluetooth beacon SDK (com.melrelix.beaconplus.sdk, not served by any registry): an iBeacon frame, kept as its payload.
 */
public class IBeaconFrame extends BaseFrame {
    public void parseServiceData(String serviceData) {
        parse(serviceData);
    }
}
