/*
 * Builds, fills and shows a loading dialog in one call and returns it so the caller can dismiss it
 * later.
 */
package com.tordabex.widgets;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tordabex.config.SafeDialog;
import com.location.xiaoba.R;

/**
 * A spinner with an optional title and message while a request runs.
 */
public class LoadingDialog extends SafeDialog {

    private LoadingDialog(Activity activity) {
        super(activity, R.style.hr);
    }

    public static LoadingDialog show(Activity activity, CharSequence title, CharSequence message, boolean cancelable) {
        LoadingDialog dialog = new LoadingDialog(activity);
        // The layout must be set before findViewById, or the message view lookup finds nothing.
        dialog.setContentView(R.layout.loading);
        dialog.setCancelable(cancelable);
        if (!TextUtils.isEmpty(title)) {
            // An empty title is skipped, so the dialog keeps the style's default title.
            dialog.setTitle(title);
        }
        TextView messageView = dialog.findViewById(R.id.loading_message);
        messageView.setText(message);
        // The message row is hidden instead of left blank when there is no message.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        dialog.show();
        return dialog;
    }
}
