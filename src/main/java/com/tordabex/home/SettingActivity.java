/*
 * Settings screen showing the user's header (ID, phone, expiry and VIP icon) and a fixed list of
 * seven items, in one of two layouts chosen by the account mode stored in the session token. Each
 * onResume refreshes this state, then fetches user info from the server, saves it in SessionStore
 * and binds it to the header. A tapped list item is dispatched by its type id to the support web
 * page, a protocol page, an update check, logout or account deletion. The back key must be pressed
 * twice within 2 seconds, which finishes every registered activity and kills the process.
 */
package com.tordabex.home;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordabex.bean.UpdateBean;
import com.tordabex.bean.UserBean;
import com.tordabex.config.BaseActivity;
import com.tordabex.config.SessionStore;
import com.tordabex.network.ApiCallback;
import com.tordabex.network.ApiResponse;
import com.tordabex.network.HttpHelper;
import com.tordabex.home.adapter.SettingAdapter;
import com.tordabex.home.bean.SettingBean;
import com.tordabex.home.device.ActivityStack;
import com.tordabex.home.device.PrefsHelper;
import com.tordabex.home.dialog.ConfirmDialog;
import com.tordabex.home.dialog.UpdateDialog;
import com.tordabex.util.DateFormatUtils;
import com.tordabex.util.StringUtils;
import com.tordabex.util.ToastUtils;
import com.location.xiaoba.R;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout secondaryLayout;
    private LinearLayout primaryLayout;
    private RecyclerView primaryList;
    private RecyclerView secondaryList;
    private TextView phoneText;
    private TextView expireText;
    private ImageView vipIcon;
    private TextView idText;
    private SettingAdapter settingAdapter;

    /**
     * Default support URL; openCallUs replaces it with the config value when that is non-empty,
     * and the replacement then lasts for the activity's life.
     */
    private String callUsUrl = "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN";
    /**
     * Created on the main thread; checkForUpdate posts the UpdateDialog through it so the dialog
     * is shown from that thread.
     */
    private Handler handler = new Handler();
    private long lastBackPressTime = 0; // 上次返回键按下时间

    /**
     * On confirm there are three outcomes. With forced login off, SMS login on and a stored login
     * flag, it only clears the flag and stays in the app. With forced login off in any other case,
     * it clears the flag, finishes all activities and kills the process. With forced login on, it
     * clears the flag and restarts login.
     */
    private void showLogoutDialog() {
        getActivityContext();
        String title = getString(R.string.h7);
        getActivityContext();
        String message = getString(R.string.h6);
        ConfirmDialog.ConfirmListener listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                if (SessionStore.getConfig().getForcedLogin() == 0) {//非强制登录
                    if (SessionStore.getConfig().getSmsLogin() == 1 && PrefsHelper.getBooleanPref(SettingActivity.this, "sp_key_is_login")) {
                        ToastUtils.show("已退出登录");
                        PrefsHelper.putBooleanPref(SettingActivity.this, "sp_key_is_login", false);
                    } else {
                        // 清除登录状态
                        PrefsHelper.putBooleanPref(SettingActivity.this, "sp_key_is_login", false);
                        // 关闭所有 Activity
                        ActivityStack.finishAll();
                        Process.killProcess(Process.myPid());
                    }
                } else {//强制登录
                    // 清除登录状态
                    PrefsHelper.putBooleanPref(SettingActivity.this, "sp_key_is_login", false);
                    LoginActivity.restartLogin(SettingActivity.this);
                }
            }
        };

        new ConfirmDialog(this, title, message, listener).show();

    }

    /**
     * 处理返回键：2秒内双击才退出
     */
    private void handleBackPress() {
        // For example, a first press at 5000 ms gives a difference over 2000, so it shows the
        // toast and records 5000. A press at 6500 (difference 1500) exits, while a press at 7200
        // (2200) only shows the toast again. A difference of exactly 2000 exits.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            // 第一次按下，显示提示
            Toast.makeText(this, getResources().getString(R.string.rb), Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // 2秒内第二次按下，退出应用
            ActivityStack.finishAll();
            Process.killProcess(Process.myPid());
        }
    }

    /**
     * Only when there is no token, it shows a dialog that cannot be cancelled and whose single
     * button kills the process.
     */
    private void showUnavailableDialog() {
        if (SessionStore.getToken() == null) {
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.l5))
                    .setPositiveButton(getString(R.string.ig), (dialog, which) -> {
                        android.os.Process.killProcess(Process.myPid());
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    /**
     * Runs from both onCreate and onResume, each time creating a fresh adapter and layout manager
     * for whichever list matches the current mode. A new manager is needed because a
     * LinearLayoutManager can belong to only one RecyclerView. The adapter must exist before
     * buildSettingItems, which otherwise only shows a toast.
     */
    private void initSettingList() {
        settingAdapter = new SettingAdapter(R.layout.o);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        if (isPrimaryMode()) {
            primaryList.setLayoutManager(layoutManager);
            primaryList.setAdapter(settingAdapter);
        } else {
            secondaryList.setLayoutManager(layoutManager);
            secondaryList.setAdapter(settingAdapter);
        }

        settingAdapter.setListener(new SettingAdapter.OnSettingClickListener() {
            @Override
            public void onItemClick(SettingBean item) {

                handleSettingItem(item);
            }
        });

        buildSettingItems();

    }

    private void openCallUs(int titleId) {

        if (!TextUtils.isEmpty(SessionStore.getConfig().getCallUsUrl())) {
            callUsUrl = SessionStore.getConfig().getCallUsUrl();
        }

        WebCallMeActivity.start(this, getResources().getString(titleId), callUsUrl);
    }

    /**
     * 更新界面显示
     */
    private void updateLayoutVisibility() {
        if (isPrimaryMode()) {
            primaryLayout.setVisibility(View.VISIBLE);
            secondaryLayout.setVisibility(View.GONE);
        } else {
            primaryLayout.setVisibility(View.GONE);
            secondaryLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 判断到期时间
     */
    private boolean isExpired(long timestamp) {
        long currentTimeMillis = System.currentTimeMillis();

        long timeDiff = timestamp - currentTimeMillis;

        if (timeDiff <= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检查强制登录状态
     */
    private void refreshAppState() {
        ActivityStack.checkForcedLogin(this);
    }

    /**
     * 判断当前账号模式
     */
    private Boolean isPrimaryMode() {
        int accountMode = SessionStore.getToken().getAm();
        if (accountMode == 1) return false;

        else if (accountMode == 0) return true;

        return false;
    }

    /**
     * The cases match the type ids assigned in buildSettingItems, and unknown ids are ignored.
     * Items 1 and 2 both open the same support URL with different titles.
     */
    private void handleSettingItem(SettingBean item) {
        if (item == null) return;
        switch (item.getTypeId()) {
            case 1://账户余额
                openCallUs(R.string.h);
                break;
            case 2://最新订单
                openCallUs(R.string.eg);
                break;
            case 3://隐私协议
                WebInBrowserActivity.start(this, getResources().getString(R.string.pj), "https://www.app-service.example/yinsi.html");
                break;
            case 4://用户协议
                WebInBrowserActivity.start(this, getResources().getString(R.string.du), "https://www.app-service.example/UserProtocol.html");
                break;

            case 5://检查版本
                checkForUpdate();
                break;
            case 6://退出登录
                showLogoutDialog();
                break;
            case 7://注销帐户
                UserDeleteActivity.start(this);
                break;
        }
    }

    /**
     * A reply with empty data leaves the saved user and the header unchanged.
     */
    private void loadUserInfo() {
        HttpHelper.postWithToken("https://api.app-service.example/locating/User/Info", "", new ApiCallback(new ApiCallback.ResultHandler() {
            @Override
            public void onSuccess(ApiResponse response) {
                //保存用户信息
                if (StringUtils.isNotEmpty(response.getData())) {
                    UserBean user = JSON.parseObject(response.getData(), UserBean.class);
                    SessionStore.saveUser(user);
                    bindUserInfo(user);
                }
            }

            @Override
            public void onError(int statusCode, String message) {
                // 如果后端有返回message信息，优先使用
                // 否则使用默认的资源字符串
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.show(message);
                } else {
                    ToastUtils.show(R.string.h2);
                }
            }
        }));
    }

    /**
     * Ids 1 to 7 are the values handleSettingItem switches on, so a new item needs both a new id
     * here and a case there.
     */
    private void buildSettingItems() {
        List<SettingBean> items = new ArrayList<>();

        items.add(new SettingBean(1, R.drawable.ke, getResources().getString(R.string.h), false));
        items.add(new SettingBean(2, R.drawable.ha, getResources().getString(R.string.eg), false));
        items.add(new SettingBean(3, R.drawable.is, getResources().getString(R.string.pi), false));

        items.add(new SettingBean(4, R.drawable.iu, getResources().getString(R.string.du), false));
        items.add(new SettingBean(5, R.drawable.iy, getResources().getString(R.string.dz), true));
        items.add(new SettingBean(6, R.drawable.ie, getResources().getString(R.string.h5), false));
        items.add(new SettingBean(7, R.drawable.id, getResources().getString(R.string.w9), false));

        if (settingAdapter != null) {
            settingAdapter.setNewData(items);
        } else
            ToastUtils.show(R.string.h4);

    }

    /**
     * The id must be a decimal string, since Long.parseLong throws otherwise. It is zero-padded to
     * at least five digits, so "42" shows as "ID: 00042" and "1234567" is shown in full.
     */
    private void bindUserInfo(UserBean userBean) {
        if (userBean == null) return;

        idText.setText("ID: " + String.format("%05d", Long.parseLong(userBean.getId())));

        if (SessionStore.getConfig().getForcedLogin() == 0) {//非强制登录
            if (SessionStore.getConfig().getSmsLogin() == 0) {//未开启短信验证码
                phoneText.setVisibility(View.GONE);
            } else {//开启短信验证码
                if (PrefsHelper.getBooleanPref(this, "sp_key_is_login")) {
                    phoneText.setText(userBean.getPh());
                    phoneText.setVisibility(View.VISIBLE);
                } else {
                    phoneText.setVisibility(View.VISIBLE);
                    phoneText.setText("未登录");
                }
            }
        } else {//强制登录
            phoneText.setVisibility(View.VISIBLE);
            phoneText.setText(userBean.getPh());
        }

        //到期时间计算
        if (isExpired(userBean.getEtm() * 1000L)) {
            expireText.setText(getString(R.string.tq));
            vipIcon.setImageResource(R.drawable.k2);
        } else {
            expireText.setText(getString(R.string.a0, DateFormatUtils.format(userBean.getEtm() * 1000L, "yyyy-MM-dd")));
            vipIcon.setImageResource(R.drawable.ht);
        }
    }

    /**
     * 版本升级检测
     */
    private void checkForUpdate() {
        try {
            // This call uses post, not postWithToken like the other requests; errors are shown as
            // a toast.
            HttpHelper.post("https://api.app-service.example/locating/Config/Update", "", new ApiCallback(new ApiCallback.ResultHandler() {
                @Override
                public void onSuccess(ApiResponse response) {
                    if (response != null && !TextUtils.isEmpty(response.getData())) {
                        UpdateBean updateBean = JSON.parseObject(response.getData(), UpdateBean.class);
                        if (updateBean != null) {
                            handler.post(() -> new UpdateDialog(SettingActivity.this, updateBean, true).show());
                        } else {
                            ToastUtils.show(R.string.wf);

                        }
                    } else {
                        ToastUtils.show(R.string.wf);

                    }
                }

                @Override
                public void onError(int statusCode, String message) {
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtils.show(message);
                    } else {
                        ToastUtils.show(R.string.h2);
                    }
                }
            }));


        } catch (Throwable e) {
            Log.v("LogHelper", e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) return;

        switch (v.getId()) {
            case R.id.dc:
                finish();
                // Passing 0 for both animations removes the exit transition that would normally
                // follow finish.
                overridePendingTransition(0, 0);
                break;
            case R.id.bn:
                AccountActivity.start(this);
                break;
            default:
                break;
        }
    }

    /**
     * All views must be found before updateLayoutVisibility and initSettingList, which read the
     * lists and layouts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 注册 Activity 到栈管理器
        ActivityStack.registerActivity(this);
        setContentView(R.layout.ck);

        phoneText = (TextView) findViewById(R.id.zg);
        expireText = (TextView) findViewById(R.id.zt);
        vipIcon = (ImageView) findViewById(R.id.a04);
        idText = (TextView) findViewById(R.id.zf);
        primaryList = (RecyclerView) findViewById(R.id.re);
        secondaryList = (RecyclerView) findViewById(R.id.a1e);
        primaryLayout = (LinearLayout) findViewById(R.id.rd);
        secondaryLayout = (LinearLayout) findViewById(R.id.a1d);

        findViewById(R.id.dc).setOnClickListener(this);
        findViewById(R.id.bn).setOnClickListener(this);

        updateLayoutVisibility();

        initSettingList();

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

    }

    /**
     * Returning true consumes the back key, so the default finish never runs and only
     * handleBackPress decides whether to exit.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Checks login first, then the token dialog, then the layout and its list for a mode that
        // may have changed, and finally refreshes the header from the server.
        refreshAppState();
        showUnavailableDialog();
        updateLayoutVisibility();
        initSettingList();
        loadUserInfo();

    }

}
