/*
 * Holds a map from string keys to ServiceHandler instances, which starts empty.
 */
package app.beacon.frame;

import app.beacon.frame.callback.DeviceListener;
import app.beacon.frame.service.ServiceHandler;

import java.util.HashMap;
import java.util.Map;

public class ServiceRegistry {
    public Map<String, ServiceHandler> services = new HashMap<>();

    public ServiceRegistry(DeviceListener defaultCallback) {
    }
}
