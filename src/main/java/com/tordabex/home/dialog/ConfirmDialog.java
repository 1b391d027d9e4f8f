/*
 * Two-button dialog that shows a title and content passed in at construction. The confirm button
 * notifies an optional ConfirmListener and then closes, while the other button only closes.
 */
package com.tordabex.home.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tordabex.config.SafeDialog;
import com.location.xiaoba.R;

public class ConfirmDialog extends SafeDialog {

  private ConfirmListener listener;
  private String title;
  private String content;

  public ConfirmDialog(Activity activity, String title, String content, ConfirmListener listener) {
    super(activity, R.style.hr);
    this.listener = listener;
    this.title = title;
    this.content = content;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.b3);
    // Only outside touches are ignored; the back key can still cancel, and it does so without
    // calling the listener.
    setCanceledOnTouchOutside(false);

    TextView titleTv = (TextView) findViewById(R.id.title);
    TextView contentTv = (TextView) findViewById(R.id.content);

    // The stored title and content are applied here rather than in the constructor, because the
    // views exist only after setContentView. A missing view is skipped rather than failing.
    if (titleTv != null) {
      titleTv.setText(title);
    }

    if (contentTv != null) {
      contentTv.setText(content);
    }

    findViewById(R.id.rb).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    findViewById(R.id.a1c).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A null listener is allowed, and the dialog still closes.
        if (listener != null) {
          listener.onConfirm();
        }
        dismiss();
      }
    });
  }

  @Override
  public void show() {
    super.show();
  }

  public interface ConfirmListener {
    void onConfirm();
  }
}
