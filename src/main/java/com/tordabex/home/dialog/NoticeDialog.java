/*
 * One-button notice dialog whose button dismisses it. Its cancel behaviour is left at the base
 * dialog's defaults.
 */
package com.tordabex.home.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.tordabex.config.SafeDialog;
import com.location.xiaoba.R;

public class NoticeDialog extends SafeDialog {
  public NoticeDialog(Activity activity) {
    super(activity, R.style.hr);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.gm);

    findViewById(R.id.a1c).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
  }

  @Override
  public void show() {
    super.show();
  }
}
