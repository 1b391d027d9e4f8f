/*
 * Settings screen showing the user's ID, phone and membership expiry above a fixed list of seven
 * actions. The token's account mode picks between a logged-in and a guest layout, and the same
 * test decides which RecyclerView gets the adapter. On each resume it runs the forced-login check,
 * blocks the screen when no token is stored, and fetches user info from the server, saving it to
 * SessionStore before showing it. Row taps are sent by type id to support chat, help, the two
 * policy pages, the update check, logout or account deletion.
 */
package com.tordabex.home;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tordabex.bean.UpdateBean;
import com.tordabex.bean.UserBean;
import com.tordabex.config.BaseSupportFragment;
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
import com.tordabex.util.EventTracker;
import com.tordabex.util.StringUtils;
import com.tordabex.util.ToastUtils;
import com.location.xiaoba.R;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragment extends BaseSupportFragment {
    private RecyclerView loggedRecycler;
    private RecyclerView guestRecycler;
    private SettingAdapter settingAdapter;
    private LinearLayout loggedLayout;
    private LinearLayout guestLayout;
    private TextView phoneText;
    private TextView expireText;
    private ImageView vipBadge;
    private TextView idText;
    /**
     * Default support chat address. openCallUs replaces it when the config supplies a non-empty
     * value, and the replacement stays for later calls.
     */
    private String callUsUrl = "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN";
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment.
     */
    private Handler handler = new Handler();

    /**
     * The logout outcome depends on config. With forced login off, SMS login on and the login flag
     * set, only the flag is cleared and a toast is shown. With forced login off in any other case,
     * the flag is cleared, ActivityStack.finishAll runs and the process is killed. With forced
     * login on, the flag is cleared and the login screen is restarted.
     */
    private void showLogoutDialog() {
        ConfirmDialog dialog = new ConfirmDialog(getActivity(), getContext().getString(R.string.h7), getContext().getString(R.string.h6), new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                if (SessionStore.getConfig().getForcedLogin() == 0) {
                    if (SessionStore.getConfig().getSmsLogin() == 1 && PrefsHelper.getBooleanPref(getContext(), "sp_key_is_login")) {
                        ToastUtils.show("已退出登录");
                        PrefsHelper.putBooleanPref(getContext(), "sp_key_is_login", false);
                    } else {
                        PrefsHelper.putBooleanPref(getContext(), "sp_key_is_login", false);
                        ActivityStack.finishAll();
                        Process.killProcess(Process.myPid());
                    }

                } else {
                    PrefsHelper.putBooleanPref(getContext(), "sp_key_is_login", false);
                    LoginActivity.restartLogin(getActivity());
                }
            }
        });
        dialog.show();
    }

    /**
     * A missing token shows a dialog that can't be cancelled, and its only button kills the
     * process.
     */
    private void checkForcedLogout() {
        if (SessionStore.getToken() == null) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(this.getString(R.string.l5))
                    .setPositiveButton(this.getString(R.string.ig), (dialog, which) -> {
                        Process.killProcess(Process.myPid());
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    /**
     * Must run after onViewCreated has found both RecyclerViews. The adapter goes into whichever
     * list isLoggedIn selects, the same test updateVisibility uses, so the rows land in the layout
     * that is visible.
     */
    private void initList() {
        settingAdapter = new SettingAdapter(R.layout.o);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        if (isLoggedIn()) {
            loggedRecycler.setLayoutManager(layoutManager);
            loggedRecycler.setAdapter(settingAdapter);
        } else {
            guestRecycler.setLayoutManager(layoutManager);
            guestRecycler.setAdapter(settingAdapter);
        }
        settingAdapter.setListener(new SettingAdapter.OnSettingClickListener() {
            @Override
            public void onItemClick(SettingBean itemBean) {
                onSettingClick(itemBean);
            }
        });
        loadSettings();
    }

    /**
     * The configured address wins whenever it is non-empty; otherwise the field's current value is
     * used.
     */
    private void openCallUs(int titleResId) {
        if (!TextUtils.isEmpty(SessionStore.getConfig().getCallUsUrl())) {
            callUsUrl = SessionStore.getConfig().getCallUsUrl();
        }
        WebCallMeActivity.start(getActivity(), getResources().getString(titleResId), callUsUrl);
    }

    private void updateVisibility() {
        if (isLoggedIn()) {
            loggedLayout.setVisibility(View.VISIBLE);
            guestLayout.setVisibility(View.GONE);
            vipBadge.setVisibility(View.VISIBLE);
        } else {
            loggedLayout.setVisibility(View.GONE);
            guestLayout.setVisibility(View.VISIBLE);
            vipBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Takes milliseconds, and an expiry equal to now counts as expired. For example, an expiry 1
     * ms in the past gives diff -1 and returns true.
     */
    private boolean isExpired(long expireTime) {
        long diff = expireTime - System.currentTimeMillis();
        return diff <= 0;
    }

    private void initAppState() {
        ActivityStack.checkForcedLogin(getActivity());
    }

    /**
     * Same mapping as AppSelectFragment.isWechatAllowed: mode 0 means logged in, while 1 or any
     * other value means guest. A null token throws here.
     */
    private Boolean isLoggedIn() {
        int accountMode = SessionStore.getToken().getAm();
        Boolean loggedIn = false;
        if (accountMode == 1) {
            loggedIn = false;
        } else if (accountMode == 0) {
            loggedIn = true;
        }
        return loggedIn;
    }

    private void onSettingClick(SettingBean item) {
        if (item == null) {
            return;
        }
        // Type ids match those assigned in loadSettings; any id outside 1 to 7 does nothing.
        switch (item.getTypeId()) {
            case 1: {
                openCallUs(R.string.eg);
                break;
            }
            case 2: {
                EventTracker.onEvent(getContext(), "UseHelp");
                UseHelpActivity.start(getActivity());
                break;
            }
            case 3: {
                WebInBrowserActivity.start(getActivity(), getResources().getString(R.string.pj), "https://service.example/yinsi.html");
                break;
            }
            case 4: {
                WebInBrowserActivity.start(getActivity(), getResources().getString(R.string.du), "https://service.example/UserProtocol.html");
                break;
            }
            case 5: {
                checkUpdate();
                break;
            }
            case 6: {
                showLogoutDialog();
                break;
            }
            case 7: {
                UserDeleteActivity.start(getActivity());
                break;
            }
        }
    }

    /**
     * Posts with the session token. A non-empty data payload is parsed as a UserBean, saved, then
     * shown, while an empty payload leaves the header unchanged. Errors show the server message,
     * or a fallback string when the message is empty.
     */
    private void loadUserInfo() {
        HttpHelper.postWithToken("https://api.service.example/locating/User/Info", "", new ApiCallback(new ApiCallback.ResultHandler() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (StringUtils.isNotEmpty(response.getData())) {
                    UserBean userBean = JSON.parseObject(response.getData(), UserBean.class);
                    SessionStore.saveUser(userBean);
                    showUserInfo(userBean);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.show(message);
                } else {
                    ToastUtils.show(R.string.h2);
                }
            }
        }));
    }


    /**
     * Builds the seven rows in display order, and only the update row passes true as the last
     * flag. If the adapter has not been created, a toast is shown and nothing is listed.
     */
    private void loadSettings() {
        List<SettingBean> settingBeans = new ArrayList<>();
        settingBeans.add(new SettingBean(1, R.drawable.ha, getResources().getString(R.string.eg), false));
        settingBeans.add(new SettingBean(2, R.drawable.lw, getResources().getString(R.string.t6), false));
        settingBeans.add(new SettingBean(3, R.drawable.is, getResources().getString(R.string.pi), false));
        settingBeans.add(new SettingBean(4, R.drawable.iu, getResources().getString(R.string.du), false));
        settingBeans.add(new SettingBean(5, R.drawable.iy, getResources().getString(R.string.dz), true));
        settingBeans.add(new SettingBean(6, R.drawable.ie, getResources().getString(R.string.h5), false));
        settingBeans.add(new SettingBean(7, R.drawable.id, getResources().getString(R.string.w9), false));

        if (settingAdapter != null) {
            settingAdapter.setNewData(settingBeans);
        } else {
            ToastUtils.show(R.string.h4);
        }
    }

    private void showUserInfo(@Nullable UserBean user) {
        if (user == null) {
            return;
        }
        // Zero-pads the numeric ID to at least five digits: "42" shows as "00042" and "123456"
        // stays as it is. An ID that isn't a number throws NumberFormatException.
        String userId = String.format("%05d", Long.parseLong(user.getId()));
        idText.setText("ID: " + userId);
        // With forced login on, the phone is always shown. Otherwise SMS login off hides it, and
        // SMS login on shows the phone only when the login flag is set, else a not-logged-in
        // label.
        int forcedLogin = SessionStore.getConfig().getForcedLogin();
        if (forcedLogin == 0) {
            int smsLogin = SessionStore.getConfig().getSmsLogin();
            if (smsLogin == 0) {
                phoneText.setVisibility(View.GONE);
            } else {
                if (PrefsHelper.getBooleanPref(getContext(), "sp_key_is_login")) {
                    phoneText.setText(user.getPh());
                    phoneText.setVisibility(View.VISIBLE);
                } else {
                    phoneText.setVisibility(View.VISIBLE);
                    phoneText.setText("未登录");
                }
            }
        } else {
            phoneText.setVisibility(View.VISIBLE);
            phoneText.setText(user.getPh());
        }

        // getEtm is treated as seconds and scaled to milliseconds. An expired account gets the
        // expired text and one badge; otherwise the expiry date is shown as yyyy-MM-dd with the
        // other badge.
        if (isExpired(user.getEtm() * 1000L)) {
            expireText.setText(getString(R.string.tq));
            vipBadge.setImageResource(R.drawable.k2);
        } else {
            expireText.setText(getString(R.string.a0, DateFormatUtils.format(user.getEtm() * 1000L, "yyyy-MM-dd")));
            vipBadge.setImageResource(R.drawable.ht);
        }
    }

    /**
     * Sends the request without the session token. An empty payload shows a toast.
     */
    private void checkUpdate() {
        // Any throwable while issuing the request is logged, not rethrown. Server errors are shown
        // as a toast.
        try {
            HttpHelper.post("https://api.service.example/locating/Config/Update", "", new ApiCallback(new ApiCallback.ResultHandler() {
                @Override
                public void onSuccess(ApiResponse response) {
                    if (response == null || TextUtils.isEmpty(response.getData())) {
                        ToastUtils.show(R.string.wf);
                        return;
                    }
                    // A payload that parses to null ends in the same toast as an empty one.
                    UpdateBean updateBean = JSON.parseObject(response.getData(), UpdateBean.class);
                    if (updateBean != null) {
                        // The dialog is posted through handler instead of shown directly, so it is
                        // built on the handler's looper thread whatever thread delivers the
                        // callback.
                        handler.post(() -> {
                            new UpdateDialog(getActivity(), updateBean, true).show();
                        });
                    } else {
                        ToastUtils.show(R.string.wf);
                    }
                }

                @Override
                public void onError(int code, String message) {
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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initList();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ck, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, in this order: forced-login check, token check, then a fresh
        // user-info request.
        initAppState();
        checkForcedLogout();
        loadUserInfo();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Layout visibility is decided only here, so a later change of account mode shows only
        // once the view is rebuilt.
        super.onViewCreated(view, savedInstanceState);
        loggedRecycler = view.findViewById(R.id.re);
        guestRecycler = view.findViewById(R.id.a1e);
        loggedLayout = view.findViewById(R.id.rd);
        guestLayout = view.findViewById(R.id.a1d);
        phoneText = view.findViewById(R.id.zg);
        expireText = view.findViewById(R.id.zt);
        vipBadge = view.findViewById(R.id.a04);
        idText = view.findViewById(R.id.zf);
        View headLayout = view.findViewById(R.id.bn);
        headLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountActivity.start(getActivity());
            }
        });

        updateVisibility();
    }

}
