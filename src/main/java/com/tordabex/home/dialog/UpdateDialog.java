/*
 * Update prompt built from an UpdateBean. It keeps the shared UpdateDialogState.showing flag true
 * from show until dismiss. Its buttons open the download URL, close the prompt, record a skipped
 * version, or turn off update prompts in default shared preferences. Type 2 hides every way out
 * except the download button.
 */
package com.tordabex.home.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tordabex.bean.UpdateBean;
import com.tordabex.config.SafeDialog;
import com.tordabex.util.DeviceInfo;
import com.tordabex.util.StringUtils;
import com.tordabex.widgets.UpdateDialogState;
import com.location.xiaoba.R;

/**
 * Show notify update dialog.
 * If type is 2,this dialog can not be cancel.
 */
public class UpdateDialog extends SafeDialog implements View.OnClickListener {

  private TextView messageView;
  private UpdateBean update;

  public UpdateDialog(Activity activity, UpdateBean update,boolean flag) {
    super(activity, R.style.hr);
    this.update = update;
  }

  @Override
  public void dismiss() {
    super.dismiss();
    UpdateDialogState.showing = false;
  }

  @Override
  public void onClick(View v) {
    // Every branch falls through to dismiss below, so any button listed here closes the dialog
    // after its action.
    switch (v.getId()) {
      case R.id.n6:
        // if download button click
        StringUtils.openUrl(v.getContext(), update.getDownload());
        break;
      case R.id.yl:
        // UpdateDialogState.showing is cleared here and again by dismiss(), which every path
        // reaches.
        UpdateDialogState.showing = false;
        break;

      case R.id.ym:

        // The key stores package name, an underscore and the update's version. For example,
        // package a.b with version 2.1 stores "a.b_2.1", which other code can compare against to
        // skip this version.
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                .putString("skip_this_version",
                        DeviceInfo.getInstance().AppPackageName + "_" + update.getVersion())
                .apply();

        break;
    }
    dismiss();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.c3);
    if (!TextUtils.isEmpty(update.getTitle())) {
      TextView titleView = (TextView) findViewById(R.id.zb);
      titleView.setText(update.getTitle());
    }

    if (!TextUtils.isEmpty(update.getMessage())) {
      messageView = (TextView) findViewById(R.id.ys);
      messageView.setText(update.getMessage());
    }

    findViewById(R.id.n6).setOnClickListener(this);
    findViewById(R.id.yl).setOnClickListener(this);
    findViewById(R.id.ym).setOnClickListener(this);

    // With type 2 the skip, later and gc buttons are hidden and the back key is disabled, so the
    // download button is the only button that works.
    if (2 == update.getType()) {
      setCancelable(false);
      findViewById(R.id.yl).setVisibility(View.GONE);
      findViewById(R.id.ym).setVisibility(View.GONE);
      findViewById(R.id.gc).setVisibility(View.GONE);

    } else {
      // The cancel listener clears the showing flag when the back key or an outside touch closes
      // the dialog.
      setOnCancelListener(dialog -> {
              UpdateDialogState.showing = false;
              dismiss();
      });

      findViewById(R.id.gc).setVisibility(View.VISIBLE);
    }

    findViewById(R.id.gc).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Writes false under app_update_dialog before dismissing, so the preference is saved even
        // though the dialog closes right after.
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                .putBoolean("app_update_dialog",
                        false)
                .apply();

        dismiss();
      }
    });

  }

  @Override
  public void show() {
    super.show();
    // The flag is set only after super.show() returns, and dismiss() clears it again.
    UpdateDialogState.showing = true;

  }
}
