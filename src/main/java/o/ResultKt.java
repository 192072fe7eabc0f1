/*
 * Makes a failure for Outcome, as kf1 does for jf1.
 */
package o;

public final class ResultKt {
    public static Object createFailure(Throwable error) {
        return kf1.a(error);
    }
}
