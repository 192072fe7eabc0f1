/*
 * Stands in for kotlin.Result, whose inline-class members Java cannot call by name: wrap keeps a
 * value as it is, a failure made by kotlin.ResultKt.createFailure stays a failure, and isFailure
 * tells the two apart.
 */
package o;

import kotlin.Result;

public final class Outcome {
    public static Object wrap(Object value) {
        return value;
    }

    public static boolean isFailure(Object result) {
        return result instanceof Result.Failure;
    }
}
