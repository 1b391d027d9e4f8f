/*
 * Dialog with one action button and one close button. The action button calls the
 * SingleActionListener and then dismisses, while the close button only dismisses. Outside touches
 * are ignored.
 */
package com.tordabex.home.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.tordabex.config.SafeDialog;
import com.location.xiaoba.R;

public class SingleActionDialog extends SafeDialog {

  public SingleActionListener listener;

  public SingleActionDialog(Activity activity) {
    super(activity, R.style.hr);
  }

  public void setListener(SingleActionListener listener) {
    this.listener = listener;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.c9);
    setCanceledOnTouchOutside(false);

    findViewById(R.id.sb).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener is read without a null check, so setListener must be called before this
        // button is tapped.
        listener.onConfirm();
        dismiss();
      }
    });

    findViewById(R.id.fm).setOnClickListener(new View.OnClickListener() {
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

  public interface SingleActionListener {
    void onConfirm();
  }

}
