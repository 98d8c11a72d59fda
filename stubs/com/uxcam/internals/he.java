package com.uxcam.internals;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the UXCam SDK (not served by the registry): collects numbered key/value pairs of
 * a session event; a() builds the event.
 */
public class he {
    private final Map<Integer, String> values = new LinkedHashMap<>();

    public he a(int key, String value) {
        values.put(key, value);
        return this;
    }

    public hd a() {
        return new hd(values);
    }
}
