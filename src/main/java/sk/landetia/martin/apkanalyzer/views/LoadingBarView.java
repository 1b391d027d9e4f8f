/*
 * A ProgressBar whose default style attribute is the platform's horizontal bar style, so it draws
 * a bar rather than a spinner.
 */
package sk.landetia.martin.apkanalyzer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal bar showing how much of a list is loaded.
 */
public class LoadingBarView extends ProgressBar {
    public LoadingBarView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
