/*
 * Static binding helpers that write a TextInfo or a plural resource into a TextView.
 */
package sk.landetia.martin.apkanalyzer.util.binding;

import android.widget.TextView;

import sk.landetia.martin.apkanalyzer.util.TextInfo;

public final class TextBinder {
    private TextBinder() {
    }

    /**
     * A null TextInfo clears the view.
     */
    public static void setText(TextView view, TextInfo text) {
        view.setText(text == null ? null : text.getText(view.getContext()));
    }

    /**
     * The plural form for quantity, given the quantity as its format argument.
     */
    public static void setQuantityText(TextView view, int pluralsRes, int quantity) {
        // quantity is passed twice: once to pick the plural form and once as the format argument.
        // With a form such as "%d apps", a quantity of 2 gives "2 apps".
        view.setText(view.getResources().getQuantityString(pluralsRes, quantity, quantity));
    }
}
