package app.res.strings;

/**
 * Stand-in for the app's hidden string lookup. The hidden strings (service and preference names,
 * keys, intent actions, addresses, e-mail texts, IR codes, tags) are not part of this build, so
 * every index gives null. helper.android.app.Strings hands on to this class.
 */
public class StringTable {
    public static String get(int index) {
        return null;
    }
}
