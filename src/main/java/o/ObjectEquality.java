/*
 * Null-safe equality, as ka0.c.
 */
package o;

public final class ObjectEquality {
    public static boolean areEqual(Object a, Object b) {
        return ka0.c(a, b);
    }
}
