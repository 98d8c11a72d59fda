/*
 * Connection listener given to the shared BLE manager, holding the service that created it.
 */
package com.melrelix.beaconplus.sdk;

import app.beacon.frame.core.listener.ConnectionListener;

public class BleManagerCallback implements ConnectionListener {
    final ConnectService service;
    BleManagerCallback(ConnectService service) {
        this.service = service;
    }

}
