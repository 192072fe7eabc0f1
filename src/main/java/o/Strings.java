/*
 * String helpers: trimEnd drops the given characters from the end, isBlank is true for a string of
 * white space only.
 */
package o;

import kotlin.text.StringsKt;

public final class Strings {
    public static String trimEnd(String text, char[] chars) {
        return StringsKt.trimEnd(text, chars);
    }

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }
}
