/*
 * A list of one element.
 */
package o;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class nl {
    public static <T> List<T> e(T element) {
        return CollectionsKt.listOf(element);
    }
}
