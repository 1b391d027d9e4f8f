/*
 * An immutable title and value pair for one fact. The page adapter shows the value in a dialog
 * titled with the title, or passes the value on to be copied.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.model.detail;

import sk.landetia.martin.apkanalyzer.util.TextInfo;

/**
 * One fact of a detail page: its title and its value.
 */
public final class AppDetailInfo {
    private final TextInfo title;
    private final TextInfo value;

    public AppDetailInfo(TextInfo title, TextInfo value) {
        this.title = title;
        this.value = value;
    }

    public TextInfo getTitle() {
        return title;
    }

    public TextInfo getValue() {
        return value;
    }
}
