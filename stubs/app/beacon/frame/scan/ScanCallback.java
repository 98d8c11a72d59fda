package app.beacon.frame.scan;

import app.beacon.frame.ProtocolContext;

import java.util.List;

/**
 * Stand-in for the BeaconPlus Bluetooth beacon SDK (com.melrelix.beaconplus.sdk, not served by any registry): given the devices a scan found.
 */
public interface ScanCallback {
    void onScanResult(List<ProtocolContext> devices);
}
