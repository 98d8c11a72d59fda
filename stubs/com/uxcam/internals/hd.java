package com.uxcam.internals;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the UXCam SDK (not served by the registry): a built event with its key/value pairs. */
public class hd {
    public final Map<Integer, String> values;

    hd(Map<Integer, String> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }
}
