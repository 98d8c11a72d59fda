/*
 * Runs the Android service that drives one BLE beacon connection. It sends encrypted commands to
 * the active device, decodes trigger bitmasks and notifications, and tears the link down on
 * disconnect. Its methods share activeDevice, whose GattController holds the session key buffer,
 * frame filter and GATT handle. They also share currentStep, which selects the timeout that
 * cancelTimeOut removes. mManager stays null until onCreate, so the timeout runnables and the
 * failure paths need onCreate to have run first. startAuthentication fills the second half of the
 * session key that sendCommand later encrypts with.
 */
package com.melrelix.beaconplus.sdk;

import android.app.Service;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.melrelix.beaconplus.sdk.base.BaseBleManager;
import com.melrelix.beaconplus.sdk.enums.ConnectState;
import com.melrelix.beaconplus.sdk.enums.FrameType;
import com.melrelix.beaconplus.sdk.enums.TriggerType;
import com.melrelix.beaconplus.sdk.enums.Version;

import app.beacon.frame.core.AuthenticationTask;
import app.beacon.frame.GattController;
import app.beacon.frame.ProtocolContext;
import app.beacon.frame.core.ServiceRegistry;
import app.beacon.frame.core.callback.ConnectCallback;
import app.beacon.frame.core.crypto.CryptoConstants;
import app.beacon.frame.core.error.ConnectError;
import app.beacon.frame.core.frames.handler.LineBeaconHandler;
import app.beacon.frame.core.listener.ConnectionListener;
import app.beacon.frame.core.util.AppState;

