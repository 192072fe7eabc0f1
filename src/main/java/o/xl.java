/*
 * Collection helpers: U0 sorts with a comparator, W0 takes the first n, d1 makes a mutable copy,
 * f1 makes a set.
 */
package o;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class xl {
    public static <T> List<T> U0(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> List<T> W0(Iterable<? extends T> items, int count) {
        return CollectionsKt.take(items, count);
    }

    public static <T> List<T> d1(Collection<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }

    public static <T> Set<T> f1(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }
}
