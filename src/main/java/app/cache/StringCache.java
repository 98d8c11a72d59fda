package app.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * The map is static, so every caller shares one process-wide cache.
 */
public class StringCache {

//  A map of string ids and their corresponding string values
    public static Map<String,String> cache = new HashMap<>();

    public static final StringCache INSTANCE = new StringCache();
}
