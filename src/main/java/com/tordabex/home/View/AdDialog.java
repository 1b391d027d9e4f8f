package com.tordabex.home.View;

import android.app.Activity;
import android.os.Bundle;

import com.tordabex.config.SafeDialog;
import com.location.xiaoba.R;

/**
 * The splash ad; closing it tells the listener.
 */
public class AdDialog extends SafeDialog {

    private AdListener listener;

    public AdDialog(Activity activity) {
        super(activity, R.style.hr);
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_dialog);
        setCancelable(false);
        findViewById(R.id.ad_close).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClose();
            }
        });
    }

    public interface AdListener {
        void onClose();
    }
}
