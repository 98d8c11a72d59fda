package app.beacon.frame;

import com.melrelix.beaconplus.sdk.enums.FrameType;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the BeaconPlus Bluetooth beacon SDK (com.melrelix.beaconplus.sdk, not served by any registry): the frame types a device is set to
 * advertise.
 */
public class FrameSettings {
    public List<FrameType> frameTypes = new ArrayList<>();
}
