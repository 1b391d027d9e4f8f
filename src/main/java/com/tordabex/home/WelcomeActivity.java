/*
 * Three-page intro screen shown in a pager with tabs. The buttons on the first two pages move the
 * pager one page forward. The last page's button runs the login check, which either sends the user
 * to login or opens NewMainActivity and closes this screen. The activity registers itself with
 * ActivityStack on create and unregisters on destroy.
 */
package com.tordabex.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.tordabex.config.SessionStore;
import com.tordabex.home.View.CustomViewPager;
import com.tordabex.home.adapter.ViewPagerAdapter;
import com.tordabex.home.device.ActivityStack;
import com.tordabex.home.device.LoginRedirector;
import com.tordabex.home.device.PrefsHelper;
import com.google.android.material.tabs.TabLayout;
import com.location.xiaoba.R;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends AppCompatActivity {
    CustomViewPager viewPager;
    TabLayout tabLayout;
    /**
     * Page layouts in order; initViews stops at the first entry equal to -1, so such an entry
     * would end the page list there.
     */
    int[] pageLayouts = new int[]{R.layout.aj, R.layout.ak, R.layout.al};
    List<View> pageViews = new ArrayList<>();
    private ViewPagerAdapter adapter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, WelcomeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Login is required only when the config's forced-login value is 1 and the stored login flag
     * is false; every other case goes straight to the main screen.
     */
    private void checkLogin() {
        if (SessionStore.getConfig().getForcedLogin() == 1) {
            if (!PrefsHelper.getBooleanPref(this, "sp_key_is_login")) {
                LoginRedirector.redirectToLogin(this, true);
            } else {
                gotoMain();
            }
        } else {
            gotoMain();
        }
    }

    /**
     * Finishing here keeps the intro out of the back stack once the main screen opens.
     */
    private void gotoMain() {
        NewMainActivity.start(this);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.registerActivity(this);
        setContentView(R.layout.hv);
        Window window = getWindow();
        // Clearing translucency and turning on system bar backgrounds lets setStatusBarColor take
        // effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.ae));
        initViews();
    }

    /**
     * Finds the selected tab's index by comparing it with each tab up to the page count, then
     * moves the pager to that index.
     */
    private void setupTabListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                for (int i = 0; i < pageLayouts.length; i++) {
                    TabLayout.Tab nextTab = tabLayout.getTabAt(i);
                    if (tab == nextTab) {
                        viewPager.setCurrentItem(i);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initViews() {
        viewPager = findViewById(R.id.a0t);
        tabLayout = findViewById(R.id.wh);
        for (int i = 0; i < this.pageLayouts.length; i++) {
            if (pageLayouts[i] == -1) {
                break;
            }
            View view = LayoutInflater.from(this).inflate(pageLayouts[i], null);
            pageViews.add(view);

            // 动态处理按钮点击事件
            View btn;
            // Button wiring depends on the page index: pages 0 and 1 use the same button id, page
            // 2 uses another. The indices must follow the order of pageLayouts.
            switch (i) {
                case 0:
                    btn = view.findViewById(R.id.a0v);
                    btn.setOnClickListener(v -> {
                        if (viewPager != null) {
                            viewPager.setCurrentItem(1);
                        }
                    });
                    break;
                case 1:
                    btn = view.findViewById(R.id.a0v);
                    btn.setOnClickListener(v -> {
                        if (viewPager != null) {
                            viewPager.setCurrentItem(2);
                        }
                    });
                    break;
                case 2:
                    btn = view.findViewById(R.id.a0s);
                    btn.setOnClickListener(v -> {
                        checkLogin();
                    });
                    break;
            }

        }  // 设置数据
        // The adapter is built only after the loop has filled pageViews.
        adapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(adapter);
        viewPager.setNoScroll(false);  // 是否可以滑动
        // The tabs are created from the pager's adapter, so setAdapter must come first; the custom
        // tab listener is added after the tabs exist.
        tabLayout.setupWithViewPager(viewPager);
        setupTabListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        ActivityStack.unregisterActivity(this);
    }
}
