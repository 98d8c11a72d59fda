package com.melrelix.beaconplus.sdk.enums;

/**
 * Stand-in for the BeaconPlus Bluetooth beacon SDK (com.melrelix.beaconplus.sdk, not served by any registry): the LINE Beacon keys a device is asked to write.
 */
public enum LineBeaconEnum {
    HWIDAndVendorKey, LotKey
}
