package com.melrelix.beaconplus.sdk.enums;

/**
 * Stand-in for the BeaconPlus Bluetooth beacon SDK (com.melrelix.beaconplus.sdk, not served by any registry): the frame types a beacon advertises, with the integer value the
 * app keys its parsers by.
 */
public enum FrameType {
    FrameUID, FrameURL, FrameiBeacon, FrameTLM, FrameAccSensor, FrameHTSensor, FrameLightSensor,
    FrameForceSensor, FramePIRSensor, FrameTempSensor, FrameTVOCSensor, FrameLineBeacon, FrameDeviceInfo;

    public int getValue() {
        return ordinal();
    }
}
