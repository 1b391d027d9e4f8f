/*
 * Collects a feedback report (a type picked from four buttons, an app version, a remark and a
 * phone number) and posts it as JSON with device details to a remote endpoint. onCreate wires the
 * views. Each type button stores its number in feedbackType and calls selectFeedbackType to
 * restyle the group, while the submit view calls submitFeedback, which validates, builds the
 * payload and sends it. The activity registers itself in ActivityStack on create and removes
 * itself on destroy. It closes after a successful reply and stays open after an error so the user
 * can try again.
 */
package com.tordabex.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tordabex.config.BaseActivity;
import com.tordabex.network.ApiCallback;
import com.tordabex.network.ApiResponse;
import com.tordabex.network.HttpHelper;
import com.tordabex.home.device.ActivityStack;
import com.tordabex.util.DeviceInfo;
import com.tordabex.util.EventTracker;
import com.tordabex.util.ToastUtils;
import com.tordabex.widgets.LoadingDialog;
import com.location.xiaoba.R;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问题反馈
 */
public class FeedbackActivity extends BaseActivity {

    protected Toolbar toolbar;
    protected TextView titleView;

    private EditText versionInput;
    private EditText remarkInput;
    private EditText phoneInput;
    private Button typeButtonOne;
    private Button typeButtonTwo;
    private Button typeButtonThree;
    private Button typeButtonFour;

    /**
     * Type code sent as "ty": 1 to 4 as set by the four button listeners, or 0 if no button has
     * been tapped, since submitFeedback sends it without checking.
     */
    private int feedbackType;

    /**
     * onCreate inflates whatever layout this returns, so a subclass can swap the layout by
     * overriding it.
     */
    protected int getLayoutResId() {
        return R.layout.v;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.registerActivity(this);

        setContentView(getLayoutResId());

        toolbar = findViewById(R.id.y5);
        titleView = findViewById(R.id.zc);
        setSupportActionBar(toolbar);
        // The status bar is recoloured only when the toolbar became the action bar; the window
        // must not be translucent and must draw system bar backgrounds for setStatusBarColor to
        // take effect.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            // A single space keeps the built-in title blank; the visible title is set on titleView
            // below.
            getSupportActionBar().setTitle(" ");
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.ae));
        }
        titleView.setText(getString(R.string.t5));
        toolbar.setNavigationOnClickListener(v -> finish());

        // The submit view only triggers the send; all validation happens inside submitFeedback.
        findViewById(R.id.z_).setOnClickListener(v -> submitFeedback());

        EditText extraInput = findViewById(R.id.j_);
        versionInput = findViewById(R.id.ja);
        remarkInput = findViewById(R.id.jc);
        phoneInput = findViewById(R.id.jb);
        typeButtonOne = findViewById(R.id.sh);
        typeButtonTwo = findViewById(R.id.y2);
        typeButtonThree = findViewById(R.id.rw);
        typeButtonFour = findViewById(R.id.tw);

        // Each listener sets the type first, then restyles the buttons; tapping button three, for
        // example, gives feedbackType 3 and leaves only that button disabled with white text.
        typeButtonOne.setOnClickListener(v -> {
            feedbackType = 1;
            selectFeedbackType(typeButtonOne);
        });
        typeButtonTwo.setOnClickListener(v -> {
            feedbackType = 2;
            selectFeedbackType(typeButtonTwo);
        });
        typeButtonThree.setOnClickListener(v -> {
            feedbackType = 3;
            selectFeedbackType(typeButtonThree);
        });
        typeButtonFour.setOnClickListener(v -> {
            feedbackType = 4;
            selectFeedbackType(typeButtonFour);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate.
        ActivityStack.unregisterActivity(this);

    }

    /**
     * Shows the chosen type by putting every button back to enabled with grey text, then disabling
     * the chosen one with white text, so the disabled state marks the selection and that button
     * can't be tapped again until another type is picked.
     */
    private void selectFeedbackType(Button btn) {
        List<Button> buttons = new ArrayList<>();
        if (buttons.size() == 0) {
            buttons.add(typeButtonOne);
            buttons.add(typeButtonTwo);
            buttons.add(typeButtonThree);
            buttons.add(typeButtonFour);
        }

        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setEnabled(true);
            buttons.get(i).setTextColor(Color.parseColor("#6b6b6b"));
        }
        btn.setEnabled(false);
        btn.setTextColor(Color.WHITE);
    }

    /**
     * Reads the trimmed fields and stops with a toast at the first empty required one, checking
     * the remark before the phone so only one message appears; the version field may be empty.
     */
    private void submitFeedback() {
        String version = versionInput.getText().toString().trim();
        String remark = remarkInput.getText().toString().trim();

        if (TextUtils.isEmpty(remark)) {
            ToastUtils.show(R.string.hm);
            return;
        }
        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(R.string.hl);
            return;
        }

        // Payload keys are short codes; the device details come from the DeviceInfo singleton, and
        // fastjson turns the map into a JSON string before posting.
        Map<String, Object> params = new HashMap<>();
        params.put("ty", feedbackType);
        params.put("av", version);
        params.put("rm", remark);
        params.put("ph", phone);
        params.put("sv", DeviceInfo.getInstance().SDKIncremental);
        params.put("mt", DeviceInfo.getInstance().SystemModel);
        params.put("pv", DeviceInfo.getInstance().AppVersionName);

        // Held in a local that both callbacks capture, so either outcome dismisses the same
        // dialog.
        LoadingDialog loadingDialog = LoadingDialog.show(this, null, null, false);

        HttpHelper.post("https://api.locator.example/locating/User/Question", JSON.toJSONString(params), new ApiCallback(new ApiCallback.ResultHandler() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // A non-empty message in a successful reply is shown in place of the success text,
                // and in that case event "50003" is not recorded; either way the activity then
                // finishes.
                if (!TextUtils.isEmpty(response.getMessage())) {
                    ToastUtils.show(response.getMessage());
                } else {
                    EventTracker.onEvent(FeedbackActivity.this, "50003");
                    ToastUtils.show(R.string.hp);
                }
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // On failure the supplied message is preferred, with a fixed string as fallback;
                // the activity is not finished, so the form keeps its contents for another try.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(msg);
                } else {
                    ToastUtils.show(R.string.h2);
                }
            }
        }));
    }

}
