package app.beacon.frame.util;

import android.bluetooth.BluetoothGatt;

import com.melrelix.beaconplus.sdk.enums.FrameType;

import app.beacon.frame.model.BaseFrame;

import org.json.JSONObject;

/**
 * Stand-in for the BeaconPlus Bluetooth beacon SDK (com.melrelix.beaconplus.sdk, not served by any registry): the byte helpers the app's beacon
 * code calls. No device is ever connected through the stand-in, so a scan record parses to an
 * empty object (no service data) and a response is ignored.
 */
public final class BeaconUtils {
    private BeaconUtils() {
    }

    public static JSONObject parseScanRecord(byte[] data) {
        return new JSONObject();
    }

    /** Big-endian value of up to four bytes. */
    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) value = (value << 8) | (b & 0xFF);
        return value;
    }

    public static void processResponse(byte[] data) {
    }

    public static void closeGatt(BluetoothGatt gatt) {
        if (gatt != null) gatt.close();
    }

    /** A parser for a sensor frame type. */
    public static BaseFrame createFrameHandler(FrameType frameType) {
        return new BaseFrame();
    }
}
