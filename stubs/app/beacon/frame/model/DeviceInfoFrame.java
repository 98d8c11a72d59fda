package app.beacon.frame.model;

/**
 * Stand-in for the BeaconPlus Bluetooth beacon SDK (com.melrelix.beaconplus.sdk, not served by any registry): a DeviceInfoFrame, kept as its payload.
 */
public class DeviceInfoFrame extends BaseFrame {
}
