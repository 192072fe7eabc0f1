/*
 * Makes the failure that jf1 holds for a caught Throwable.
 */
package o;

public final class kf1 {
    public static Object a(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }
}
