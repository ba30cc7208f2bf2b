package helper.android.app;

import app.res.strings.StringTable;

/** The hidden-string lookup under another name; see {@link StringTable}. */
public class Strings {
    public static String get(int index) {
        return StringTable.get(index);
    }
}
