/*
 * The empty read-only set.
 */
package o;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class wo1 {
    public static <T> Set<T> e() {
        return SetsKt.emptySet();
    }
}
