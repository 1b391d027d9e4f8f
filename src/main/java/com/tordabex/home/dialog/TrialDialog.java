/*
 * Offers a purchase and an optional free trial. The trial button is shown only when the session
 * token and the configuration both allow it. Each button notifies an optional TrialListener and
 * then dismisses.
 */
package com.tordabex.home.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.tordabex.config.SafeDialog;
import com.tordabex.config.SessionStore;
import com.location.xiaoba.R;

public class TrialDialog extends SafeDialog {

  private TrialListener listener;

  public TrialDialog(Activity activity, TrialListener listener) {
    super(activity, R.style.hr);
    this.listener = listener;
  }
  /**
   * Returns true only when the token's getAm value is exactly 0. A value of 1, or any other value
   * such as 2 or -1, yields false.
   */
  private Boolean isTrialEligible(){
    int isTrial = SessionStore.getToken().getAm();
    if(isTrial==1){
      return false;
    }else if(isTrial==0){
      return true;
    }else {
      return false;
    }
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.hc);
    int freeexPerience = SessionStore.getConfig().getFreeexPerience();
    // For example, getAm 0 with getFreeexPerience 1 shows the trial button. getAm 0 with
    // getFreeexPerience 0 hides it, and so does getAm 1 with getFreeexPerience 1.
    if(isTrialEligible()&&freeexPerience==1){
      findViewById(R.id.k4).setVisibility(View.VISIBLE);
    }else {
      findViewById(R.id.k4).setVisibility(View.GONE);
    }
    findViewById(R.id.gr).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    findViewById(R.id.zr).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onBuy();
        }
        dismiss();
      }
    });

    // The listener is attached even when the button is GONE, but a hidden view receives no taps.
    findViewById(R.id.k4).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onTrial();
        }
        dismiss();
      }
    });
  }

  @Override
  public void show() {
    super.show();
  }

  public interface TrialListener {
    void onTrial();

    void onBuy();
  }
}
