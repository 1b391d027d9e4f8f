package com.tordabex.config;

import android.app.Activity;
import android.app.Dialog;

import com.tordabex.util.StringUtils;

public class SafeDialog extends Dialog {

    public SafeDialog(Activity context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        try {
            // Shows unless checkContext passes and the context is a finishing Activity. Showing
            // over a finishing Activity would fail on its window token, and any exception from
            // show() is dropped.
            if (!StringUtils.checkContext(getContext()) || !(getContext() instanceof Activity) || !((Activity) getContext()).isFinishing()) {
                super.show();
            }
        } catch (Exception e) {
        }
    }
}
