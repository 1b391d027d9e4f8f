/*
 * Holds either literal text or a string resource id with format arguments, and resolves it against
 * a Context only when asked.
 */
package sk.landetia.martin.apkanalyzer.util;

import android.content.Context;

/**
 * A text given either as it is or as a string resource, resolved when a view shows it.
 */
public final class TextInfo {
    private final CharSequence text;
    private final int resId;
    private final Object[] formatArgs;

    private TextInfo(CharSequence text, int resId, Object[] formatArgs) {
        this.text = text;
        this.resId = resId;
        this.formatArgs = formatArgs;
    }

    public CharSequence getText(Context context) {
        // Literal text wins. With no text and a resId of 0 the result is null, as from
        // fromString(null). Otherwise the resource is formatted with formatArgs, so
        // fromResource(id, 3) fills the first placeholder with 3.
        return text != null || resId == 0 ? text : context.getString(resId, formatArgs);
    }

    public static final class TextInfoFactory {
        private TextInfoFactory() {
        }

        public static TextInfo fromString(CharSequence text) {
            return new TextInfo(text, 0, null);
        }

        public static TextInfo fromResource(int resId, Object... formatArgs) {
            return new TextInfo(null, resId, formatArgs);
        }
    }
}
