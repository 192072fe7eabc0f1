/*
 * A read-only list of an array's elements.
 */
package o;

import java.util.List;

public final class Lists {
    public static <T> List<T> listOf(T[] elements) {
        return ol.q(elements);
    }
}
