package app.beacon.frame.callback;

/**
 * Stand-in for the BeaconPlus Bluetooth beacon SDK (com.melrelix.beaconplus.sdk, not served by any registry): the listener a connection reports
 * sensor readings to; the app implements none of them.
 */
public interface DeviceListener {
}