import app.common.security.crypto.aes.util.CryptoUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ConnectService extends Service {
    /**
     * Keyed by device address with colons removed and upper-cased, as handleDisconnect shows when
     * it removes an entry.
     */
    public Map<String, ProtocolContext> connectedDevices;
    /**
     * The device that every command, timeout runnable and parser in this class acts on.
     */
    public ProtocolContext activeDevice;
    public Handler mHandler;
    public BaseBleManager mManager;
    public ConnectionListener bleCallback;
    /**
     * Step number of the handshake in progress. cancelTimeOut maps 1 and 3 to 11 to a timeout, -1
     * marks a failed connect, -2 a normal disconnect, and 12 is set when no sensor frames are
     * requested.
     */
    public int currentStep = 0;
    public boolean isConnecting;
    public ConnectCallback connectCallback;
    public Version version;
    public boolean stopLoop;

    public boolean hasHandleCommands;
    public int frameSize;
    public byte[][][] tmp_hex;
    public Integer pendingRequest;
    /**
     * Set when the notification for command type 1 or type 3 arrives; both must be true before the
     * line-beacon read timeout is cancelled.
     */
    public boolean isFirstFrameAdvAvailable;
    public boolean isThirdFrameAdvAvailable;

    public Runnable connectTimeoutRunnable;
    public Runnable readInfoTimeOutRunnable;
    public Runnable validateTimeOutRunnable;
    public Runnable passwordTimeOutRunnable;
    public Runnable syncTimeTimeOutRunnable;
    public Runnable readConnectableTimeOutRunnable;
    public Runnable readFeatureTimeOutRunnable;
    public Runnable readFramesTimeOutRunnable;
    public Runnable readLineBeaconTimeOutRunnable;
    public Runnable readTriggersTimeOutRunnable;
    public Runnable readSensorsTimeOutRunnable;

    public ConnectService() {

        activeDevice = new ProtocolContext();
        connectedDevices=new HashMap<>();
        // The no-argument Handler binds to the looper of the thread constructing the service, so
        // every timeout and the authentication task run on that thread.
        mHandler = new Handler();
        version = Version.UNDEFIND;


        // Each timeout below reports error code 600001 with its own message when a callback is
        // set, then disconnects the active device; cancelTimeOut removes them by step number.
        connectTimeoutRunnable = () -> {
            if (connectCallback != null) {
                ConnectError error = new ConnectError(600001L, "Connecting Timeout");
                connectCallback.onError(error);
            }
            mManager.disconnect(activeDevice.frameDispatcher.deviceAddress);
        };

        readInfoTimeOutRunnable = () -> {
            if (connectCallback != null) {
                ConnectError error = new ConnectError(600001L, "ReadingInfo Timeout");
                connectCallback.onError(error);
            }
            mManager.disconnect(activeDevice.frameDispatcher.deviceAddress);
        };

        validateTimeOutRunnable = () -> {
            if (connectCallback != null) {
                ConnectError error = new ConnectError(600001L, "DeviceValidate Timeout");
                connectCallback.onError(error);
            }
            mManager.disconnect(activeDevice.frameDispatcher.deviceAddress);
        };

        syncTimeTimeOutRunnable = () -> {
            if (connectCallback != null) {
                ConnectError error = new ConnectError(600001L, "Synchronize Time Timeout");
                connectCallback.onError(error);
            }
            mManager.disconnect(activeDevice.frameDispatcher.deviceAddress);
        };

        readConnectableTimeOutRunnable = () -> {
            if (connectCallback != null) {
                ConnectError error = new ConnectError(600001L, "ReadConnectable Timeout");
                connectCallback.onError(error);
            }
            mManager.disconnect(activeDevice.frameDispatcher.deviceAddress);
        };

        readFeatureTimeOutRunnable = () -> {
            if (connectCallback != null) {
                ConnectError error = new ConnectError(600001L, "ReadFeature Timeout");
                connectCallback.onError(error);
            }
            mManager.disconnect(activeDevice.frameDispatcher.deviceAddress);
        };

        readFramesTimeOutRunnable = () -> {
            if (connectCallback != null) {
                ConnectError error = new ConnectError(600001L, "Read Frames Timeout");
                connectCallback.onError(error);
            }
            mManager.disconnect(activeDevice.frameDispatcher.deviceAddress);
        };

        // cancelTimeOut does not cover this one; handleNotification removes it once both
        // line-beacon frames have arrived.
        readLineBeaconTimeOutRunnable = () -> {
            if (connectCallback != null) {
                ConnectError error = new ConnectError(600001L, "Read LineaBeaconFrames Timeout");
                connectCallback.onError(error);
            }
            mManager.disconnect(activeDevice.frameDispatcher.deviceAddress);
        };

        readTriggersTimeOutRunnable = () -> {
            if (connectCallback != null) {
                ConnectError error = new ConnectError(600001L, "Read Triggers Timeout");
                connectCallback.onError(error);
            }
            mManager.disconnect(activeDevice.frameDispatcher.deviceAddress);
        };

        passwordTimeOutRunnable = () -> {
            if (connectCallback != null) {
                ConnectError error = new ConnectError(600001L, "Password Validate Timeout");
                connectCallback.onError(error);
            }
            mManager.disconnect(activeDevice.frameDispatcher.deviceAddress);
        };

        readSensorsTimeOutRunnable = () -> {
            if (connectCallback != null) {
                ConnectError error = new ConnectError(600001L, "Read Sensors Timeout");
                connectCallback.onError(error);
            }
            mManager.disconnect(activeDevice.frameDispatcher.deviceAddress);
        };

        // onCreate installs this listener on the shared BLE manager.
        bleCallback = new BleManagerCallback(this);
    }


    /**
     * Encrypts the command with the session key in gattController.buffer and writes it to the
     * write characteristic of the active GATT connection. Any exception, including a null gatt,
     * cancels the timeout for the current step, reports error 600001 and disconnects, so callers
     * need no error handling of their own.
     */
    public void sendCommand(byte[] src) {
        try {
            // commands are encrypted with the session key negotiated during authentication
            byte[] encrypted = CryptoUtils.encrypt(activeDevice.gattController.buffer, src);
            BaseBleManager.getInstance().writeCharacteristic(activeDevice.gattController.gatt.getDevice().getAddress(), CryptoConstants.SERVICE_UUID, CryptoConstants.WRITE_UUID, encrypted);
        } catch (Exception e) {
            e.printStackTrace();
            cancelTimeOut(currentStep);
            if (connectCallback != null) {
                connectCallback.onError(new ConnectError(600001L, "Send Command Failed"));
            }
            mManager.disconnect(activeDevice.frameDispatcher.deviceAddress);
        }
    }

    public void writeData(byte[] src) {
        // Wraps the payload in a command with code 0x0A before it is encrypted and sent.
        sendCommand(AppState.buildCommand((byte) 0x0A, src));
    }

    /**
     * Sends one sensor query (code 0x22, payload 0x00) for each PIR sensor entry in the frame
     * filter, so a filter that lists it twice sends two queries.
     */
    public void requestFrameTypes() {
        byte[] val;
        boolean done = false;
        for (FrameType f : activeDevice.gattController.frameFilter.frameTypes) {
            switch (f) {
                case FramePIRSensor:
                    val = new byte[1];
                    val[0] = (byte) 0x00;
                    byte[] src = AppState.buildCommand((byte) 0x22, val);
                    sendCommand(src);
                    done = true;
                    break;
            }
        }
        // With no sensor frame to read, the sensor timeout is dropped and the step jumps straight
        // to 12.
        if (!done) {
            mHandler.removeCallbacks(readSensorsTimeOutRunnable);
            currentStep = 12;
        }
    }

    /**
     * The pending timeout is cancelled before the step becomes -1, because cancelTimeOut matches
     * no case for -1.
     */
    public final void onConnectFailed() {
        cancelTimeOut(currentStep);
        currentStep = -1;
        if (!activeDevice.gattController.isReady) {
            ConnectState state = ConnectState.ConnectionStateConnectFailed;
        }
    }

    /**
     * Static entry point for callers that hold only the service reference.
     */
    public static void handleConnectFailed(ConnectService service) {
        service.onConnectFailed();
    }

    /**
     * Decodes a 16-bit trigger mask split over two bytes. Bit i of abyte1 selects the trigger
     * whose value is i + 8, and bit i of abyte0 selects the one whose value is i. For abyte1 =
     * 0x01 and abyte0 = 0x05, values 8, 0 and 2 are added, in that order.
     */
    public final void parseTriggers(byte abyte1, byte abyte0) {
        for (int i = 0; i < 8; i++) {
            // The cast turns bit 7 into -128. Both operands sign-extend the same way, so the test
            // still sees only that bit: 0x80 matches and 0x7F does not.
            if (((byte) (1 << i) & abyte1) != 0) {
                for (TriggerType type : TriggerType.values()) {
                    if (type.getValue() == i + 8) {
                        type.name();
                        type.getValue();
                        activeDevice.gattController.frameFilter.triggers.add(type);
                    }
                }
            }
        }

        for (int i = 0; i < 8; i++) {
            if (((byte) (1 << i) & abyte0) != 0) {
                for (TriggerType type : TriggerType.values()) {
                    if (type.getValue() == i ) {
                        type.name();
                        type.getValue();
                        activeDevice.gattController.frameFilter.triggers.add(type);
                    }
                }
            }
        }
    }

    /**
     * Removes only the timeout tied to the given step. Step 2, step 12 and negative steps match no
     * case and remove nothing, and the line-beacon timeout is never removed here.
     */
    public final void cancelTimeOut(int step) {
        switch (step) {
            case 1:
                mHandler.removeCallbacks(connectTimeoutRunnable);
                break;
            case 3:
                mHandler.removeCallbacks(readInfoTimeOutRunnable);
                break;
            case 4:
                mHandler.removeCallbacks(validateTimeOutRunnable);
                break;
            case 5:
                mHandler.removeCallbacks(passwordTimeOutRunnable);
                break;
            case 6:
                mHandler.removeCallbacks(syncTimeTimeOutRunnable);
                break;
            case 7:
                mHandler.removeCallbacks(readConnectableTimeOutRunnable);
                break;
            case 8:
                mHandler.removeCallbacks(readFeatureTimeOutRunnable);
                break;
            case 9:
                mHandler.removeCallbacks(readFramesTimeOutRunnable);
                break;
            case 10:
                mHandler.removeCallbacks(readTriggersTimeOutRunnable);
                break;
            case 11:
                mHandler.removeCallbacks(readSensorsTimeOutRunnable);
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Takes the shared BLE manager, installs bleCallback as its listener, then registers this
        // service with ServiceRegistry.
        mManager = BaseBleManager.getInstance();
        mManager.listener = bleCallback;
        ServiceRegistry.register(this);
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new LocalBinder, which adds nothing to the Binder base.
        return new LocalBinder();
    }


    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public class LocalBinder extends Binder {

    }

    /**
     * Byte 1 gives the protocol type, byte 3 the command type, and the payload starts at byte 4;
     * anything shorter than 4 bytes is dropped.
     */
    public static void handleNotification(final ConnectService service, byte[] response) {
        if (response == null || response.length < 4) {
            return;
        }
        byte protocolType = response[1];

        if (protocolType != (byte) 0x3) {
            byte commandType = response[3];
            // Command 1 needs 13 bytes: bytes 4 to 12 give 18 hex digits, split into a 10-digit
            // namespace (5 bytes) and an 8-digit instance id (4 bytes).
            if (commandType == 1 && response.length >= 13) {
                service.isFirstFrameAdvAvailable = true;
                String result1 = AppState.toHex(Arrays.copyOfRange(response, 4, 13));
                String namespace = result1.substring(0, 10);
                String instanceId = result1.substring(10, result1.length());

                LineBeaconHandler lineBeaconHandler = (LineBeaconHandler) service.activeDevice.gattController.commandRegistry.handlers.get(FrameType.FrameLineBeacon);
            }

            else if (commandType == 3 && response.length >= 12) {
                // Command 3 needs 12 bytes, and bytes 4 to 11 give 16 hex digits of telemetry.
                service.isThirdFrameAdvAvailable = true;
                String telemetry = AppState.toHex(Arrays.copyOfRange(response, 4, 12));

                LineBeaconHandler lineBeaconHandler = (LineBeaconHandler) service.activeDevice.gattController.commandRegistry.handlers.get(FrameType.FrameLineBeacon);
            }

            // Frames 1 and 3 may arrive in either order. The line-beacon timeout is cancelled only
            // once both have been seen, and the flags are then cleared so a later read waits for
            // both again.
            if (!service.isThirdFrameAdvAvailable || !service.isFirstFrameAdvAvailable) {
            } else {
                service.mHandler.removeCallbacks(service.readLineBeaconTimeOutRunnable);
                service.isFirstFrameAdvAvailable = false;
                service.isThirdFrameAdvAvailable = false;
            }


        } else {
            // Protocol type 3 reads a one-byte result at byte 4 for command 0 or 2.
            byte commandType = response[3];
            if (commandType == 0 && response.length > 4) {
                byte result = response[4];
            } else if (commandType == 2 && response.length > 4) {
                byte result = response[4];
            }

        }
    }

    /**
     * A failed connect goes through onConnectFailed (step -1); a normal disconnect cancels the
     * pending timeout and sets step -2. Either way the GATT is closed, the manager disconnects the
     * address, and the device leaves connectedDevices.
     */
    public static void handleDisconnect(ConnectService ConnectService, BluetoothGatt gatt, boolean isConnectFailed) {
        if (isConnectFailed) {
            ConnectService.onConnectFailed();
        } else {
            ConnectService.cancelTimeOut(ConnectService.currentStep);
            ConnectService.currentStep = -2;
            boolean isReady = ConnectService.activeDevice.gattController.isReady;
        }


        AppState.closeGatt(gatt);

        ConnectService.mManager.disconnect(gatt.getDevice().getAddress());
        // The key format matches connectedDevices: AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF, and
        // lower-case input is upper-cased too.
        ConnectService.connectedDevices.remove(gatt.getDevice().getAddress().replace(":", "").toUpperCase());
    }

    /**
     * Builds the authentication token from the device address as bytes, eight random bytes and a
     * two-byte zero salt. It encrypts the token with the fixed AES key, then posts it as an
     * AuthenticationTask on the service handler.
     */
    public static void startAuthentication(ConnectService ConnectService, final BluetoothGatt gatt) {
        String password = gatt .getDevice().getAddress().replaceAll(":", "");
        // A standard 17-character address leaves 12 hex digits, so 6 bytes.
        byte[] passwordb = AppState.hexToBytes(password);

        final byte[] my_random = AppState.randomBytes(8);
        // the random bytes also complete the session key used for later commands
        GattController controller = ConnectService.activeDevice.gattController;
        // Random byte k goes to buffer index 8 + k, so the first 8 buffer bytes are kept. The
        // buffer may be at most 16 bytes long, or my_random is read past its end.
        for (int my_cnt = 8; my_cnt < controller.buffer.length; my_cnt++) {
            controller.buffer[my_cnt] = my_random[my_cnt - 8];
        }
        byte[] my_pass = AppState.concat(passwordb, my_random);
        byte[] my_salt = new byte[2];

        // For a 6-byte address the plaintext is 6 + 8 + 2 = 16 bytes.
        my_pass = AppState.concat(my_pass, my_salt);
        byte[] my_pass_aes = new byte[0];
        try {
            my_pass_aes = CryptoUtils.encrypt(CryptoConstants.AES_KEY, my_pass);
            AppState.toHex(my_pass_aes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If encryption threw, the task still receives the empty array assigned above.
        ConnectService.mHandler.post(new AuthenticationTask(ConnectService, gatt, my_pass_aes));
    }

}
