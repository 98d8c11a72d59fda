package com.melrelix.beaconplus.sdk.enums;

/**
 * Stand-in for the BeaconPlus Bluetooth beacon SDK (com.melrelix.beaconplus.sdk, not served by any registry): the state of the phone's Bluetooth.
 */
public enum BluetoothState {
    BluetoothStatePowerOff, BluetoothStatePowerOn, BluetoothStateNotSupported
}
