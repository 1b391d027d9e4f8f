/*
 * Shows a first-launch consent dialog. A welcome line carries the app name, and a message holds
 * two tappable, coloured ranges that open agreement pages in a web activity. Agree and refuse each
 * notify an optional PrivacyListener and then close the dialog.
 */
package com.tordabex.home.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tordabex.home.WebInBrowserActivity;
import com.tordabex.config.SafeDialog;
import com.location.xiaoba.R;

public class PrivacyDialog extends SafeDialog {
  private TextView messageView;
  private TextView welcomeView;

  public Activity activity;
  public PrivacyListener listener;

  public PrivacyDialog(Activity activity, PrivacyListener listener) {
    super(activity, R.style.hr);
    this.activity = activity;
    this.listener = listener;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.bz);
    setCanceledOnTouchOutside(false);
    Window dialogWindow = getWindow();
    WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

    messageView = (TextView) findViewById(R.id.cw);
    welcomeView = (TextView) findViewById(R.id.a0u);
    // Prefixes a fixed welcome phrase to the app name resource.
    welcomeView.setText("欢迎使用" + activity.getResources().getString(R.string.app_name));
    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
    stringBuilder.append(activity.getString(R.string.c5));
    ClickableSpan protocolClickableSpan = new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        WebInBrowserActivity.start(activity, activity.getResources().getString(R.string.du), "https://app.example/UserProtocol.html");
      }
    };

    ClickableSpan privacyPolicyClickableSpan = new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        WebInBrowserActivity.start(activity, activity.getResources().getString(R.string.pj), "https://app.example/yinsi.html");
      }
    };
    // The link ranges are fixed character offsets into the R.string.c5 text
    stringBuilder.setSpan(protocolClickableSpan, 39, 45, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
    // Ranges are end-exclusive, so characters 39 to 44 and 46 to 51 become links, with character
    // 45 left plain between them. The string must be at least 52 characters long, or setSpan
    // throws.
    stringBuilder.setSpan(privacyPolicyClickableSpan, 46, 52, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
    ForegroundColorSpan protocolSpan = new ForegroundColorSpan(Color.parseColor("#FF2D8FFF"));
    // Two separate color span objects are needed, because attaching one span object a second time
    // would move it instead of applying it to both ranges.
    ForegroundColorSpan privacySpan = new ForegroundColorSpan(Color.parseColor("#FF2D8FFF"));
    stringBuilder.setSpan(protocolSpan, 39, 45, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
    stringBuilder.setSpan(privacySpan, 46, 52, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
    // Without LinkMovementMethod the TextView does not route taps to ClickableSpans, and the links
    // would not respond.
    messageView.setMovementMethod(LinkMovementMethod.getInstance());
    messageView.setText(stringBuilder);

    findViewById(R.id.a1c).setOnClickListener(v -> {
      if (listener != null) {
        listener.onAgree();
      }
      dismiss();
    });

    // Refusing also closes the dialog. What happens next depends entirely on the listener's
    // onRefuse.
    findViewById(R.id.rb).setOnClickListener(v -> {
      if (listener != null) {
        listener.onRefuse();
      }
      dismiss();
    });
  }

  @Override
  public void show() {
    super.show();
  }

  public interface PrivacyListener {
    void onAgree();

    void onRefuse();
  }

}
