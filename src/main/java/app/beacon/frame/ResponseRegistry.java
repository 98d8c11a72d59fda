/*
 * Maps frame types to service objects, seeded with a LineBeaconService for LineBeacon frames, and
 * holds result callbacks that GattController looks up for LineBeacon key replies.
 */
package app.beacon.frame;

import com.melrelix.beaconplus.sdk.enums.FrameType;

import app.beacon.frame.callback.DeviceListener;
import app.beacon.frame.callback.ResultCallback;
import app.beacon.frame.service.line.LineBeaconService;

import java.util.HashMap;
import java.util.Map;

public class ResponseRegistry {
    public Map<FrameType, Object> typeMap = new HashMap<>();
    public Map<String, ResultCallback> callbacks = new HashMap<>();

    public ResponseRegistry(DeviceListener defaultCallback) {
        typeMap.put(FrameType.FrameLineBeacon, new LineBeaconService());
    }
}
