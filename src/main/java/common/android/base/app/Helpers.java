package common.android.base.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import app.res.strings.StringTable;

import java.util.Arrays;
import java.util.List;

/**
 * Small steps that the remote screens call instead of writing them out; an int argument is an
 * index into the hidden-string lookup. common.app.base.util.Helpers and
 * shared.util.common.outline.Outlines hand on to these methods under their own names.
 */
public class Helpers {
    public static List<String> tokenize(int separator, String text) {
        return Arrays.asList(text.split(StringTable.get(separator)));
    }

    /** The word read in the given radix; the list and the two ints are not used. */
    public static double parseValue(String word, int radix, List<String> words, int unused, int unusedToo) {
        return Integer.parseInt(word, radix);
    }

    /** m / (a * k); b is not used. */
    public static double computeFrequency(double a, double b, double k, double m) {
        return m / (a * k);
    }

    public static void setupIntent(int data, Intent intent) {
        intent.setData(Uri.parse(StringTable.get(data)));
    }

    public static void putExtraByKey(int value, Intent intent, String key, int type) {
        intent.putExtra(key, StringTable.get(value));
        intent.setType(StringTable.get(type));
    }

    public static String buildText(int prefix, StringBuilder builder, String text) {
        return builder.append(StringTable.get(prefix)).append(text).toString();
    }

    public static StringBuilder textBuilder(int type, Intent intent) {
        intent.setType(StringTable.get(type));
        return new StringBuilder();
    }

    public static void putExtraValue(int value, Intent intent, String key, int textKey, String text) {
        intent.putExtra(key, StringTable.get(value));
        intent.putExtra(StringTable.get(textKey), text);
    }

    public static void putClass(Class<?> screen, SharedPreferences.Editor editor, String key) {
        editor.putString(key, screen.getName());
        editor.apply();
    }
}
