/*
 * Tracks one BluetoothGatt link and matches device replies to the commands that caused them.
 * Replies arrive as byte arrays in gattCallback, which ignores any shorter than 16 bytes, branches
 * on the reply code in byte 2 (sometimes with bytes 0 and 1) and reads a status from byte 3.
 * Command results are taken from the head of pendingCallbacks, so callbacks are matched to replies
 * in the order they were queued. Each such reply also cancels timeoutTask on the main-looper
 * handler; if the task runs first, it clears busy and waiting and fails the oldest callback with
 * error 62008.
 */
package app.beacon.frame;

import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;

import com.melrelix.beaconplus.sdk.enums.FrameType;
import com.melrelix.beaconplus.sdk.enums.LineBeaconEnum;

import app.beacon.frame.callback.ConnectionCallback;
import app.beacon.frame.callback.DataCallback;
import app.beacon.frame.callback.DeviceListener;
import app.beacon.frame.callback.ResultCallback;
import app.beacon.frame.error.BeaconError;
import app.beacon.frame.model.BaseFrame;
import app.beacon.frame.service.FrameRequest;
import app.beacon.frame.util.BeaconUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GattController {
    public BluetoothGatt gatt;
    /**
     * busy and waiting are cleared together by timeoutTask and pollCallback; no code in this class
     * sets them.
     */
    public boolean ready;
    public boolean busy;
    public boolean waiting;
    public final ServiceRegistry registry;
    public ResponseRegistry commandRegistry;
    public FrameSettings frameFilter;
    public byte[] buffer = new byte[16];
    public Map<String, String> attributes = new HashMap<>();
    public List<BaseFrame> parsers;
    public LinkedList<FrameRequest> pendingFrames = new LinkedList<>();
    public LinkedList<ResultCallback> pendingCallbacks = new LinkedList<>();
    public ConnectionCallback connectCallback;
    /**
     * Bound to the main looper, so timeoutTask runs on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            busy = false;
            waiting = false;
            // removeFirst throws NoSuchElementException on an empty queue, so the null check only
            // covers a queued null.
            ResultCallback callback = pendingCallbacks.removeFirst();
            // 62008 marks a timeout, whereas replies reporting failure use 62009.
            BeaconError error = new BeaconError(62008, "Timeout");
            if (callback != null) callback.onResult(false, error);
        }
    };
    public DeviceListener defaultCallback = new DeviceListener() {
    };
    /**
     * Field initializers, defaultCallback among them, run before this body, so both registries
     * receive a non-null listener.
     */
    public GattController() {
        new ArrayList<>();
        new HashMap<>();
        this.registry = new ServiceRegistry(this.defaultCallback);
        this.commandRegistry = new ResponseRegistry(this.defaultCallback);
    }

    public DataCallback gattCallback = new DataCallback() {
        public void onDataReceived(byte[] data) {
            if (data.length >= 16) {
                ResultCallback callback;
                if (data[0] == 1 && data[1] == 2 && data[2] == 1) {
                    // nothing to handle for this response
                } else if (data[0] == 1 && data[1] == 2 && data[2] == 21) {
                    // pollFirst yields null on an empty queue, so a reply with no pending command
                    // is dropped after the timeout is cancelled. Status values other than 0 and 1
                    // leave the removed callback uncalled.
                    callback = pendingCallbacks.pollFirst();
                    handler.removeCallbacks(timeoutTask);
                    if (callback == null) return;
                    if (data[3] == 0) {
                        callback.onResult(true, null);
                    } else if (data[3] == 1) {
                        callback.onResult(false, new BeaconError(62009, "Failed"));
                    }
                } else if (data[1] == 2 && data[2] == 20) {
                    // Unlike code 21, byte 0 is not checked here and any nonzero status counts as
                    // failure.
                    callback = pendingCallbacks.pollFirst();
                    handler.removeCallbacks(timeoutTask);
                    if (callback == null) return;
                    if (data[3] == 0) {
                        callback.onResult(true, null);
                    } else {
                        callback.onResult(false, new BeaconError(62009, "Failed"));
                    }
                } else if (data[2] == 12) {
                    boolean isFrameHTSensor;
                    int deviceId;
                    switch ((int) data[1]) {
                        case 2:
                            // always throws a NullPointerException
                            if (registry != null) {
                                throw null;
                            }
                            throw null;
                        case 9:
                            boolean isFrameTempSensor;
                            // Bytes 3 to 6 form the device id; bytes 7-8 and 9-10 each hold a
                            // signed whole part plus a fraction in 256ths.
                            deviceId = BeaconUtils.bytesToInt(Arrays.copyOfRange(data, 3, 7));
                            // For example data[7] = 25 and data[8] = 128 give 25 + 128/256 = 25.5,
                            // formatted "25.50"; data[7] = -3 and data[8] = 64 give -2.75.
                            float temp = (float) data[7] + ((float) (data[8] & 255) / 256.0F);
                            float hum = (float) data[9] + ((float) (data[10] & 255) / 256.0F);
                            String stemp = String.format(Locale.US, "%.2f", temp);
                            String shum = String.format(Locale.US, "%.2f", hum);
                            if (deviceId == 0 && temp == 0.0F && hum == 0.0F) {
                                return;
                            } else if (data[7] != -128 || data[8] != 0) {
                                if (data[9] != -128 || data[10] != 0) {
                                    isFrameTempSensor = false;
                                    isFrameHTSensor = false;
                                    // Whichever of FrameHTSensor or FrameTempSensor comes first in
                                    // the filter's list decides the branch; with neither, the
                                    // reading is dropped.
                                    for (FrameType type : frameFilter.frameTypes) {
                                        if (type == FrameType.FrameHTSensor) {
                                            isFrameHTSensor = true;
                                            break;
                                        } else if (type == FrameType.FrameTempSensor) {
                                            isFrameTempSensor = true;
                                            break;
                                        }
                                    }
                                    if (isFrameHTSensor) {
                                        Float.parseFloat(stemp);
                                        Float.parseFloat(shum);
                                        // always throws a NullPointerException
                                        if (registry != null) {
                                            throw null;
                                        }
                                        throw null;
                                    } else if (isFrameTempSensor) {
                                        Float.parseFloat(stemp);
                                        // always throws a NullPointerException
                                        if (registry != null) {
                                            throw null;
                                        }
                                        throw null;
                                    } else {
                                        return;
                                    }
                                }
                            }
                            return;
                        default:
                            return;
                    }
                } else if (data[2] == 25) {
                    byte index = data[3];
                    byte value = data[4];
                    BeaconUtils.processResponse(data);
                } else if (data[2] == 27) {
                    callback = pendingCallbacks.pollFirst();
                    handler.removeCallbacks(timeoutTask);
                    if (callback == null) return;
                    if (data[3] == 0) {
                        // On success the connection is closed through BeaconUtils before the
                        // callback hears of it.
                        BeaconUtils.closeGatt(gatt);
                        callback.onResult(true, null);
                    } else if (data[3] == 1) {
                        callback.onResult(false, new BeaconError(62009, "Failed"));
                        return;
                    }
                } else if (data[2] == 23) {
                    // A nonzero status is a failure, told with its error.
                    if (data[3] == 0) {
                        // This result goes to connectCallback rather than the queue, and the
                        // pending timeout is left posted.
                        connectCallback.onResult(true, null);
                    } else {
                        connectCallback.onResult(false, new BeaconError(62009, "Failed"));
                    }
                } else if (data[2] == 33) {
                    // always throws a NullPointerException
                    if (registry != null) {
                        throw null;
                    }
                    throw null;
                } else if (data[2] == 41 && data[1] == 3) {
                    if (data[3] == 0) {
                        callback = commandRegistry.callbacks.get(LineBeaconEnum.HWIDAndVendorKey);
                        if (data[4] == 0) {
                            callback.onResult(true, null);
                        } else if (data[4] == 1) {
                            callback.onResult(false, null);
                            return;
                        }
                    } else if (data[3] == 2) {
                        callback = commandRegistry.callbacks.get(LineBeaconEnum.LotKey);
                        if (data[4] == 0) {
                            callback.onResult(true, null);
                        } else if (data[4] == 1) {
                            callback.onResult(false, null);
                        }
                    }

                }
            }
        }
    };

    /**
     * If either flag is set, both are cleared and the timeout is cancelled before the head
     * callback is removed; removeFirst throws NoSuchElementException when nothing is pending.
     */
    public ResultCallback pollCallback() {
        if (busy || waiting) {
            busy = false;
            waiting = false;
            handler.removeCallbacks(timeoutTask);
        }
        return pendingCallbacks.removeFirst();
    }
}
