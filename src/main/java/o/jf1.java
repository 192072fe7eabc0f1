/*
 * Result holder in kotlin.Result's form: b keeps a value as it is, a failure made by kf1.a stays a
 * failure, and f tells the two apart.
 */
package o;

import kotlin.Result;

public final class jf1 {
    public static final a b = new a();

    public static Object b(Object value) {
        return value;
    }

    public static boolean f(Object result) {
        return result instanceof Result.Failure;
    }

    public static final class a {
    }
}
