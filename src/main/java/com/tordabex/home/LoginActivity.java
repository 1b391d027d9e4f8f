/*
 * Drives a sign-in screen that takes a phone number and an SMS code. Field listeners restyle the
 * send button, flip the terms flag and call validateAndLogin, which checks the phone, the code and
 * the terms in that order before posting them. A successful code request starts a 60-second
 * on-screen countdown, held in a Disposable that onDestroy releases. A successful login sets a
 * login flag in preferences, sends a separate token request whose result goes to SessionStore,
 * then opens one of two screens depending on the session config and closes this one.
 */
package com.tordabex.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tordabex.bean.TokenBean;
import com.tordabex.config.SessionStore;
import com.tordabex.network.ApiCallback;
import com.tordabex.network.ApiResponse;
import com.tordabex.network.HttpHelper;
import com.tordabex.home.device.ActivityStack;
import com.tordabex.home.device.PrefsHelper;
import com.tordabex.util.ToastUtils;
import com.location.xiaoba.R;
import com.alibaba.fastjson.JSON;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LoginActivity extends AppCompatActivity {


    private EditText phoneInput;
    private EditText codeInput;
    private TextView sendCodeButton;
    private TextView countdownText;
    private TextView loginButton;
    private RelativeLayout agreementToggle;
    private ImageView agreementIcon;
    private TextView agreementText;

    /**
     * Set from 0 to 1 by the first edit of the matching field and never reset, so each watcher's
     * one-time work runs at most once per screen instance.
     */
    private int phoneEntered = 0;
    private int codeEntered = 0;
    /**
     * Starts false, so the user must tap the agreement row once before validateAndLogin will log
     * in; each tap flips it.
     */
    private boolean agreedToTerms = false;
    /**
     * Subscription of the running countdown, kept so onDestroy can dispose it; null until the
     * first code request succeeds.
     */
    private Disposable countdown;



    /**
     * Plain launch that stacks the login screen on the caller's task; a null context is ignored.
     */
    public static void startLogin(Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Launches login as the only screen: NEW_TASK with CLEAR_TASK empties the existing task, and
     * NEW_TASK also lets a non-activity context start it. A null context is ignored.
     */
    public static void restartLogin(Context context){
        if (context == null) return;
        Intent intent = new Intent(context,  LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.registerActivity(this);
        setContentView(R.layout.a3);


        //初始化TooBar
        Toolbar toolbar = (Toolbar) findViewById(R.id.y5);
        setSupportActionBar(toolbar);
        // The status-bar recoloring below sits inside this check, so it is skipped when no support
        // action bar was installed.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(" ");


            Window window = getWindow();
            //取消半透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(getResources().getColor(R.color.ae));
        }
        toolbar.setNavigationOnClickListener(v -> finish()); //设置返回按钮功能


        // 初始化 UI 组件
        phoneInput = findViewById(R.id.lr);
        codeInput = findViewById(R.id.oq);
        sendCodeButton = findViewById(R.id.oo);
        countdownText = findViewById(R.id.ot);
        loginButton = findViewById(R.id.om);
        agreementToggle = findViewById(R.id.or);
        agreementIcon = findViewById(R.id.op);
        agreementText = findViewById(R.id.os);

        // 初始化逻辑
        bindListeners();
        // Runs after all the lookups above because, like bindListeners, it reads the view fields.
        setupAgreementText();

    }


    /**
     * 请求access_token
     */
    private void fetchAccessToken(){
        // Posts type 4 with HttpHelper.post rather than postWithToken; on success with non-empty
        // data the body is parsed as a TokenBean and stored through SessionStore. Server errors
        // are dropped, and anything thrown while building or sending the request is caught and
        // logged, so the caller never sees a failure.
        try {
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("type", 4);
            String loginParam  = JSON.toJSONString(dataMap);
            HttpHelper.post("https://api.locator.example/locating/User/login",
                    loginParam, new ApiCallback(new ApiCallback.ResultHandler() {
                        @Override
                        public void onSuccess(ApiResponse response) {
                            if(response != null && ! TextUtils.isEmpty(response.getData())) {
                                TokenBean tokenBean = JSON.parseObject(response.getData(), TokenBean.class);
                                SessionStore.saveToken(tokenBean);
                            }
                        }

                        @Override
                        public void onError(int code, String message) {

                        }
                    }));
        } catch (Throwable e) {
            Log.v("LogHelper", e.getMessage());
        }
    }

    /**
     * Sends the phone and code with type 1 and an empty token field. On success it marks the user
     * logged in via PrefsHelper, calls fetchAccessToken, then calls navigateAfterLogin straight
     * away, so leaving the screen does not depend on the token request's outcome.
     */
    private void loginWithPhone(final String phone, final String vc) {

        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("vc", vc);
        dataMap.put("token", "");
        dataMap.put("type", 1);
        dataMap.put("phone", phone);

        String loginParam  = JSON.toJSONString(dataMap);

        HttpHelper.postWithToken("https://api.locator.example/locating/user/LoginPhone", loginParam,
                new ApiCallback(new ApiCallback.ResultHandler() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        PrefsHelper.putBooleanPref(LoginActivity.this, "sp_key_is_login", true);
                        fetchAccessToken();
                        navigateAfterLogin();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Error code 10 with a message opens the dedicated error page; code 10
                        // with an empty message, or any other code, only toasts the message or the
                        // fallback string h2.
                        if (code == 10 && !TextUtils.isEmpty(message)) {
                            openErrorPage(message);
                        } else {
                            ToastUtils.show(TextUtils.isEmpty(message) ? getString(R.string.h2) : message);
                        }
                    }
                }));
    }

    private void openErrorPage(String message) {
        ErrorActivity.launch(this, message);
    }

    /**
     * Sends the raw field text without checking its length; only a successful reply hides the send
     * button and starts the countdown, so a failed request leaves the button available for another
     * try.
     */
    private void requestSmsCode(String phone) {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("phone", phone);
        dataMap.put("type", 1);
        String loginParam  = JSON.toJSONString(dataMap);
        HttpHelper.postWithToken("https://api.locator.example/locating/user/GetSMSCode", loginParam,
                new ApiCallback(new ApiCallback.ResultHandler() {
            @Override
            public void onSuccess(ApiResponse response) {
                // Shows the server's message, falling back to the h2 string when it is empty.
                ToastUtils.show(TextUtils.isEmpty(response.getMessage())
                        ? getString(R.string.h2) : response.getMessage());
                showCountdownState();
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.show(TextUtils.isEmpty(message) ? getString(R.string.h2) : message);
            }
        }));
    }

    /**
     * A forced-login value of 1 in SessionStore's config opens NewMainActivity; any other value
     * opens AccountActivity. finish() removes the login screen so Back does not return to it.
     */
    private void navigateAfterLogin() {
        if (SessionStore.getConfig().getForcedLogin() == 1) {
            NewMainActivity.start(this);
        } else {
            AccountActivity.start(this);
        }
        finish();
    }


    private void setupAgreementText() {
        // Span indices count characters of this exact text: 6 to 12 covers the first bracketed
        // title including its brackets, and 13 to 19 covers the second, skipping the separator at
        // 12. Editing the text requires recomputing both pairs.
        SpannableString spannable = new SpannableString("已阅读并同意《用户协议》、《隐私政策》");
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#2494E5")), 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#2494E5")), 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Each ClickableSpan opens an in-app web page with a title from resources; updateDrawState
        // drops the default link underline and sets its own color.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebInBrowserActivity.start(LoginActivity.this,
                        getResources().getString(R.string.du),
                        "https://locator.example/UserProtocol.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#009DFC"));
                ds.setUnderlineText(false);
            }
        }, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebInBrowserActivity.start(LoginActivity.this,
                        getResources().getString(R.string.pj),
                        "https://locator.example/yinsi.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#009DFC"));
                ds.setUnderlineText(false);
            }
        }, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementText.setText(spannable);
        // LinkMovementMethod routes taps on the TextView to the ClickableSpans; without it the
        // titles render but do nothing.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        // The login button is enabled regardless of input; the actual gate is validateAndLogin.
        loginButton.setEnabled(true);
    }

    private void bindListeners() {

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the first text change restyles the send button; later edits, including
                // clearing the field, leave that style in place.
                if (phoneEntered == 0) {
                    sendCodeButton.setTextColor(Color.parseColor("#FFFFFF"));
                    phoneEntered = 1;
                    sendCodeButton.setBackground(getDrawable(R.drawable.v));
                }
            }
        });
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (codeEntered == 0) {
                    codeEntered = 1;
                }
            }
        });

        sendCodeButton.setOnClickListener(v -> {

            requestSmsCode(phoneInput.getText().toString());
        });

        // The button and the keyboard's Go action below both pass the current field text and terms
        // flag to the same validation.
        loginButton.setOnClickListener(v -> {
            validateAndLogin(phoneInput.getText().toString(),
                    codeInput.getText().toString(), agreedToTerms);
        });

        agreementToggle.setOnClickListener(v -> {
            // The icon is chosen from the value before the flip: going from unchecked to checked
            // shows ju, and going back shows am.
            agreementIcon.setImageResource(agreedToTerms ? R.drawable.am : R.drawable.ju);
            agreedToTerms = !agreedToTerms;
        });

        codeInput.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true marks the Go action as consumed; other actions return false and keep
            // the keyboard's default handling.
            if (actionId == EditorInfo.IME_ACTION_GO) {
                validateAndLogin(phoneInput.getText().toString(),
                        codeInput.getText().toString(), agreedToTerms);
                return true;
            }
            return false;
        });
    }

    /**
     * 验证并登录
     */
    public void validateAndLogin(String phone, String vc, boolean agreed) {
        // Checks run in order and the first failure picks the toast, e.g. phone "123" with an
        // empty code reports only the phone message. The phone must be exactly 11 characters, but
        // its content is not checked. The initial value already covers the phone case.
        int messageResId = R.string.b0;
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            //提醒需要输入手机号码
            messageResId = R.string.b0;
        } else if (TextUtils.isEmpty(vc)) {
            //提醒需要输入验证码
            messageResId = R.string.az;
        } else if (!agreed) {
            //提醒需要确认用户协议
            messageResId = R.string.ay;
        } else {
            // All checks passed; return skips the toast.
            loginWithPhone(phone, vc);
            return;
        }
        ToastUtils.show(getString(messageResId));
    }

    /**
     * 显示验证码60秒读秒
     */
    public void startCountdown() {
        // intervalRange(0, 60, 0, 1, SECONDS) emits ticks 0 through 59, the first at once and then
        // one per second, on an io scheduler and observed on the main thread so the views can be
        // touched. The label shows 60 - tick, so it counts from 60 down to 1; about a minute in,
        // completion swaps the send button back in. Errors are only printed.
        countdown = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    sendCodeButton.setVisibility(View.VISIBLE);
                    countdownText.setVisibility(View.GONE);
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) {
                        // 每秒计时
                        String secondsLeft = String.valueOf(60 - tick);
                        countdownText.setText(getString(R.string.l6,secondsLeft));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // 处理错误
                        throwable.printStackTrace();
                    }
                });

    }





    /**
     * Switches from the send button to the countdown label, enables login, then starts ticking;
     * called only after a successful code request.
     */
    private void showCountdownState() {
        sendCodeButton.setVisibility(View.GONE);
        countdownText.setVisibility(View.VISIBLE);
        loginButton.setEnabled(true);

        //开始倒数计时
        startCountdown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running must not outlive the screen it updates.
        if (countdown != null) {
            countdown.dispose();
        }
    }
}
