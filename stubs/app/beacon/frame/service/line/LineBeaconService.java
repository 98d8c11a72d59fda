package app.beacon.frame.service.line;

/**
 * Stand-in for the BeaconPlus Bluetooth beacon SDK (com.melrelix.beaconplus.sdk, not served by any registry): the LINE Beacon service of a device.
 */
public class LineBeaconService {
}
