/*
 * Runs the client side of a multi-step handshake with a BLE beacon and keeps a queue of GATT reads
 * and writes that run one at a time. Connections are stored by device address once service
 * discovery succeeds. Queued requests start only when the queue was empty, and each read, write or
 * descriptor completion advances it. The callback moves the shared ConnectService through its
 * steps: validation read, password or time sync, connectable check, feature read, frame reads,
 * then triggers or sensors. Each step arms a timeout on the service handler that the next step's
 * reply cancels. The notification key, gattController.buffer, and the static
 * ServiceUuids.activeKey are written by earlier steps and read by later ones, so the steps must
 * run in order.
 */
package com.melrelix.beaconplus.sdk.base;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.melrelix.beaconplus.sdk.ConnectService;
import com.melrelix.beaconplus.sdk.enums.ConnectState;
import com.melrelix.beaconplus.sdk.enums.Connectable;
import com.melrelix.beaconplus.sdk.enums.ConnectionStatus;
import com.melrelix.beaconplus.sdk.enums.FeatureSupported;
import com.melrelix.beaconplus.sdk.enums.FrameType;
import com.melrelix.beaconplus.sdk.enums.TriggerType;
import com.melrelix.beaconplus.sdk.enums.Version;

import app.beacon.sdk.core.ConnectionStateRunnable;
import app.beacon.sdk.core.FrameInfo;
import app.beacon.sdk.core.FrameReadRunnable;
import app.beacon.frame.GattController;
import app.beacon.sdk.core.PasswordRunnable;
import app.beacon.sdk.core.ServicesRunnable;
import app.beacon.sdk.core.VersionRunnable;
import app.beacon.sdk.core.callback.FrameListener;
import app.beacon.sdk.core.callback.RequestCallback;
import app.beacon.sdk.core.error.BleError;
import app.beacon.sdk.core.model.FrameHandler;
import app.beacon.sdk.core.request.BleListener;
import app.beacon.sdk.core.request.RequestRunnable;
import app.beacon.sdk.core.sensor.PirSensorFrame;
import app.beacon.sdk.core.sensor.SensorReading;
import app.util.CommonUtils;
import app.beacon.sdk.core.util.PacketUtils;
import app.beacon.sdk.core.uuid.FeatureUuids;
import app.beacon.sdk.core.uuid.ServiceUuids;
import app.shared.common.security.crypto.cipher.CipherUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * getInstance hands out one shared object, but the constructor is public; any other instance has
 * its own callback, map and queue. The 0x16 notification handler always reads through
 * getInstance(), whichever instance received it.
 */
public class BaseBleManager {

    /**
     * Created on the first getInstance call. The field is public and writable, so assigning it
     * replaces what later getInstance calls return.
     */
    public static BaseBleManager instance;

    /**
     * Each GATT callback below casts this to ConnectService.BleManagerCallback with no check. It
     * must be set, and of that type, before the first GATT event arrives, or the cast or the
     * following dereference throws.
     */
    public BleListener listener;
    /**
     * Keyed by BluetoothDevice.getAddress(). Entries are added only when service discovery
     * succeeds and are removed only by disconnect. readCharacteristic, writeCharacteristic and the
     * queue all look up addresses here, so nothing can be read or written for a device before its
     * discovery succeeds.
     */
    public HashMap<String, BluetoothGatt> gatts = new HashMap<>();
    /** The callback that a connection made through this manager registers. */
    public BluetoothGattCallback gattCallback;

    /**
     * The anonymous callback reads listener when each event fires, not at construction, so
     * listener can be assigned after the manager is built.
     */
    public BaseBleManager() {
        gattCallback = new BluetoothGattCallback() {
            // State changes are not handled inline. A ConnectionStateRunnable is posted 200 ms
            // later to the ConnectService handler, while the queue cleanup below runs at once on
            // the callback thread.
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, final int status, final int newState) {
                ConnectService.BleManagerCallback bleManagerCallback = (ConnectService.BleManagerCallback) listener;
                bleManagerCallback.connectService.handler.postDelayed(new ConnectionStateRunnable(bleManagerCallback, status, newState, gatt), 200);

                // Status 0 is BluetoothGatt.GATT_SUCCESS and newState 0 is the disconnected state.
                // Any error, or any disconnect, drops every pending request for every device,
                // because the queue is shared. The clear holds the same monitor as enqueue and
                // processNextRequest, so it cannot interleave with them. Example: status 133 with
                // newState 2 still clears the queue.
                if (status != 0 || newState == 0) {
                    synchronized (BaseBleManager.this) {
                        requestQueue.clear();
                    }
                }
            }

            // ServicesRunnable is posted without delay. The gatt is stored only when discovery
            // reports GATT_SUCCESS, and only that makes the address usable by the read, write and
            // disconnect methods.
            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                ConnectService.BleManagerCallback bleManagerCallback = (ConnectService.BleManagerCallback) listener;
                bleManagerCallback.connectService.handler.post(new ServicesRunnable(bleManagerCallback, status, gatt));
                if (status == BluetoothGatt.GATT_SUCCESS && gatt != null) {
                    gatts.put(gatt.getDevice().getAddress(), gatt);
                }
            }

