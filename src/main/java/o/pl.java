/*
 * The size of an Iterable that is a Collection, else the given default: the capacity for a list
 * built from it.
 */
package o;

import kotlin.collections.CollectionsKt;

public final class pl {
    public static int y(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
