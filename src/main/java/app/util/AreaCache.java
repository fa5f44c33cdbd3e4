/*
 * Holds one shared, mutable map from string keys to Area objects.
 */
package app.util;

import com.jalvera.dlms.vo.Area;

import java.util.HashMap;
import java.util.Map;

public final class AreaCache {
    public static final Map<String, Area> areas = new HashMap<>();
}
