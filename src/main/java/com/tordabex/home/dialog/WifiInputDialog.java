/*
 * Dialog that collects a Wi-Fi name and MAC address from two text fields. It hands both values to
 * an optional InputListener only when neither field is empty. The cancel button closes the dialog
 * without submitting.
 */
package com.tordabex.home.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tordabex.config.SafeDialog;
import com.tordabex.util.ToastUtils;
import com.location.xiaoba.R;

public class WifiInputDialog extends SafeDialog {

  private InputListener listener;

  public WifiInputDialog(Activity activity, InputListener listener) {
    super(activity, R.style.hr);
    this.listener = listener;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.an);
    setCanceledOnTouchOutside(false);

    EditText nameInput = (EditText) findViewById(R.id.a0y);
    EditText macInput = (EditText) findViewById(R.id.a0x);

    findViewById(R.id.a1c).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Each empty field shows its own toast, so leaving both empty produces two toasts in a
        // row.
        if (TextUtils.isEmpty(nameInput.getText().toString())) {
          ToastUtils.show("wifi名称不能为空");
        }

        if (TextUtils.isEmpty(macInput.getText().toString())) {
          ToastUtils.show("wifi的MAC地址不能为空");
        }

        // The dialog stays open when either field is empty, so the user can correct the input. The
        // values are passed as typed, without trimming or any check of the MAC format.
        if (!TextUtils.isEmpty(nameInput.getText().toString())
            && !TextUtils.isEmpty(macInput.getText().toString())) {
          if (listener != null) {
            listener.onSubmit(nameInput.getText().toString(), macInput.getText().toString());
          }
          dismiss();
        }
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

  public interface InputListener {
    void onSubmit(String wifiName, String wifiMac);
  }
}
