/*
 * The same result holder as jf1 under the name the receivers use.
 */
package o;

public final class Outcome {
    public static final Companion Companion = new Companion();

    public static Object wrap(Object value) {
        return jf1.b(value);
    }

    public static final class Companion {
    }
}
