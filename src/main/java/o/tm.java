/*
 * Compares two comparable values, a null one first.
 */
package o;

import kotlin.comparisons.ComparisonsKt;

public final class tm {
    public static <T extends Comparable<?>> int d(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
