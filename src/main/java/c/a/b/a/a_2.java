package c.a.b.a;

import android.content.Intent;
import android.content.SharedPreferences;

import common.android.base.app.Helpers;

import java.util.List;

/** The outlined helpers under their short names; each hands on to {@link Helpers}. */
public class a_2 {
    public static List<String> a(int separator, String text) {
        return Helpers.tokenize(separator, text);
    }

    public static double a(String word, int radix, List<String> words, int unused, int unusedToo) {
        return Helpers.parseValue(word, radix, words, unused, unusedToo);
    }

    public static double a(double a, double b, double k, double m) {
        return Helpers.computeFrequency(a, b, k, m);
    }

    public static void b(int data, Intent intent) {
        Helpers.setupIntent(data, intent);
    }

    public static void a(int value, Intent intent, String key, int type) {
        Helpers.putExtraByKey(value, intent, key, type);
    }

    public static String a(int prefix, StringBuilder builder, String text) {
        return Helpers.buildText(prefix, builder, text);
    }

    public static StringBuilder a(int type, Intent intent) {
        return Helpers.textBuilder(type, intent);
    }

    public static void a(int value, Intent intent, String key, int textKey, String text) {
        Helpers.putExtraValue(value, intent, key, textKey, text);
    }

    public static void a(Class<?> screen, SharedPreferences.Editor editor, String key) {
        Helpers.putClass(screen, editor, key);
    }
}
