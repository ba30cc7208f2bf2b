package h.a.a;

import app.res.strings.StringTable;

/** The hidden-string lookup under another name; see {@link StringTable}. */
public class a_2 {
    public static String a(int index) {
        return StringTable.get(index);
    }
}
