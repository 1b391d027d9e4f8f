/*
 * Shows the recharge item passed in the intent, loads the available payment channels from the
 * server and lets the user pick one and pay. The pay button posts a CreateOrder request. On
 * success the reply goes either to an Alipay task on a background thread, whose result returns
 * through payHandler on the main thread, or to a WeChat PayReq built from the reply JSON. WeChat
 * outcomes arrive later through the default shared preferences key "wepay_result_code", which
 * onResume reads and resets. A successful payment sets RESULT_OK and finishes, and a failure may
 * offer a retry dialog.
 */
package com.tordabex.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.AuthTask;
import com.tordabex.bean.PayUrlBean;
import com.tordabex.bean.PayWayBean;
import com.tordabex.bean.RechargeBean;
import com.tordabex.bean.RechargeListBean;
import com.tordabex.config.SessionStore;
import com.tordabex.network.ApiCallback;
import com.tordabex.network.ApiResponse;
import com.tordabex.network.HttpHelper;
import com.tordabex.home.adapter.PayModeAdapter;
import com.tordabex.home.data.AppId;
import com.tordabex.home.device.ActivityStack;
import com.tordabex.home.dialog.SingleActionDialog;
import com.tordabex.pay.AuthResult;
import com.tordabex.pay.PayResult;
import com.tordabex.util.ToastUtils;
import com.location.xiaoba.R;
import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayModeSelectActivity extends AppCompatActivity {

    TextView nameText;
    TextView symbolText;
    TextView costText;
    RecyclerView payModeList;
    PayModeAdapter payModeAdapter;
    ImageView payButton;
    RechargeBean rechargeBean; // 充值项目参数
    /**
     * Order string taken from the CreateOrder reply's body and read by payByAlipay; it is kept so
     * the failure dialog can resubmit the same order without a new request.
     */
    protected String alipayOrderBody;
    private IWXAPI wxApi;
    /**
     * Raw data string of the last wxpay CreateOrder reply, kept for the WeChat retry path; it
     * stays null until the first WeChat order succeeds.
     */
    private String wxPayData;
    /**
     * Time in milliseconds of the last click that created an order; starting at 0 lets the first
     * click always pass the 2-second guard.
     */
    private long lastPayClickTime = 0;

    /**
     * Built during construction on the main thread, so it handles messages there; payByAlipay's
     * worker thread posts here so the toast, setResult and finish run on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Message sent by payByAlipay, whose obj is the map returned by authV2.
                case 1: {

                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        ToastUtils.show(R.string.p5);
                        setResult(Activity.RESULT_OK);
                        finish();

                    } else {
                        // payType 0 selects the Alipay branch of the retry dialog.
                        showPayFailDialog(0);
                    }
                    break;
                }
                case 2: {

                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // resultStatus 为“9000”时再比对 result_code 是否为“200”
                    if (TextUtils.equals(resultStatus, "9000")) {
                        TextUtils.equals(authResult.getResultCode(), "200");
                    }
                    break;
                }

                default:
                    break;
            }
        }

    };
    /**
     * Channel currently chosen. It stays null until loadPayModes preselects the first entry or the
     * user taps one, and the pay button does nothing while it is null.
     */
    PayWayBean selectedPayWay;

    /**
     * Sends the recharge item id and the chosen channel id as JSON, then dispatches on the
     * channel's payment code. Codes other than "alipay" and "wxpay" produce no payment.
     */
    private void createOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", rechargeBean.getId());
        params.put("payid", selectedPayWay.getPaymentChannelId());

        try {
            String body = JSON.toJSONString(params);
            HttpHelper.postWithToken(
                    "https://api.app-service.example/locating/User/CreateOrder",
                    body,
                    new ApiCallback(new ApiCallback.ResultHandler() {
                        @Override
                        public void onSuccess(ApiResponse response) {
                            PayUrlBean bean = JSON.parseObject(response.getData(), PayUrlBean.class);
                            if (bean != null) {
                                // Alipay uses only the parsed body field, while the WeChat branch
                                // below passes the whole data string, because startWechatPay reads
                                // several keys from it.
                                if (selectedPayWay.getPaymentCode().equals("alipay")) {//支付宝支付
                                    // 获取交易信息
                                    alipayOrderBody = bean.getBody();
                                    retryPay();

                                } else if (selectedPayWay.getPaymentCode().equals("wxpay")) {//微信支付
                                    wxPayData = response.getData();

                                    if (wxPayData != null) {
                                        startWechatPay(wxPayData);
                                    }
                                }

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
                    }
                    ));
        } catch (Throwable e) {

        }
    }

    /**
     * Each tap marks only the channel whose id matches the tapped one as selected. For example,
     * tapping id 3 in a list with ids 1, 3 and 5 selects only the second row and clears the
     * others.
     */
    private void setupPayModeList() {
        payModeList = (RecyclerView) findViewById(R.id.se);

        payModeAdapter = new PayModeAdapter(R.layout.fo);

        payModeList.setAdapter(payModeAdapter);
        payModeAdapter.setListener(payWay -> {

            selectedPayWay = payWay;

            for (int i = 0; i < payModeAdapter.getData().size(); i++) {
                if (payModeAdapter.getData().get(i).getPaymentChannelId() == payWay.getPaymentChannelId()) {
                    payModeAdapter.getData().get(i).setSelect(true);
                } else {
                    payModeAdapter.getData().get(i).setSelect(false);

                }
                payModeAdapter.notifyDataSetChanged();
            }

        });

        payModeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

    }

    /**
     * The action bar title is set to a single space so that only titleView's text shows. The
     * status bar colour is applied only when the action bar exists. Navigating back finishes
     * without setResult, so the caller receives the default RESULT_CANCELED.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.y5);
        TextView titleView = (TextView) findViewById(R.id.zc);

        setSupportActionBar(toolbar); // 用Toolbar替换ActionBar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(" ");

            // 设置状态栏颜色
            Window window = getWindow();
            // 清除FLAG_TRANSLUCENT_STATUS标志
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 添加FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS标志
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.ae));
        }

        titleView.setText(getString(R.string.oz));
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * Reads rechargeBean, so onCreate must assign it before calling this.
     */
    private void initViews() {
        nameText = (TextView) findViewById(R.id.tf);
        symbolText = (TextView) findViewById(R.id.h7);
        costText = (TextView) findViewById(R.id.h8);

        payButton = (ImageView) findViewById(R.id.sc);
        findViewById(R.id.o7);
        findViewById(R.id.th);

        nameText.setText(rechargeBean.getNm());
        symbolText.setText(rechargeBean.getSymb());
        costText.setText(rechargeBean.getCost());


        payButton.setOnClickListener(v -> {
            if (selectedPayWay != null) {
                // 防重复点击：2秒内只能点击一次
                long currentTime = System.currentTimeMillis();
                // For example, if the last order click was at 10000 ms, a click at 11500 gives
                // 1500, which is under 2000 and is ignored, while a click at 12100 passes. Clicks
                // made while no channel is selected do not update the time.
                if (currentTime - lastPayClickTime < 2000) {
                    return;
                }

                createOrder();
                lastPayClickTime = System.currentTimeMillis();
            }
        });

        // 初始化支付方式列表
        setupPayModeList();
    }

    /**
     * A value of -1 shows the WeChat failure dialog and 1 reports success and finishes. Both
     * branches reset the key to 0 so the same outcome is not handled again on the next resume. A
     * stored 0 or any other value is left untouched.
     */
    private void checkWeChatPayResult() {
        int payResultCode = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this).getInt("wepay_result_code", 0);
        if (payResultCode == -1) {
            showPayFailDialog(1);

            // 重置支付结果码
            androidx.preference.PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putInt("wepay_result_code", 0)
                    .apply();

        } else if (payResultCode == 1) {
            setResult(Activity.RESULT_OK);
            PreferenceManager.getDefaultSharedPreferences(PayModeSelectActivity.this)
                    .edit()
                    .putInt("wepay_result_code", 0)
                    .apply();
            finish();
        }
    }

    /**
     * 检查强制登录状态
     */
    private void checkLoginStatus() {
        ActivityStack.checkForcedLogin(this);
    }

    /**
     * Posts an empty body. On a non-empty reply it replaces the list and preselects the first
     * channel, so the user can pay without tapping. A missing or empty pays list leaves the list
     * and selectedPayWay as they were.
     */
    private void loadPayModes() {
        HttpHelper.postWithToken(
                "https://api.app-service.example/locating/User/GetPayment",
                "",
                new ApiCallback(new ApiCallback.ResultHandler() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (response != null && !TextUtils.isEmpty(response.getData())) {

                            RechargeListBean bean = JSON.parseObject(response.getData(), RechargeListBean.class);
                            if (bean.getPays() != null && bean.getPays().size() > 0) {
                                payModeAdapter.setNewData(bean.getPays());
                                //默认选中第一个支付方式
                                payModeAdapter.getData().get(0).setSelect(true);
                                selectedPayWay = payModeAdapter.getData().get(0);

                            }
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
                })
        );
    }

    /**
     * authV2 blocks until the user finishes, so it runs on a new thread. It reads alipayOrderBody,
     * which createOrder sets before calling this through retryPay.
     */
    private void payByAlipay() {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {

                AuthTask alipay = new AuthTask(PayModeSelectActivity.this);
                Map<String, String> result = alipay.authV2(alipayOrderBody, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread authThread = new Thread(payRunnable);
        authThread.start();
    }

    /**
     * Registers the app id before sending. The PayReq fields come from the reply keys partnerid,
     * prepayid, noncestr, timestamp, package and sign. If any key is missing, getString throws
     * JSONException, which is caught, and no request is sent. The outcome comes back later through
     * the preferences key read in onResume.
     */
    private void startWechatPay(String json) {

        wxApi.registerApp(AppId.value);
        try {
            JSONObject params = new JSONObject(json);
            PayReq request = new PayReq();
            request.appId = AppId.value;
            request.partnerId = params.getString("partnerid");
            request.prepayId = params.getString("prepayid");
            request.nonceStr = params.getString("noncestr");
            request.timeStamp = params.getString("timestamp");
            request.packageValue = params.getString("package");
            request.sign = params.getString("sign");
            wxApi.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows only when the config flag getShowPurchaseFail equals 1; otherwise a failure is silent.
     * The dialog's action retries using the stored order: Alipay when payType is 0, WeChat when it
     * is 1.
     */
    private void showPayFailDialog(int payType) {
        if (SessionStore.getConfig().getShowPurchaseFail() == 1) {
            SingleActionDialog singleActionDialog = new SingleActionDialog(PayModeSelectActivity.this);
            singleActionDialog.setListener(() -> {
                if (payType == 0) {//支付宝支付
                    retryPay();
                } else if (payType == 1) {//微信支付
                    if (wxPayData != null) {
                        startWechatPay(wxPayData);
                    }

                }
            });

            singleActionDialog.show();
        }
    }


    /**
     * The caller's onActivityResult should match request code 9000 and treat RESULT_OK as a
     * completed payment.
     */
    public static void startForResult(Activity activity, RechargeBean bean) {
        Intent intent = new Intent(activity, PayModeSelectActivity.class);
        intent.putExtra("PAY_MODE_BEAN", bean);
        activity.startActivityForResult(intent, 9000);
    }

    /**
     * rechargeBean must be read before initViews uses it, and wxApi must be created before any
     * order can reach startWechatPay. A missing extra shows a toast and finishes before any view
     * is set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 注册 Activity 到栈管理器
        ActivityStack.registerActivity(this);
        setContentView(R.layout.a7);

        rechargeBean = (RechargeBean) getIntent().getSerializableExtra("PAY_MODE_BEAN");

        if (rechargeBean == null) {
            ToastUtils.show(R.string.h2);
            finish();
            return;
        }

        wxApi = WXAPIFactory.createWXAPI(this, AppId.value);

        setupToolbar();
        initViews();
        loadPayModes();
    }

    /**
     * Runs on every return to this screen, including coming back from the WeChat app, which is
     * when its stored result becomes visible.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 检查微信支付结果
        checkWeChatPayResult();
        // 检查强制登录状态
        checkLoginStatus();
    }

    /**
     * Shared entry point for createOrder and the failure dialog, so both paths pay with the same
     * stored order body.
     */
    private void retryPay() {
        payByAlipay();
    }
}
