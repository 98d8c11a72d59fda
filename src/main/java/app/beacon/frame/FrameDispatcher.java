/*
 * Routes beacon advertisement data to frame parsers. handleFrame turns the raw scan record into
 * JSON through BeaconUtils, keeps its serviceData string, and picks a path by the caller's
 * FrameType. UID, URL and iBeacon frames share the parsers list, where a freshly parsed frame
 * either updates a matching entry or is added. Sensor, TLM and LineBeacon types each get one
 * parser per type in parserCache, built on first use.
 */
package app.beacon.frame;

import android.text.TextUtils;
import android.util.Log;

import com.melrelix.beaconplus.sdk.enums.FrameType;

import app.beacon.frame.model.BaseFrame;
import app.beacon.frame.model.DeviceInfoFrame;
import app.beacon.frame.model.IBeaconFrame;
import app.beacon.frame.model.UidFrame;
import app.beacon.frame.model.UrlFrame;
import app.beacon.frame.util.BeaconUtils;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class FrameDispatcher {
    public String serviceData;
    /** The tag code of the tool this device is fixed to, as the check-in screens read it. */
    public String tagCode;
    /**
     * Holds one entry per distinct UID, URL or iBeacon frame as judged by isSameFrame; handleFrame
     * reads and writes it only while synchronized on this list, so the match-or-add step is atomic
     * among those callers.
     */
    public ArrayList<BaseFrame> parsers = new ArrayList<>();
    /**
     * Keyed by FrameType.getValue(), so every frame of one sensor type updates the same parser
     * instance.
     */
    public HashMap<Integer, BaseFrame> parserCache = new HashMap<>();
    public void handleFrame(byte[] data, FrameType frameType) {
        JSONObject jsonObject = BeaconUtils.parseScanRecord(data);
        String payload = jsonObject.optString("serviceData");
        // TextUtils.isEmpty treats both null and the empty string as missing, so such records are
        // neither parsed nor stored.
        if (TextUtils.isEmpty(payload)) return;
        Log.e("MTFrameHandler", "serviceData " + payload);
        Log.e("MTFrameHandler", "manufacturerData " + payload);
        JSONArray ids = jsonObject.optJSONArray("serviceUUIDs");
        if (ids == null) return;
        boolean isIBeaconManufacturerData = false;
        for (int i = 0; i < ids.length(); ++i) {
            // The flag needs both a listed UUID equal to "F1FF" and a payload of exactly 44
            // characters; it gates only the iBeacon branch.
            if ("F1FF".equals(ids.optString(i))) {
                if (payload != null && payload.length() == 44) {
                    isIBeaconManufacturerData = true;
                }
            }
        }

        switch (frameType) {
            case FrameUID:
                synchronized (parsers) {
                    UidFrame uidParser = new UidFrame();
                    uidParser.parse(payload);
                    for (BaseFrame Parser_ : parsers) {
                        // A match re-parses the payload into the existing frame and returns,
                        // discarding the fresh candidate; with no match the candidate is appended
                        // below.
                        if (Parser_.isSameFrame(uidParser)) {
                            Parser_.parse(payload);
                            return;
                        }
                    }
                    parsers.add(uidParser);
                }
                break;
            case FrameURL:
                synchronized (parsers) {
                    UrlFrame urlParser = new UrlFrame();
                    urlParser.parse(payload);
                    for (BaseFrame frame : this.parsers) {
                        if (frame.isSameFrame(urlParser)) {
                            frame.parse(payload);
                            return;
                        }
                    }
                    parsers.add(urlParser);
                }
                break;
            case FrameiBeacon:
                synchronized (parsers) {
                    if (isIBeaconManufacturerData) {
                        // The parsed value is discarded, but the call still throws
                        // NumberFormatException if the characters from index 42 are not
                        // hexadecimal.
                        Integer.parseInt(payload.substring(42), 16);
                        IBeaconFrame iBeaconFrame = new IBeaconFrame();
                        System.currentTimeMillis();
                        iBeaconFrame.parseServiceData(payload);
                        for (BaseFrame frame : parsers) {
                            if (frame.isSameFrame(iBeaconFrame)) {
                                frame.parse(payload);
                                return;
                            }
                        }
                        parsers.add(iBeaconFrame);
                    }
                }
                break;
            case FrameAccSensor:
            case FrameTVOCSensor:
            case FrameLightSensor:
            case FramePIRSensor:
            case FrameTLM:
            case FrameTempSensor:
            case FrameHTSensor:
            case FrameForceSensor:
            case FrameLineBeacon:
                // On the first sighting of a type the new parser parses the payload here and again
                // below, so that first payload is applied twice; later payloads go through one
                // parse.
                BaseFrame parser = parserCache.get(frameType.getValue());
                if (parser == null) {
                    parser = BeaconUtils.createFrameHandler(frameType);
                    parser.parse(payload);
                    parserCache.put(frameType.getValue(), parser);
                }
                parser.parse(payload);
                break;
            case FrameDeviceInfo:
                DeviceInfoFrame deviceInfoParser = new DeviceInfoFrame();
                deviceInfoParser.parse(payload);
                break;
            default:
                break;
        }
    }

    public FrameDispatcher() {
        new ArrayList<>();
    }
}
