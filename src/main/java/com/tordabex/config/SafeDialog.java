package com.tordabex.config;

import android.app.Activity;
import android.app.Dialog;

import com.tordabex.util.StringUtils;

public class SafeDialog extends Dialog {

    public SafeDialog(Activity context, int themeResId) {
        super(context, themeResId);
        setOwnerActivity(context);
    }

    @Override
    public void show() {
        try {
            // Shows unless the Activity given to the constructor (getContext() is its theme
            // wrapper) is finishing or destroyed. Showing over a finishing Activity would fail on
            // its window token, and any exception from show() is dropped.
            if (StringUtils.checkContext(getOwnerActivity())) {
                super.show();
            }
        } catch (Exception e) {
        }
    }
}
