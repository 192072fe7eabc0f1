/*
 * The empty read-only map.
 */
package o;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class yl0 {
    public static <K, V> Map<K, V> e() {
        return MapsKt.emptyMap();
    }
}
