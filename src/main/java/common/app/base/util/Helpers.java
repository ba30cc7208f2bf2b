/*
 * Nine static forwarders, each passing its arguments unchanged and in the same order to the
 * matching method of common.android.base.app.Helpers and returning its result, so any change in
 * behaviour belongs in that class, not here.
 */
package common.app.base.util;

import android.content.Intent;
import android.content.SharedPreferences;

import java.util.List;

/**
 * The outlined helpers under the names remfrag13 calls; each hands on to
 * {@link common.android.base.app.Helpers}.
 */
public class Helpers {
    /**
     * Splits text on the separator string found at the given index; String.split reads it as a
     * regular expression and drops trailing empty pieces.
     */
    public static List<String> splitList(int separator, String text) {
        return common.android.base.app.Helpers.tokenize(separator, text);
    }

    public static double parseNumber(String word, int radix, List<String> words, int unused, int unusedToo) {
        return common.android.base.app.Helpers.parseValue(word, radix, words, unused, unusedToo);
    }

    /**
     * Returns m / (a * k): with a = 2, k = 0.5 and m = 10 that is 10.0; if a or k is zero, double
     * division gives Infinity, or NaN when m is also zero.
     */
    public static double computeFrequency(double a, double b, double k, double m) {
        return common.android.base.app.Helpers.computeFrequency(a, b, k, m);
    }

    public static void prepareIntent(int data, Intent intent) {
        common.android.base.app.Helpers.setupIntent(data, intent);
    }

    /**
     * The value goes in under key, then the MIME type is set; Intent.setType clears any data URI
     * set earlier, so call prepareIntent after this, not before.
     */
    public static void putExtraString(int value, Intent intent, String key, int type) {
        common.android.base.app.Helpers.putExtraByKey(value, intent, key, type);
    }

    public static String concat(int prefix, StringBuilder builder, String text) {
        return common.android.base.app.Helpers.buildText(prefix, builder, text);
    }

    public static StringBuilder newBuilder(int type, Intent intent) {
        return common.android.base.app.Helpers.textBuilder(type, intent);
    }

    public static void fillShareIntent(int value, Intent intent, String key, int textKey, String text) {
        common.android.base.app.Helpers.putExtraValue(value, intent, key, textKey, text);
    }

    /**
     * apply() writes the fully qualified class name in the background and does not report failure.
     */
    public static void saveClassName(Class<?> screen, SharedPreferences.Editor editor, String key) {
        common.android.base.app.Helpers.putClass(screen, editor, key);
    }
}
