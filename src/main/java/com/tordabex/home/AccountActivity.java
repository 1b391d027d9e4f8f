package com.tordabex.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tordabex.bean.RechargeBean;
import com.tordabex.bean.RechargeListBean;
import com.tordabex.bean.UserBean;
import com.tordabex.config.SessionStore;
import com.tordabex.home.device.ActivityStack;
import com.tordabex.network.ApiCallback;
import com.tordabex.network.ApiResponse;
import com.tordabex.network.AppInfoFetcher;
import com.tordabex.network.HttpHelper;
import com.tordabex.util.DateFormatUtils;
import com.tordabex.util.ToastUtils;
import com.location.xiaoba.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The account: the user, fetched again on every resume, and the VIP items to buy. Buying opens
 * PayModeSelectActivity; the page shows the paid item's user when it resumes.
 */
public class AccountActivity extends AppCompatActivity {

    private TextView idText;
    private TextView phoneText;
    private TextView expireText;
    private final List<RechargeBean> items = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> itemAdapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AccountActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.registerActivity(this);
        setContentView(R.layout.account);
        Toolbar toolbar = findViewById(R.id.y5);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
        idText = findViewById(R.id.zf);
        phoneText = findViewById(R.id.zg);
        expireText = findViewById(R.id.zt);

        RecyclerView itemList = findViewById(R.id.account_items);
        itemList.setLayoutManager(new LinearLayoutManager(this));
        itemAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.account_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                RechargeBean item = items.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tf)).setText(item.getNm());
                ((TextView) holder.itemView.findViewById(R.id.h8)).setText(item.getSymb() + item.getCost());
                holder.itemView.setOnClickListener(v -> PayModeSelectActivity.startForResult(AccountActivity.this, item));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        itemList.setAdapter(itemAdapter);
        loadItems();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUser(SessionStore.getUser());
        AppInfoFetcher.fetchUserInfo(() -> showUser(SessionStore.getUser()));
    }

    private void showUser(UserBean user) {
        if (user == null) {
            return;
        }
        idText.setText("ID: " + String.format("%05d", Long.parseLong(user.getId())));
        phoneText.setText(TextUtils.isEmpty(user.getPh()) ? "未登录" : user.getPh());
        if (user.getEtm() * 1000L <= System.currentTimeMillis()) {
            expireText.setText(getString(R.string.tq));
        } else {
            expireText.setText(getString(R.string.a0, DateFormatUtils.format(user.getEtm() * 1000L, "yyyy-MM-dd")));
        }
    }

    private void loadItems() {
        HttpHelper.postWithToken("https://api.app-service.example/locating/User/GetPayment", "",
                new ApiCallback(new ApiCallback.ResultHandler() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        RechargeListBean bean = JSON.parseObject(response.getData(), RechargeListBean.class);
                        if (bean != null && bean.getItems() != null) {
                            items.clear();
                            items.addAll(bean.getItems());
                            itemAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.show(TextUtils.isEmpty(message) ? getString(R.string.h2) : message);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.unregisterActivity(this);
    }
}
