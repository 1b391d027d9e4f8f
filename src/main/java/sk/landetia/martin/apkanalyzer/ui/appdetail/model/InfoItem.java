/*
 * Holds one text row with its long-press listener. onLongClick passes the item itself to the
 * listener and returns whether the listener handled the press.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.model;

import sk.landetia.martin.apkanalyzer.util.TextInfo;

/**
 * A one-line text row; a long press on it is offered to the listener.
 */
public final class InfoItem {
    private final TextInfo text;
    /**
     * Must not be null, because onLongClick calls it without a check.
     */
    private final LongClickListener listener;

    public InfoItem(TextInfo text, LongClickListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public TextInfo getText() {
        return text;
    }

    public boolean onLongClick() {
        return listener.onLongClick(this);
    }

    public interface LongClickListener {
        boolean onLongClick(InfoItem item);
    }
}