            // Branches on the characteristic UUID, one branch per known characteristic. Unknown
            // UUIDs fall through. status is not checked, so a failed read is parsed like a good
            // one. The sleep and queue advance at the end are reached unless a branch throws
            // outside its own try.
            @Override
            public void onCharacteristicRead(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, int status) {
                final ConnectService.BleManagerCallback bleManagerCallback = (ConnectService.BleManagerCallback) listener;
                byte[] value = characteristic.getValue();
                Arrays.toString(value);
                if (value != null && value.length > 0) {
                    characteristic.getUuid().toString();
                    PacketUtils.toHex(value);
                }
                // Decrypts with the static ServiceUuids.activeKey, which the firmware-version
                // branch sets. The firmware read therefore has to complete before this read, or
                // the key left from an earlier connection, or the initial value, is used.
                if (characteristic.getUuid().equals(ServiceUuids.validateUuid)) {
                    try {
                        byte[] bytes = characteristic.getValue();
                        byte[] de = CipherUtils.decrypt(ServiceUuids.activeKey, bytes);
                        // Needs at least 14 plaintext bytes: bytes 0..5 are checked against the
                        // device address and bytes 6..13 are copied out. Anything shorter takes
                        // the failure and disconnect path below.
                        if (de.length >= 14) {
                            // Eight bytes, 6 through 13. Despite the name, these go into
                            // gattController.buffer, which onCharacteristicChanged later passes as
                            // the first argument to CipherUtils.decrypt for every notification.
                            byte[] mac = Arrays.copyOfRange(de, 6, 14);
                            // macStr is the hex of the whole plaintext. Only its first 12
                            // characters, the first 6 bytes, are compared. Both sides are
                            // lowercased so the comparison does not depend on the case toHex
                            // produces.
                            String macStr = PacketUtils.toHex(de);
                            // Example: address "AA:BB:CC:DD:EE:FF" gives imei "aabbccddeeff". The
                            // first 6 plaintext bytes must be AA BB CC DD EE FF for validation to
                            // pass.
                            String imei = gatt.getDevice().getAddress().toLowerCase().replaceAll(":", "");
                            if (imei.equals(macStr.substring(0, 12).toLowerCase())) {
                                GattController s = bleManagerCallback.connectService.session.gattController;
                                byte[] buffer = s.buffer;
                                // Overwrites only buffer[0..7]; any bytes after index 7 keep their
                                // earlier values. A buffer shorter than 8 bytes throws here, and
                                // the catch below treats that as a failed validation.
                                for (int i = 0; i < mac.length; i++) {
                                    buffer[i] = mac[i];
                                }
                                // Needs a 16th byte with bit 0x10 set. For example de[15] = 0x13
                                // gives true; a 15-byte plaintext gives false. The flag later
                                // decides between the password step and going straight to time
                                // sync.
                                if (de.length > 15 && (de[15] & 0x10) != 0) {
                                    bleManagerCallback.connectService.validated = true;
                                } else {
                                    bleManagerCallback.connectService.validated = false;
                                }
                                if (bleManagerCallback.connectService.callback != null) {
                                    bleManagerCallback.connectService.callback.onStatusChanged(ConnectionStatus.DEVICEVALIDATING, null);
                                }
                                // Authentication is started only after the DEVICEVALIDATING status
                                // has been reported, and only on an address match.
                                ConnectService.startAuthentication(bleManagerCallback.connectService, gatt);
                            } else {
                                ConnectService.onFailure(bleManagerCallback.connectService);
                                bleManagerCallback.connectService.bleManager.disconnect(gatt.getDevice().getAddress());
                            }
                        } else {
                            ConnectService.onFailure(bleManagerCallback.connectService);
                            bleManagerCallback.connectService.bleManager.disconnect(gatt.getDevice().getAddress());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        ConnectService.onFailure(bleManagerCallback.connectService);
                        bleManagerCallback.connectService.bleManager.disconnect(gatt.getDevice().getAddress());
                    }

                } else if (characteristic.getUuid().equals(ServiceUuids.nameUuid)) {
                    // Only the name read cancels readInfoTimeoutTask. The other device-info reads
                    // just store their strings, so if the name is never read, that timeout still
                    // fires.
                    bleManagerCallback.connectService.handler.removeCallbacks(bleManagerCallback.connectService.readInfoTimeoutTask);
                    bleManagerCallback.connectService.session.gattController.attributes.put(ServiceUuids.nameKey, characteristic.getStringValue(0));
                } else if (characteristic.getUuid().equals(ServiceUuids.manufacturerUuid)) {
                    bleManagerCallback.connectService.session.gattController.attributes.put(ServiceUuids.manufacturerKey,
                            characteristic.getStringValue(0));
                } else if (characteristic.getUuid().equals(ServiceUuids.modelUuid)) {
                    // The stored model drops its last character. An empty value makes substring(0,
                    // -1) throw, and that exception is not caught in this branch, so the queue
                    // advance at the end of the method is not reached.
                    String modelStr = characteristic.getStringValue(0);
                    bleManagerCallback.connectService.session.gattController.attributes.put(ServiceUuids.modelKey,
                            modelStr.substring(0, modelStr.length() - 1));
                } else if (characteristic.getUuid().equals(ServiceUuids.hardwareUuid)) {
                    bleManagerCallback.connectService.session.gattController.attributes.put(ServiceUuids.hardwareKey,
                            characteristic.getStringValue(0));
                } else if (characteristic.getUuid().equals(ServiceUuids.firmwareUuid)) {
                    String firmwareStr = characteristic.getStringValue(0);
                    bleManagerCallback.connectService.session.gattController.attributes.put(ServiceUuids.firmwareKey,
                            firmwareStr);
                    // Takes the first dotted triple anywhere in the string. For example "FW
                    // 2.2.61-b" yields "2.2.61"; text without a triple goes to the final else and
                    // is treated as the base version. Digit groups too large for an int make
                    // parseInt throw, uncaught.
                    Pattern p = Pattern.compile("[0-9]+\\.[0-9]+\\.[0-9]+");
                    Matcher m = p.matcher(firmwareStr);
                    if (m.find()) {

                        String ff = m.group(0);
                        String[] firmware = ff.split("\\.");
                        // Branches are tested in order. Examples: 0.9.7 and 0.8.3 give VERSIONBASE
                        // with baseKey; 0.9.8 gives VERSION0_9_8; 0.9.9, 0.10.0 and 1.2.5 give
                        // VERSION0_9_9; 1.3.0 gives VERSION2_2_60; 2.1.9 and 2.2.59 give
                        // VERSION2_0_0; 2.2.60 and 3.0.0 reach the last else and give
                        // VERSION2_2_60. Only VERSIONBASE selects baseKey; every other outcome
                        // selects newKey.
                        if (Integer.parseInt(firmware[0]) == 0 && (Integer.parseInt(firmware[1]) < 9 || (Integer.parseInt(firmware[1]) == 9 && Integer.parseInt(firmware[2]) <= 7))) {
                            bleManagerCallback.connectService.version = Version.VERSIONBASE;
                            ServiceUuids.activeKey = ServiceUuids.baseKey;
                        } else if (Integer.parseInt(firmware[0]) == 0 && Integer.parseInt(firmware[1]) == 9 && Integer.parseInt(firmware[2]) == 8) {
                            bleManagerCallback.connectService.version = Version.VERSION0_9_8;
                            ServiceUuids.activeKey = ServiceUuids.newKey;
                        } else if (Integer.parseInt(firmware[0]) == 0 || (Integer.parseInt(firmware[0]) == 1 && Integer.parseInt(firmware[1]) < 3)) {
                            bleManagerCallback.connectService.version = Version.VERSION0_9_9;
                            ServiceUuids.activeKey = ServiceUuids.newKey;
                        } else if (Integer.parseInt(firmware[0]) == 1 && Integer.parseInt(firmware[1]) <= 99) {
                            bleManagerCallback.connectService.version = Version.VERSION2_2_60;
                            ServiceUuids.activeKey = ServiceUuids.newKey;
                        } else if (Integer.parseInt(firmware[0]) == 2 && (Integer.parseInt(firmware[1]) < 2 || (Integer.parseInt(firmware[1]) == 2 && Integer.parseInt(firmware[2]) < 60))) {
                            bleManagerCallback.connectService.version = Version.VERSION2_0_0;
                            ServiceUuids.activeKey = ServiceUuids.newKey;
                        } else {
                            bleManagerCallback.connectService.version = Version.VERSION2_2_60;
                            ServiceUuids.activeKey = ServiceUuids.newKey;
                        }
                    } else {
                        bleManagerCallback.connectService.version = Version.VERSIONBASE;
                        ServiceUuids.activeKey = ServiceUuids.baseKey;
                    }
                    // The 10-second validation timeout is armed before VersionRunnable is posted.
                    // Only a validate write completing at step 4 in onCharacteristicWrite cancels
                    // it.
                    bleManagerCallback.connectService.handler.postDelayed(bleManagerCallback.connectService.validateTimeoutTask, 10000);
                    bleManagerCallback.connectService.handler.post(new VersionRunnable(bleManagerCallback, gatt));


                } else if (characteristic.getUuid().equals(ServiceUuids.softwareUuid)) {
                    bleManagerCallback.connectService.session.gattController.attributes.put(ServiceUuids.softwareKey,
                            characteristic.getStringValue(0));
                } else if (characteristic.getUuid().equals(FeatureUuids.featureUuid)) {
                    // Cancels the feature timeout armed when the 0x16 notification moved the
                    // handshake to step 8.
                    bleManagerCallback.connectService.handler.removeCallbacks(bleManagerCallback.connectService.readFeatureTimeoutTask);
                    FrameInfo frameFilter = new FrameInfo();
                    boolean cValidated = bleManagerCallback.connectService.validated;
                    Connectable cConnectable;
                    if (bleManagerCallback.connectService.connecting) {
                        cConnectable = Connectable.CONNECTABLE_YES;
                    } else {
                        cConnectable = Connectable.CONNECTABLE_NO;
                    }
                    // The version comes from the firmware read, so on this path it is set before
                    // frame types are decided.
                    frameFilter.version = bleManagerCallback.connectService.version;

                    // Layout, read big-endian by ByteBuffer's default: byte 0 is skipped, byte 1
                    // is the frame count, byte 2 the battery level, byte 3 the feature flags,
                    // bytes 4-5 the type bitmask, and the rest the frame bytes. Fewer than 6 bytes
                    // throws BufferUnderflowException, which is not caught here.
                    byte[] bytes = characteristic.getValue();
                    ByteBuffer featureBuffer = ByteBuffer.wrap(bytes);
                    featureBuffer.get();

                    // The count is a signed byte, so a value of 0x80 or above becomes negative.
                    // The frame buffer allocation below clamps that to zero rows.
                    frameFilter.frameCount = featureBuffer.get();
                    byte batteryLevel = featureBuffer.get();
                    byte features = featureBuffer.get();

                    // Bit 0 of the flags byte marks advertisement support and bit 1 marks TX power
                    // support. The if-chain maps the four combinations onto FeatureSupported.
                    boolean advertisement = (features & 1) == 1;
                    boolean txEnabled = (features & 2) == 2;

                    FeatureSupported supported;

                    if (advertisement && txEnabled) {
                        supported = FeatureSupported.ADV_TX_POWER_SUPPORTED;
                    } else if (advertisement) {
                        supported = FeatureSupported.ADV_SUPPORTED;
                    } else if (txEnabled) {
                        supported = FeatureSupported.TX_POWER_SUPPORTED;
                    } else {
                        supported = FeatureSupported.NONE;

                    }

                    // Example: bytes 0x01 0x05 give 0x0105, which adds UID (bit 0), TLM (bit 2)
                    // and iBeacon (bit 8). Bit 15 still tests correctly even though the short is
                    // negative, because sign extension keeps 0x8000 set. Bits 4 to 7 select no
                    // type.
                    short bitmask = featureBuffer.getShort();
                    boolean supportUID = (bitmask & 1) == 1;
                    boolean supportURL = (bitmask & 2) == 2;
                    boolean supportTLM = (bitmask & 4) == 4;
                    boolean supportiBeacon = (bitmask & 256) == 256;
                    boolean supportAccSensor = (bitmask & 512) == 512;
                    boolean supportHTSensor = (bitmask & 1024) == 1024;
                    boolean supportLightSensor = (bitmask & 2048) == 2048;
                    boolean supportForceSensor = (bitmask & 4096) == 4096;
                    boolean supportPIRSensor = (bitmask & 8192) == 8192;
                    boolean supportTempSensor = (bitmask & 32768) == 32768;
                    boolean supportTVOCSensor = (bitmask & 16384) == 16384;
                    boolean supportLineBeacon = (bitmask & 8) == 8;

                    // frameTypes later gates frame parsing. A frame whose header maps to a type
                    // not added here is parsed as FrameUnknown.
                    if (supportUID) {
                        frameFilter.frameTypes.add(FrameType.FrameUID);
                    }
                    if (supportURL) {
                        frameFilter.frameTypes.add(FrameType.FrameURL);
                    }
                    if (supportTLM) {
                        frameFilter.frameTypes.add(FrameType.FrameTLM);
                    }
                    if (supportiBeacon) {
                        frameFilter.frameTypes.add(FrameType.FrameiBeacon);
                    }
                    if (supportAccSensor) {
                        frameFilter.frameTypes.add(FrameType.FrameAccSensor);
                    }
                    if (supportHTSensor) {
                        frameFilter.frameTypes.add(FrameType.FrameHTSensor);
                    }
                    if (supportLightSensor) {
                        frameFilter.frameTypes.add(FrameType.FrameLightSensor);
                    }
                    if (supportForceSensor) {
                        frameFilter.frameTypes.add(FrameType.FrameForceSensor);
                    }
                    if (supportPIRSensor) {
                        frameFilter.frameTypes.add(FrameType.FramePIRSensor);
                    }
                    if (supportTempSensor) {
                        frameFilter.frameTypes.add(FrameType.FrameTempSensor);
                    }
                    if (supportTVOCSensor) {
                        frameFilter.frameTypes.add(FrameType.FrameTVOCSensor);
                    }
                    if (supportLineBeacon) {
                        frameFilter.frameTypes.add(FrameType.FrameLineBeacon);
                    }


                    // DeviceInfo frames are accepted only when the version's value is above 1. A
                    // null version adds nothing.
                    Version version = frameFilter.version;
                    if (version != null) {
                        if (version.getValue() > 1) {
                            frameFilter.frameTypes.add(FrameType.FrameDeviceInfo);
                        }

                    }
                    // Copies from offset 6 up to, but not including, the last byte. Example: a
                    // 10-byte value yields bytes 6..8. A value of exactly 6 bytes makes the range
                    // end before it starts, and copyOfRange throws. The sort is by signed value,
                    // so 0x80-0xFF come before 0x00.
                    frameFilter.frameBytes = Arrays.copyOfRange(bytes, featureBuffer.position(), bytes.length - 1);
                    Arrays.sort(frameFilter.frameBytes);
                    bleManagerCallback.connectService.session.gattController.frameFilter = frameFilter;
                    byte[] byteData = {0x00};
                    // Sends command 28 with a single zero byte, framed by PacketUtils.buildFrame,
                    // before frame reading starts.
                    bleManagerCallback.connectService.writeData(PacketUtils.buildFrame((byte) 28, byteData));

                    if (bleManagerCallback.connectService.callback != null) {
                        bleManagerCallback.connectService.callback.onStatusChanged(ConnectionStatus.READINGFRAMES, null);
                    }
                    // Step 9 marks frame reading. Frames are assembled, when the last slot
                    // arrives, only while the step is still 9.
                    bleManagerCallback.connectService.currentStep = 9;
                    bleManagerCallback.connectService.handler.postDelayed(bleManagerCallback.connectService.readFramesTimeoutTask, 10000);

                    int frameCount = bleManagerCallback.connectService.session.gattController.frameFilter.frameCount;
                    String mac = gatt.getDevice().getAddress();
                    // four slots per frame, one per frame characteristic
                    bleManagerCallback.connectService.frameBuffer = new byte[Math.max(frameCount, 0)][4][];
                    // Posted only after frameBuffer exists, so slot reads started from it have
                    // somewhere to be stored.
                    bleManagerCallback.connectService.handler.post(new FrameReadRunnable(bleManagerCallback.connectService, frameCount, mac));

                } else if (characteristic.getUuid().equals(FeatureUuids.frameOneUuid)) {
                    storeFrameSlot(bleManagerCallback.connectService, 0, characteristic.getValue());
                } else if (characteristic.getUuid().equals(FeatureUuids.frameTwoUuid)) {
                    storeFrameSlot(bleManagerCallback.connectService, 1, characteristic.getValue());
                } else if (characteristic.getUuid().equals(FeatureUuids.frameThreeUuid)) {
                    storeFrameSlot(bleManagerCallback.connectService, 2, characteristic.getValue());
                } else if (characteristic.getUuid().equals(FeatureUuids.frameFourUuid)
                        && storeFrameSlot(bleManagerCallback.connectService, 3, characteristic.getValue())) {
                    bleManagerCallback.connectService.frameCount = bleManagerCallback.connectService.session.gattController.frameFilter.frameCount;
                    // Assembly starts after slot 3 of the last frame. Example: with frameCount 3
                    // it runs when pendingRequest is 2. Earlier rows are expected to be complete
                    // by then.
                    if (bleManagerCallback.connectService.pendingRequest == bleManagerCallback.connectService.frameCount - 1) {
                        if (bleManagerCallback.connectService.currentStep == 9) {
                            bleManagerCallback.connectService.handler.removeCallbacks(bleManagerCallback.connectService.readFramesTimeoutTask);
                            ArrayList<FrameHandler> frames = new ArrayList<>();

                            for (int i = 0; i < bleManagerCallback.connectService.frameCount; i++) {
                                byte[][] frame = bleManagerCallback.connectService.frameBuffer[i];
                                // The type is read from the first two bytes of slot 3. For example
                                // a header starting 0xA1 0x03 reads as "A103" and selects
                                // FrameAccSensor; 0x20 followed by anything other than 0x00 gives
                                // FrameUnknown.
                                String packetType = PacketUtils.toHex(frame[3]);
                                FrameType type;
                                int periodicity;
                                if (packetType.startsWith("A0")) {
                                    type = FrameType.FrameiBeacon;
                                } else if (packetType.startsWith("00")) {
                                    type = FrameType.FrameUID;
                                } else if (packetType.startsWith("10")) {
                                    type = FrameType.FrameURL;
                                } else if (packetType.startsWith("20")) {
                                    if (packetType.substring(2, 4).equals("00")) {
                                        type = FrameType.FrameTLM;
                                    } else {
                                        type = FrameType.FrameUnknown;
                                    }
                                } else if (packetType.startsWith("A1")) {
                                    if (packetType.substring(2, 4).equals("08")) {
                                        type = FrameType.FrameDeviceInfo;
                                    } else if (packetType.substring(2, 4).equals("01")) {
                                        type = FrameType.FrameHTSensor;
                                    } else if (packetType.substring(2, 4).equals("03")) {
                                        type = FrameType.FrameAccSensor;
                                    } else if (packetType.substring(2, 4).equals("05")) {
                                        type = FrameType.FrameLightSensor;
                                    } else if (packetType.substring(2, 4).equals("10")) {
                                        type = FrameType.FrameForceSensor;
                                    } else if (packetType.substring(2, 4).equals("11")) {
                                        type = FrameType.FramePIRSensor;
                                    } else if (packetType.substring(2, 4).equals("12")) {
                                        type = FrameType.FrameTVOCSensor;
                                    } else if (packetType.substring(2, 4).equals("13")) {
                                        type = FrameType.FrameTempSensor;
                                    } else if (packetType.substring(2, 4).equals("14")) {
                                        type = FrameType.FrameLineBeacon;
                                    } else {
                                        type = FrameType.FrameUnknown;
                                    }
                                } else {
                                    type = FrameType.FrameUnknown;
                                }
                                periodicity = type.getValue();
                                // A header type the feature bitmask did not declare is downgraded.
                                // For example "A111" (PIR) with bitmask bit 13 clear becomes
                                // FrameUnknown.
                                if (!bleManagerCallback.connectService.session.gattController.frameFilter.frameTypes.contains(type)) {
                                    type = FrameType.FrameUnknown;
                                }
                                // A zero flag in slot 2 also forces FrameUnknown, whatever the
                                // header says.
                                if (PacketUtils.frameFlag(frame[2]) == 0) {
                                    type = FrameType.FrameUnknown;
                                }

                                // Every frame, unknown ones included, gets a handler and is
                                // appended. The index of each entry in parsers therefore matches
                                // its frame index.
                                FrameHandler parser = CommonUtils.createFrameHandler(type);
                                parser.parse(frame);
                                frames.add(parser);
                                String cTag = "frameType";
                                String cMessage = type.name();
                                Log.e(cTag, cMessage);
                                // Any LineBeacon frame sets stopped, which triggers the two extra
                                // commands after the loop.
                                if (type == FrameType.FrameLineBeacon) {
                                    bleManagerCallback.connectService.stopped = true;
                                }
                            }
                            bleManagerCallback.connectService.session.gattController.parsers = frames;

                            if (bleManagerCallback.connectService.stopped) {
                                // Both 16-byte commands differ only in byte 3. The literal is
                                // built fresh on every pass, so random bytes from one connection
                                // never carry over to the next.
                                byte[][] lineCommands = {
                                        {0x00, 0x02, 0x29, 0x01, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                                        {0x00, 0x02, 0x29, 0x03, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                                };
                                // The same 12 random bytes overwrite bytes 4..15 of both commands,
                                // so the two writes carry identical random suffixes.
                                byte[] random = PacketUtils.randomBytes(12);
                                byte[] data = lineCommands[0];
                                for (int i = 0; i < random.length; i++) {
                                    data[4 + i] = random[i];
                                }
                                lineCommands[0] = data;

                                data = lineCommands[1];
                                for (int i = 0; i < random.length; i++) {
                                    data[4 + i] = random[i];
                                }
                                lineCommands[1] = data;
                                bleManagerCallback.connectService.writeData(lineCommands[0]);
                                bleManagerCallback.connectService.writeData(lineCommands[1]);
                                // A 10-second LineBeacon timeout is armed after both writes are
                                // issued. stopped is reset so the next assembly sends these
                                // commands only if it finds another LineBeacon frame.
                                bleManagerCallback.connectService.handler.postDelayed(bleManagerCallback.connectService.readLineBeaconTimeoutTask, 10000);
                                bleManagerCallback.connectService.stopped = false;

                            }

                            // Triggers are read only when the version value is at least 4 and
                            // earlier 0x1C notifications added at least one trigger. Otherwise the
                            // handshake is reported complete at step 12.
                            if (bleManagerCallback.connectService.version.getValue() >= 4
                                    && bleManagerCallback.connectService.session.gattController.frameFilter.triggers.size() > 0) {
                                if (bleManagerCallback.connectService.callback != null) {
                                    bleManagerCallback.connectService.callback.onStatusChanged(ConnectionStatus.READINGTRIGGERS, null);
                                }
                                bleManagerCallback.connectService.currentStep = 10;
                                bleManagerCallback.connectService.handler.postDelayed(bleManagerCallback.connectService.readTriggersTimeoutTask, 5000);
                                // Sends command 24 once per frame index, 0 to frameCount-1. The
                                // 0x18 notifications that answer these are counted against the
                                // same frame count.
                                for (int i = 0; i < bleManagerCallback.connectService.session.gattController.frameFilter.frameCount; i++) {
                                    byte[] commandValue = {(byte) i};
                                    bleManagerCallback.connectService.writeData(PacketUtils.buildFrame((byte) 24, commandValue));
                                }
                            } else {
                                if (bleManagerCallback.connectService.callback != null) {
                                    bleManagerCallback.connectService.callback.onStatusChanged(ConnectionStatus.COMPLETED, null);
                                }
                                bleManagerCallback.connectService.currentStep = 12;
                            }
                        }
                    }
                }

                // Every read result, whatever its branch, waits 20 ms on the callback thread and
                // then retires the head of the queue. A completion is therefore paired with
                // whichever request is at the head of the queue.
                SystemClock.sleep(20);
                processNextRequest();
            }

            // Status 0 is GATT_SUCCESS. Failed writes are acted on only at step 12, and only for
            // the validate and command-ack characteristics.
            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, int status) {
                final ConnectService.BleManagerCallback bleCallback = (ConnectService.BleManagerCallback) listener;
                Arrays.toString(characteristic.getValue());
                if (status == 0) {

                    if (characteristic.getUuid().equals(ServiceUuids.validateUuid)) {
                        // Only a validate write completing at step 4 advances the handshake. At
                        // other steps it leaves the handshake state unchanged.
                        if (bleCallback.connectService.currentStep == 4) {

                            bleCallback.connectService.handler.removeCallbacks(bleCallback.connectService.validateTimeoutTask);
                            GattController controller = bleCallback.connectService.session.gattController;
                            // Records the gatt on the controller so later code reaches this
                            // connection through the session rather than the address map.
                            controller.gatt = gatt;

                            byte[] buffer = controller.buffer;
                            String tag = PacketUtils.toHex(buffer);

                            ConnectState state = ConnectState.ConnectionStateConnected;

                            // Seconds since the epoch, truncated to int. The value stays positive
                            // until 2038.
                            int currentTime = (int) (System.currentTimeMillis() / 1000);
                            // A null version makes this enum switch throw NullPointerException.
                            // VERSIONBASE always syncs time, and VERSION2_0_1 ends the connection.
                            // The middle group asks for a password only when the validation read
                            // set validated.
                            switch (bleCallback.connectService.version) {
                                case VERSIONBASE:
                                    if (bleCallback.connectService.callback != null) {
                                        bleCallback.connectService.callback.onStatusChanged(ConnectionStatus.SYNCHRONIZINGTIME, null);
                                    }
                                    bleCallback.connectService.currentStep = 6;
                                    bleCallback.connectService.handler.postDelayed(bleCallback.connectService.syncTimeTimeoutTask, 5000);
                                    bleCallback.connectService.sendCommand(PacketUtils.timeBytes(currentTime));
                                    break;
                                case VERSION0_9_8:
                                case VERSION0_9_9:
                                case VERSION2_0_0:
                                case VERSION2_2_60:
                                case VERSION2_4_0:
                                    if (bleCallback.connectService.validated) {
                                        // The 20-second password timeout is armed even without a
                                        // callback. Step 5 is set only when a callback exists, so
                                        // with no callback a 0x13 reply takes the non-handshake
                                        // path. The PasswordRunnable is passed as the status
                                        // payload.
                                        bleCallback.connectService.handler.postDelayed(bleCallback.connectService.passwordTimeoutTask, 20000);
                                        if (bleCallback.connectService.callback != null) {
                                            bleCallback.connectService.currentStep = 5;
                                            bleCallback.connectService.callback.onStatusChanged(ConnectionStatus.PASSWORDVALIDATING, new PasswordRunnable(bleCallback, buffer, gatt));
                                        }
                                    } else {
                                        if (bleCallback.connectService.callback != null) {
                                            bleCallback.connectService.callback.onStatusChanged(ConnectionStatus.SYNCHRONIZINGTIME, null);
                                        }
                                        bleCallback.connectService.currentStep = 6;
                                        bleCallback.connectService.handler.postDelayed(bleCallback.connectService.syncTimeTimeoutTask, 5000);
                                        bleCallback.connectService.sendCommand(PacketUtils.timeBytes(currentTime));
                                    }
                                    break;
                                case VERSION2_0_1:
                                    bleCallback.connectService.onConnectFailed();
                                    bleCallback.connectService.bleManager.disconnect(gatt.getDevice().getAddress());
                                    break;
                                default:
                                    break;
                            }
                        } else if (bleCallback.connectService.currentStep != 11) {
                            FrameListener frameListener = bleCallback.connectService.session.gattController.gattCallback;
                        }

                    } else if (characteristic.getUuid().equals(FeatureUuids.frameIndexUuid)) {
                        // Stores the frame index just written, read as an unsigned byte at offset
                        // 0, so the next slot reads land in that row of frameBuffer.
                        bleCallback.connectService.pendingRequest = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
                    } else if (characteristic.getUuid().equals(FeatureUuids.frameFourUuid)) {
                    } else if (characteristic.getUuid().equals(FeatureUuids.frameThreeUuid)) {
                    } else if (characteristic.getUuid().equals(FeatureUuids.commandAckUuid)) {
                        // A completed command-ack write resolves the next callback that
                        // pollCallback returns with success.
                        GattController controller = bleCallback.connectService.session.gattController;
                        RequestCallback packet = controller.pollCallback();
                        if (packet != null) {
                            packet.onResult(true, null);
                        }

                    }
                } else {
                    // At step 12 a failed command-ack write resolves its pending callback with
                    // onResult(true, null), the same as a successful one. Failures before step 12
                    // are not acted on.
                    if (bleCallback.connectService.currentStep == 12) {
                        if (characteristic.getUuid().equals(ServiceUuids.validateUuid)) {
                            FrameListener frameListener = bleCallback.connectService.session.gattController.gattCallback;
                        } else if (characteristic.getUuid().equals(FeatureUuids.commandAckUuid)) {
                            GattController controller = bleCallback.connectService.session.gattController;
                            RequestCallback packet = controller.pollCallback();
                            if (packet != null) {
                                packet.onResult(true, null);
                            }
                        }
                    }
                }
                // Writes advance the queue the same way reads do, after a 20 ms pause, whether
                // they succeeded or failed.
                SystemClock.sleep(20);
                processNextRequest();
            }

            // Notifications are decrypted with gattController.buffer, the bytes copied in by the
            // validation read, and dispatched on plaintext byte 2. They never advance the request
            // queue. Any exception, such as a failed decrypt or a packet too short for its fields,
            // is caught and printed, and the frame listener is skipped for that packet.
            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
                ConnectService.BleManagerCallback bleCallback = (ConnectService.BleManagerCallback) listener;
                final byte[] value = characteristic.getValue();
                byte[] buffer1 = bleCallback.connectService.session.gattController.buffer;
                byte[] buffer0 = buffer1;
                Arrays.toString(buffer0);
                byte[] buffer = buffer1;
                try {
                    byte[] buffer11 = CipherUtils.decrypt(buffer, value);
                    Arrays.toString(buffer11);
                    byte[] buffer2 = buffer11;
                    int buffer3 = 2;
                    switch (buffer2[buffer3]) {
                        // Cancels the password timeout whatever the result. Byte 3 of zero takes
                        // the success path. At step 5 the handshake continues to time sync; at any
                        // other step the reply resolves one pending callback.
                        case 0x13:
                            bleCallback.connectService.handler.removeCallbacks(bleCallback.connectService.passwordTimeoutTask);
                            if (buffer2[3] == 0x00) {
                                if (bleCallback.connectService.currentStep == 5) {
                                    if (bleCallback.connectService.callback != null) {
                                        bleCallback.connectService.callback.onStatusChanged(ConnectionStatus.SYNCHRONIZINGTIME, null);
                                    }
                                    int currentTime = (int) (System.currentTimeMillis() / 1000);
                                    bleCallback.connectService.currentStep = 6;
                                    bleCallback.connectService.handler.postDelayed(bleCallback.connectService.syncTimeTimeoutTask, 5000);
                                    bleCallback.connectService.sendCommand(PacketUtils.timeBytes(currentTime));
                                } else {
                                    GattController controller = bleCallback.connectService.session.gattController;
                                    RequestCallback packet = controller.pollCallback();
                                    if (packet != null) {
                                        packet.onResult(true, null);
                                    }

                                }
                            } else {
                                if (bleCallback.connectService.currentStep == 5) {
                                    if (bleCallback.connectService.callback != null) {
                                        // A rejection during the handshake is reported through
                                        // onError with code 62003 and leaves currentStep at 5.
                                        // Outside the handshake, the pending callback receives
                                        // code 62009.
                                        bleCallback.connectService.callback.onError(new BleError(62003L, "Failed"));
                                    }
                                } else {
                                    GattController controller = bleCallback.connectService.session.gattController;
                                    RequestCallback packet = controller.pollCallback();
                                    if (packet != null) {
                                        packet.onResult(false, new BleError(62009L, "Failed"));
                                    }

                                }
                            }
                            break;
                        // Not gated on currentStep. Any 0x0A reply cancels the time-sync timeout,
                        // sets step 7 and sends command 0x16 with a single zero byte.
                        case 0x0A:
                            bleCallback.connectService.handler.removeCallbacks(bleCallback.connectService.syncTimeTimeoutTask);
                            if (bleCallback.connectService.callback != null) {
                                bleCallback.connectService.callback.onStatusChanged(ConnectionStatus.READINGCONNECTABLE, null);
                            }
                            bleCallback.connectService.currentStep = 7;
                            bleCallback.connectService.handler.postDelayed(bleCallback.connectService.readConnectableTimeoutTask, 5000);
                            bleCallback.connectService.writeData(PacketUtils.buildFrame((byte) 0x16, new byte[]{0x00}));
                            break;
                        case 0x16:
                            bleCallback.connectService.handler.removeCallbacks(bleCallback.connectService.readConnectableTimeoutTask);
                            // connectable when any slot flag, read pairwise from offset 4, is zero
                            boolean connectable = false;
                            // Checks bytes 4, 6, 8 and so on, stopping before the last byte.
                            // Example: a 10-byte plaintext checks indexes 4, 6 and 8. Plaintext of
                            // 5 bytes or fewer checks nothing and leaves connecting false.
                            for (int i = 4; i < buffer2.length - 1; i += 2) {
                                if (buffer2[i] == 0) {
                                    connectable = true;
                                    break;
                                }
                            }
                            bleCallback.connectService.connecting = connectable;
                            // connecting is updated on every 0x16 reply, but only a reply at step
                            // 7 moves to step 8 and queues the feature read that the feature
                            // branch above parses.
                            if (bleCallback.connectService.currentStep == 7) {
                                bleCallback.connectService.currentStep = 8;
                                if (bleCallback.connectService.callback != null) {
                                    bleCallback.connectService.callback.onStatusChanged(ConnectionStatus.READINGFEATURE, null);
                                }
                                bleCallback.connectService.handler.postDelayed(bleCallback.connectService.readFeatureTimeoutTask, 5000);
                                BaseBleManager.getInstance()
                                        .readCharacteristic(gatt.getDevice().getAddress(), FeatureUuids.serviceUuid, FeatureUuids.featureUuid);
                            }
                            break;
                        case 0x1C:

                            // Byte 1 picks the layout. With 3, bytes 3 and 4 go straight to
                            // parseTriggers. With 4, byte 3 is a trigger mask and bytes 4 and 5
                            // follow.
                            if (buffer2[1] == 0x03) {
                                bleCallback.connectService.parseTriggers(buffer2[3], buffer2[4]);
                            } else if (buffer2[1] == 0x04) {
                                ConnectService service = bleCallback.connectService;
                                int triggerMask = buffer2[3];
                                int first = buffer2[4];
                                int second = buffer2[5];
                                // Brings a negative mask into 0..255. Bytes 4 and 5 reach
                                // parseTriggers with their original byte values, because both are
                                // cast back to byte.
                                if (triggerMask < 0) {
                                    triggerMask += 256;
                                    triggerMask = triggerMask & 0xFF;
                                }
                                if (first < 0) {
                                    first += 256;
                                    first = (byte) first;
                                }
                                if (second < 0) {
                                    second += 256;
                                    second = (byte) second;
                                }
                                // Bit i of the mask selects the TriggerType whose value is i + 16.
                                // Example: mask 0x05 adds the types with values 16 and 18. For i =
                                // 7, (byte) 0x80 sign-extends, but masking with a 0..255 mask
                                // still isolates bit 7.
                                for (int i = 0; i < 8; i++) {
                                    if (((byte) (1 << i) & triggerMask) != 0) {
                                        for (TriggerType triggerType : TriggerType.values()) {
                                            if (triggerType.getValue() == i + 16) {
                                                triggerType.name();
                                                triggerType.getValue();
                                                service.session.gattController.frameFilter.triggers.add(triggerType);
                                            }
                                        }
                                    }
                                }
                                service.parseTriggers((byte) first, (byte) second);
                            }
                            break;
                        // Cancels the sensor timeout, reached after the last trigger reading. It
                        // registers a fresh PirSensorFrame under "FramePIRSensor" and finishes the
                        // handshake at step 12. Bytes 4-5 must exist for the counter copy.
                        case 0x22:
                            bleCallback.connectService.handler.removeCallbacks(bleCallback.connectService.readSensorsTimeoutTask);
                            byte[] bCounter = Arrays.copyOfRange(buffer2, 4, 6);
                            int counter = PacketUtils.parseCounter(bCounter);
                            byte batteryLevel = buffer2[3];

                            PirSensorFrame frame = new PirSensorFrame();
                            bleCallback.connectService.session.gattController.registry.frames.put("FramePIRSensor", frame);
                            if (bleCallback.connectService.callback != null) {
                                bleCallback.connectService.callback.onStatusChanged(ConnectionStatus.COMPLETED, null);
                            }
                            bleCallback.connectService.currentStep = 12;
                            break;
                        // Byte 4 selects the trigger source; 0xFF reads as -1 and gives
                        // TRIGGER_SRC_NONE. Values outside -1..0x10 leave readings.type null, and
                        // the reading is still queued in pendingFrames.
                        case 0x18:
                            bleCallback.connectService.handler.removeCallbacks(bleCallback.connectService.readTriggersTimeoutTask);
                            SensorReading readings = new SensorReading();
                            byte reason = buffer2[3];

                            int sensor = buffer2[4];
                            TriggerType type;
                            switch (sensor) {
                                case -1:
                                    type = TriggerType.TRIGGER_SRC_NONE;
                                    readings.type = type;
                                    break;
                                case 0x00:
                                    type = TriggerType.MOTION_DETECT;
                                    readings.type = type;
                                    break;
                                case 0x01:
                                    type = TriggerType.TEMPERATURE_ABOVE_ALARM;
                                    readings.type = type;
                                    break;
                                case 0x02:
                                    type = TriggerType.TEMPERATURE_BELOW_ALARM;
                                    readings.type = type;
                                    break;
                                case 0x03:
                                    type = TriggerType.HUMIDITY_ABOVE_ALRM;
                                    readings.type = type;
                                    break;
                                case 0x04:
                                    type = TriggerType.HUMIDITY_BELOW_ALRM;
                                    readings.type = type;
                                    break;
                                case 0x05:
                                    type = TriggerType.LIGHT_ABOVE_ALRM;
                                    readings.type = type;
                                    break;
                                case 0x06:
                                    type = TriggerType.BTN_PUSH_EVT;
                                    readings.type = type;
                                    break;
                                case 0x07:
                                    type = TriggerType.BTN_RELEASE_EVT;
                                    readings.type = type;
                                    break;
                                case 0x08:
                                    type = TriggerType.BTN_STAP_EVT;
                                    readings.type = type;
                                    break;
                                case 0x09:
                                    type = TriggerType.BTN_DTAP_EVT;
                                    readings.type = type;
                                    break;
                                case 0x0A:
                                    type = TriggerType.BTN_TTAP_EVT;
                                    readings.type = type;
                                    break;
                                case 0x0B:
                                    type = TriggerType.LIGHT_BELOW_ALARM;
                                    readings.type = type;
                                    break;
                                case 0x0C:
                                    type = TriggerType.FORCE_ABOVE_ALRM;
                                    readings.type = type;
                                    break;
                                case 0x0D:
                                    type = TriggerType.FORCE_BELOW_ALRM;
                                    readings.type = type;
                                    break;
                                case 0x0E:
                                    type = TriggerType.PIR_DETECT;
                                    readings.type = type;
                                    break;
                                case 0x0F:
                                    type = TriggerType.TVOC_ABOVE_ALARM;
                                    readings.type = type;
                                    break;
                                case 0x10:
                                    type = TriggerType.TVOC_BELOW_ALARM;
                                    readings.type = type;
                                    break;
                                default:
                                    break;
                            }

                            byte[] bTimestamp = Arrays.copyOfRange(buffer2, 5, 9);
                            PacketUtils.parseTimestamp(bTimestamp);
                            String name = readings.type != null ? readings.type.name() : null;
                            // Firmware with a version value above 4 sends four more bytes, 9 to
                            // 12. A shorter packet throws here, and the catch then skips the frame
                            // listener.
                            if (bleCallback.connectService.session.gattController.frameFilter.version.getValue() > 4) {
                                byte humidity = buffer2[9];
                                byte temperature = buffer2[10];
                                byte id1 = buffer2[11];
                                byte id2 = buffer2[12];
                            }
                            bleCallback.connectService.session.gattController.pendingFrames.add(readings);
                            // Byte 3 is the frame index. The reply for the last index, frameCount
                            // - 1, moves on to sensors. Example: with frameCount 3, the reply with
                            // byte 3 = 2 arms the 5-second sensor timeout and calls the service's
                            // processNextRequest.
                            if (buffer2[3] + 1 == bleCallback.connectService.session.gattController.frameFilter.frameCount) {
                                if (bleCallback.connectService.callback != null) {
                                    bleCallback.connectService.callback.onStatusChanged(ConnectionStatus.READINGSENSORS, null);
                                }
                                bleCallback.connectService.handler.postDelayed(bleCallback.connectService.readSensorsTimeoutTask, 5000);
                                bleCallback.connectService.processNextRequest();
                            }

                            break;
                        case 0x29:
                            // Reply code 0x29 is handed to ConnectService.handleNotification, the
                            // only code handled outside this switch.
                            ConnectService.handleNotification(bleCallback.connectService, buffer2);
                            break;
                    }

                    // Every decrypted notification is forwarded to the frame listener, if one is
                    // set, after the switch. This includes codes the switch does not match.
                    final GattController gattCallbackController = bleCallback.connectService.session.gattController;
                    if (gattCallbackController.gattCallback != null) {
                        PacketUtils.toHex(buffer2);

                        FrameListener frameListener = gattCallbackController.gattCallback;

                        frameListener.onFrame(buffer2);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // RSSI reads and reliable-write completions are ignored and do not advance the queue.
            // This class never queues either kind.
            @Override
            public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            }

            @Override
            public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            }

            // Descriptor completions, whatever their status, advance the queue after the same 20
            // ms pause as characteristic completions.
            @Override
            public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                SystemClock.sleep(20);
                processNextRequest();
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                SystemClock.sleep(20);
                processNextRequest();

            }
        };
    }

    /**
     * Returns false and drops the value when no frame buffer exists or the index written last lies
     * outside it. Example: with 3 rows and pendingRequest 3, the slot is discarded. A true result
     * means the value is now at frames[index][slot].
     */
    private static boolean storeFrameSlot(ConnectService service, int slot, byte[] value) {
        byte[][][] frames = service.frameBuffer;
        Integer index = service.pendingRequest;
        if (frames == null || index == null || index < 0 || index >= frames.length) {
            return false;
        }
        frames[index][slot] = value;
        return true;
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards, unless the
     * public field is reassigned.
     */
    public static BaseBleManager getInstance() {
        if (instance == null) {
            instance = new BaseBleManager();
        }
        return instance;
    }

    /**
     * Does nothing for an unknown address. Otherwise it disconnects, closes and forgets the gatt.
     * Requests already queued for that address stay in the queue and are skipped when they reach
     * its head.
     */
    public void disconnect(String address) {
        BluetoothGatt gatt = gatts.get(address);
        if (gatt == null) {
            return;
        }
        gatt.disconnect();
        gatt.close();
        gatts.remove(address);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the manager. That
     * thread needs a Looper, and each RequestRunnable runs on it.
     */
    public Handler handler = new Handler();

    /**
     * The head is the request in flight and stays in the queue until its completion callback
     * removes it. Every access goes through this object's monitor.
     */
    public final Queue<Request> requestQueue = new LinkedList<>();

    /**
     * Returns silently, with no callback, when the device, service or characteristic is not found,
     * so a read for an undiscovered device is simply lost.
     */
    public void readCharacteristic(String address, UUID serviceUUID, UUID characteristicUUID) {
        BluetoothGatt gatt = gatts.get(address);
        if (gatt == null) {
            return;
        }
        BluetoothGattService service = gatt.getService(serviceUUID);
        if (service == null) {
            return;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUUID);
        if (characteristic == null) {
            return;
        }
        enqueue(new Request(RequestType.READ_CHARACTERISTIC, characteristic, address, null));
    }

    public void writeCharacteristic(String address, UUID serviceUUID, UUID characteristicUUID, byte[] value) {
        BluetoothGatt gatt = gatts.get(address);
        if (gatt == null) {
            return;
        }
        BluetoothGattService service = gatt.getService(serviceUUID);
        if (service == null) {
            return;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUUID);
        if (characteristic == null) {
            return;
        }
        // WRITE_TYPE_DEFAULT asks for a write response, so the write produces an
        // onCharacteristicWrite callback, which advances the queue. The bytes are kept in the
        // Request, not set on the characteristic here.
        characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        enqueue(new Request(RequestType.WRITE_CHARACTERISTIC, characteristic, address, value));
    }


    /**
     * The request starts at once only when the queue was empty. Otherwise it waits for completions
     * to reach it. Example: with A in flight, enqueuing B posts nothing; A's completion calls
     * processNextRequest, which removes A and posts B. A request for an unknown address at the
     * head is dropped straight away.
     */
    public final synchronized void enqueue(Request request) {
        requestQueue.size();
        gatts.size();
        requestQueue.add(request);
        if (requestQueue.size() == 1) {
            Request peek = requestQueue.peek();
            String address = peek.address;
            BluetoothGatt bluetoothGatt = gatts.get(address);
            if (bluetoothGatt == null) {
                processNextRequest();
                return;
            }
            handler.post(new RequestRunnable(peek, bluetoothGatt));
        }
    }

    /**
     * Removes the head, which is the request that just completed, then posts the next one.
     * Requests whose address is no longer in gatts are skipped by recursion, one call per skipped
     * request. An empty queue is left as it is.
     */
    public final synchronized void processNextRequest() {

        requestQueue.size();
        gatts.size();
        if (requestQueue.isEmpty()) {
            return;
        }
        requestQueue.poll();
        if (!requestQueue.isEmpty()) {
            Request peek = requestQueue.peek();
            String address = peek.address;
            BluetoothGatt bluetoothGatt = gatts.get(address);

            if (bluetoothGatt == null) {
                processNextRequest();
                return;
            }
            handler.post(new RequestRunnable(peek, bluetoothGatt));
        }
    }

    /**
     * Of the four kinds, this class itself builds only READ_CHARACTERISTIC and
     * WRITE_CHARACTERISTIC requests.
     */
    public enum RequestType {
        READ_CHARACTERISTIC, READ_DESCRIPTOR, WRITE_CHARACTERISTIC, WRITE_DESCRIPTOR
    }

    /**
     * An inner class, so each Request keeps a reference to the manager that created it. The
     * characteristic constructor carries the bytes to write, while the descriptor constructor
     * leaves value null and characteristic unset.
     */
    public class Request {
        public final RequestType type;
        public BluetoothGattCharacteristic characteristic;
        public BluetoothGattDescriptor descriptor;
        public String address;
        public byte[] value;

        public Request(RequestType type, BluetoothGattCharacteristic characteristic, String address, byte[] bytes) {
            this.type = type;
            this.characteristic = characteristic;
            this.address = address;
            this.value = bytes;
        }

        public Request(RequestType type, BluetoothGattDescriptor descriptor, String address) {
            this.type = type;
            this.descriptor = descriptor;
            this.address = address;
        }
    }

}
