/*
 * Ten static forwarders that pass their arguments unchanged to common.android.base.app.Helpers and
 * return its result; buildString and concat both reach buildText, so they behave exactly alike.
 */
package shared.util.common.outline;

import android.content.Intent;
import android.content.SharedPreferences;

import common.android.base.app.Helpers;

import java.util.List;

/** The outlined helpers under the names remfrag11 calls; each hands on to {@link Helpers}. */
public class Outlines {
    public static List<String> listOf(int separator, String text) {
        return Helpers.tokenize(separator, text);
    }

    public static double parseValue(String word, int radix, List<String> words, int unused, int unusedToo) {
        return Helpers.parseValue(word, radix, words, unused, unusedToo);
    }

    /**
     * Returns m / (a * k); for a = 4, k = 2 and m = 16 that is 2.0, and b plays no part.
     */
    public static double combine(double a, double b, double k, double m) {
        return Helpers.computeFrequency(a, b, k, m);
    }

    public static void applyToIntent(int data, Intent intent) {
        Helpers.setupIntent(data, intent);
    }

    public static void addExtra(int value, Intent intent, String key, int type) {
        Helpers.putExtraByKey(value, intent, key, type);
    }

    /**
     * Appends the looked-up prefix and then text to the caller's own builder, so the builder keeps
     * that content and any later append follows it.
     */
    public static String buildString(int prefix, StringBuilder builder, String text) {
        return Helpers.buildText(prefix, builder, text);
    }

    public static String concat(int prefix, StringBuilder builder, String text) {
        return Helpers.buildText(prefix, builder, text);
    }

    /**
     * Sets the intent's type first and then returns a new empty builder, unrelated to the intent.
     */
    public static StringBuilder fromIntent(int type, Intent intent) {
        return Helpers.textBuilder(type, intent);
    }

    /**
     * Both extras are added; the key of the second comes from the lookup, not from the caller.
     */
    public static void addExtras(int value, Intent intent, String key, int textKey, String text) {
        Helpers.putExtraValue(value, intent, key, textKey, text);
    }

    public static void storeClass(Class<?> screen, SharedPreferences.Editor editor, String key) {
        Helpers.putClass(screen, editor, key);
    }
}
