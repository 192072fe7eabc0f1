/*
 * Result holder in kotlin.Result's form, whose inline-class members Java cannot call by name: b
 * keeps a value as it is, a failure made by kotlin.ResultKt.createFailure stays a failure, and f
 * tells the two apart.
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
