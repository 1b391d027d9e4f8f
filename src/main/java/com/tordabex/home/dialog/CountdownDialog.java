package com.tordabex.home.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.location.xiaoba.R;

import java.util.Timer;
import java.util.TimerTask;

import per.goweii.anylayer.e_2;

/**
 * Shows the hours, minutes and seconds left until endTime, updating once per second.
 */
public class CountdownDialog extends e_2 {

  private CountdownListener listener;

  private long endTime;
  private long remaining;
  private Handler handler;

  private Timer timer;

  public CountdownDialog(Context context, long endTime) {
    super(context);
    G(R.layout.ay);

    this.endTime = endTime;
  }

  public void setListener(CountdownListener listener) {
    this.listener = listener;
  }

  @Override
  public void a() {
    super.a();
    // Stops the tick task whenever a() runs, so no further messages are posted after it.
    this.timer.cancel();
  }

  @Override
  public void u() {
    super.u();

    ImageView cancelIv = (ImageView) j(R.id.fa);

    ImageView closeIv = (ImageView) j(R.id.fb);

    ImageView sureIv = (ImageView) j(R.id.fc);

    TextView hourTv = (TextView) j(R.id.l2);

    TextView minuteTv = (TextView) j(R.id.pz);

    TextView secondTv = (TextView) j(R.id.uz);

    // endTime is in seconds
    remaining = (endTime - System.currentTimeMillis() / 1000L);

    // 1 refreshes the displayed time, 2 closes the layer
    handler = new Handler() {
      // Handler() binds to the looper of the thread that runs u(), so the views are updated there
      // and not on the Timer thread.
      @Override
      public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
          case 1:
            // The tick's value comes with the message. For example, 3725 shows 1 hour, 2 minutes
            // and 5 seconds.
            long shown = (Long) msg.obj;
            hourTv.setText(shown / 3600 + "");
            minuteTv.setText((shown % 3600) / 60 + "");
            secondTv.setText((shown % 3600) % 60 + "");
            break;
          case 2:
            CountdownDialog.this.f();
            break;
        }
      }
    };

    timer = new Timer();
    // The first tick runs immediately (delay 0), then every 1000 ms on the Timer's own thread.
    timer.schedule(new CountdownTask(), 0, 1000);

    // setListener must be called before the cancel or sure image is tapped, because these handlers
    // call listener with no null check. Neither handler closes the layer.
    cancelIv.setOnClickListener(v -> {
      listener.onCancel();
    });

    closeIv.setOnClickListener(v -> {
      CountdownDialog.this.f();
    });

    sureIv.setOnClickListener(v -> {
      listener.onConfirm();
    });
  }

  class CountdownTask extends TimerTask {

    @Override
    public void run() {
      // The value is shown before the check, so the last number displayed is 0, as the layer
      // closes. If endTime has already passed, one tick shows the zero or negative value and then
      // closes.
      handler.obtainMessage(1, remaining).sendToTarget();
      if (remaining > 0) {
        remaining--;
      } else {
        handler.sendEmptyMessage(2);
        cancel();
      }
    }
  }

  public interface CountdownListener {
    void onCancel();

    void onConfirm();
  }

}
