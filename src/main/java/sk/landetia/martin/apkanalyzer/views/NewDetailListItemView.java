/*
 * Builds a vertical LinearLayout in code with two TextViews, a small title above a value, and
 * fills them from TextInfo through TextBinder.
 */
package sk.landetia.martin.apkanalyzer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import sk.landetia.martin.apkanalyzer.util.TextInfo;
import sk.landetia.martin.apkanalyzer.util.binding.TextBinder;

/**
 * One detail line: a small title above its value.
 */
public class NewDetailListItemView extends LinearLayout {
    private final TextView titleView;
    private final TextView valueView;

    public NewDetailListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical orientation, together with the order of the addView calls, puts the title above
        // the value.
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        // Only the title size is set; the value keeps the TextView default size.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        valueView = new TextView(context);
        addView(titleView);
        addView(valueView);
    }

    /**
     * A null TextInfo empties the line, as TextBinder.setText does.
     */
    public void setTitleText(TextInfo title) {
        TextBinder.setText(titleView, title);
    }

    public void setValueText(TextInfo value) {
        TextBinder.setText(valueView, value);
    }
}
