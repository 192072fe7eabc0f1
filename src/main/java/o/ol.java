/*
 * Read-only lists: q lists its arguments, n is the empty list.
 */
package o;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ol {
    @SafeVarargs
    public static <T> List<T> q(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> n() {
        return CollectionsKt.emptyList();
    }
}
