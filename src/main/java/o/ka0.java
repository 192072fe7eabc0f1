/*
 * Null-safe equality of two objects.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ka0 {
    public static boolean c(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
