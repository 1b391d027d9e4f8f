/*
 * Informational dialog with a single button that closes it. Touching outside the dialog does not
 * dismiss it.
 */
package com.tordabex.home.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.tordabex.config.SafeDialog;
import com.location.xiaoba.R;

public class HintDialog extends SafeDialog {

  public HintDialog(Activity activity) {
    super(activity,R.style.hr);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ao);
    setCanceledOnTouchOutside(false);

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
