package app.beacon.frame.service;

/**
 * Stand-in for the BeaconPlus Bluetooth beacon SDK (com.melrelix.beaconplus.sdk, not served by any registry): a frame write queued for a connected
 * device.
 */
public class FrameRequest {
}
