/*
 * Wraps a String-to-Integer map whose get returns null for a missing key; EMPTY is one shared
 * instance over an empty ArrayMap.
 */
package camera.core;

import android.util.ArrayMap;

import java.util.Map;

public class ValueMap {
    public final Map<String, Integer> values;
    public static final ValueMap EMPTY = new ValueMap(new ArrayMap<>());

    public ValueMap(Map<String, Integer> values) {
        this.values = values;
    }

    public Integer get(String key) {
        return this.values.get(key);
    }
}
