/*
 * Non-cancelable alert whose message comes from the shared session configuration. Its confirm
 * button forwards to an AlertListener and then closes, while its other button only closes.
 */
package com.tordabex.home.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tordabex.config.SafeDialog;
import com.tordabex.config.SessionStore;
import com.location.xiaoba.R;

public class AlertDialog2 extends SafeDialog {

  public AlertListener listener;

  public AlertDialog2(Activity activity) {
    super(activity, R.style.hr);
  }

  public void setListener(AlertListener listener) {
    this.listener = listener;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.hi);
    // Back presses and outside touches cannot close the dialog, so the two buttons below are the
    // only way out.
    setCancelable(false);

    TextView messageTv = (TextView) findViewById(R.id.a0_);
    // The configured text replaces the layout's default message only when it is non-empty; null or
    // "" keeps the layout text.
    if (!TextUtils.isEmpty(SessionStore.getConfig().getAlert64bit())) {
      messageTv.setText(SessionStore.getConfig().getAlert64bit());
    }

    findViewById(R.id.a1c).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener is read without a null check, so setListener must run before this button
        // can be tapped.
        listener.onConfirm();
        dismiss();
      }
    });

    findViewById(R.id.rb).setOnClickListener(new View.OnClickListener() {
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

  public interface AlertListener {
    void onConfirm();
  }

}
