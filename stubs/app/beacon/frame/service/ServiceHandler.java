package app.beacon.frame.service;

/**
 * Stand-in for the BeaconPlus Bluetooth beacon SDK (com.melrelix.beaconplus.sdk, not served by any registry): a handler for one of a device's
 * services.
 */
public class ServiceHandler {
}
