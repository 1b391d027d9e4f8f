package com.tordabex.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tordabex.home.adapter.FragmentListPagerAdapter;
import com.tordabex.home.device.ActivityStack;
import com.location.xiaoba.R;

import java.util.ArrayList;
import java.util.List;

import sk.landetia.martin.apkanalyzer.ui.applist.main.MainAppListFragment;
import sk.landetia.martin.apkanalyzer.ui.permission.list.PermissionListFragment;

/**
 * The main screen: the app's pages in tabs.
 */
public class NewMainActivity extends InjectableActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, NewMainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.registerActivity(this);
        setContentView(R.layout.new_main);
        List<Fragment> pages = new ArrayList<>();
        pages.add(AppSelectFragment.newInstance(null));
        pages.add(new MainAppListFragment());
        pages.add(new PermissionListFragment());
        pages.add(new SettingsFragment());
        int[] titles = {R.string.tab_pick, R.string.tab_apps, R.string.tab_permissions, R.string.tab_mine};
        ViewPager pager = findViewById(R.id.main_pager);
        pager.setOffscreenPageLimit(pages.size());
        pager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), pages));
        TabLayout tabs = findViewById(R.id.main_tabs);
        tabs.setupWithViewPager(pager);
        for (int i = 0; i < titles.length; i++) {
            tabs.getTabAt(i).setText(titles[i]);
        }
        // the permission list's menu button leads back to the installed-app list
        getSupportFragmentManager().setFragmentResultListener(PermissionListFragment.REQUEST_NAVIGATION, this,
                (key, result) -> pager.setCurrentItem(1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.unregisterActivity(this);
    }
}
