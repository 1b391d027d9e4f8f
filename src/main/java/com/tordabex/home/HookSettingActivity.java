package com.tordabex.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lib.client.core.AppContext;
import com.app.lib.helper.storage.LocationStore;
import com.app.lib.sandxposed.hook.model.LocationModel;
import com.app.remote.RemotePackage;
import com.tordabex.bean.ChoosePhoneSizeBean;
import com.tordabex.bean.WifiBean;
import com.tordabex.home.adapter.AppListAdapter;
import com.tordabex.home.adapter.HighlightListAdapter;
import com.tordabex.home.adapter.WifiListAdapter;
import com.tordabex.home.bean.HookBean;
import com.tordabex.home.device.ActivityStack;
import com.tordabex.home.device.WifiStorage;
import com.tordabex.home.dialog.WifiInputDialog;
import com.tordabex.network.TaggedText;
import com.tordabex.util.DateFormatUtils;
import com.location.xiaoba.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The fakes an added app runs with: location, Wi-Fi and screen size, and which added apps they
 * apply to.
 */
public class HookSettingActivity extends AppCompatActivity {

    private static final ChoosePhoneSizeBean[] SIZES = {
            new ChoosePhoneSizeBean(720, 1280, 320, 2.0f),
            new ChoosePhoneSizeBean(1080, 1920, 480, 3.0f),
            new ChoosePhoneSizeBean(1080, 2340, 440, 2.75f),
            new ChoosePhoneSizeBean(1440, 2560, 560, 3.5f)};

    private final List<HookBean> hooks = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> hookAdapter;
    private List<String> selectedPackages;

    public static void start(Activity activity, String packageName, int userId, String appName, List<String> selectedPackages) {
        Intent intent = new Intent(activity, HookSettingActivity.class);
        intent.putExtra("package", packageName);
        intent.putExtra("user", userId);
        intent.putExtra("name", appName);
        intent.putStringArrayListExtra("selected", new ArrayList<>(selectedPackages));
        activity.startActivity(intent);
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.registerActivity(this);
        setContentView(R.layout.hook_setting);
        Toolbar toolbar = findViewById(R.id.y5);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> finish());
        String packageName = getIntent().getStringExtra("package");
        String name = getIntent().getStringExtra("name");
        if (TextUtils.isEmpty(name)) {
            try {
                name = getPackageManager().getApplicationInfo(packageName, 0).loadLabel(getPackageManager()).toString();
            } catch (PackageManager.NameNotFoundException e) {
                name = packageName;
            }
        }
        ((TextView) findViewById(R.id.zc)).setText(name);
        selectedPackages = getIntent().getStringArrayListExtra("selected");
        if (!selectedPackages.contains(packageName)) {
            selectedPackages.add(packageName);
        }

        RecyclerView hookList = findViewById(R.id.hook_list);
        hookList.setLayoutManager(new LinearLayoutManager(this));
        hookAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.o, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                HookBean hook = hooks.get(position);
                ((ImageView) holder.itemView.findViewById(R.id.setting_icon)).setImageResource(hook.getIconRid());
                ((TextView) holder.itemView.findViewById(R.id.setting_title)).setText(hook.getThemeName());
                ((TextView) holder.itemView.findViewById(R.id.setting_version)).setText(hook.getSetValue() + "  " + hook.getClickSet());
                holder.itemView.setOnClickListener(v -> onHookClick(position));
            }

            @Override
            public int getItemCount() {
                return hooks.size();
            }
        };
        hookList.setAdapter(hookAdapter);

        // the added apps, switched on when these settings apply to them
        List<TaggedText> apps = new ArrayList<>();
        for (RemotePackage remotePackage : AppContext.get().getInstalledApps(0)) {
            apps.add(new TaggedText(remotePackage.packageName, selectedPackages.contains(remotePackage.packageName)));
        }
        RecyclerView appList = findViewById(R.id.hook_apps);
        appList.setLayoutManager(new LinearLayoutManager(this));
        AppListAdapter appAdapter = new AppListAdapter(apps);
        appAdapter.setOnItemClickListener((view, position) -> {
            TaggedText app = apps.get(position);
            app.flag = !app.flag;
            if (app.flag) {
                selectedPackages.add(app.text);
            } else {
                selectedPackages.remove(app.text);
            }
        });
        appList.setAdapter(appAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadHooks();
    }

    private void loadHooks() {
        hooks.clear();
        LocationModel location = LocationStore.getSelectedLocation();
        hooks.add(new HookBean(R.drawable.hook_location, getString(R.string.hook_location), getString(R.string.hook_set),
                location == null ? getString(R.string.hook_off) : location.address, HistoryLocationActivity.class));
        hooks.add(new HookBean(R.drawable.hook_wifi, getString(R.string.hook_wifi), getString(R.string.hook_set),
                prefs().getBoolean("wifi_modify_switch", false) ? prefs().getString("wifi_ssid", "") : getString(R.string.hook_off), null));
        hooks.add(new HookBean(R.drawable.hook_size, getString(R.string.hook_size), getString(R.string.hook_set),
                prefs().getString("shoose_size", screenSize()), null));
        hookAdapter.notifyDataSetChanged();
    }

    private void onHookClick(int position) {
        HookBean hook = hooks.get(position);
        if (hook.getaClass() != null) {
            startActivity(new Intent(this, hook.getaClass()));
        } else if (position == 1) {
            showWifiList();
        } else {
            showSizeList();
        }
    }

    private String screenSize() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.widthPixels + "X" + dm.heightPixels + " DPI " + dm.densityDpi;
    }

    private RecyclerView dialogList(View view) {
        RecyclerView list = view.findViewById(R.id.dialog_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        return list;
    }

    // The fake Wi-Fi entries: a tap selects one and turns the fake on, a long press removes one
    private void showWifiList() {
        List<WifiBean> wifiList = WifiStorage.getWifiList(this);
        View view = LayoutInflater.from(this).inflate(R.layout.hook_dialog, null);
        WifiListAdapter adapter = new WifiListAdapter(wifiList);
        adapter.setOnItemClickListener((v, position) -> {
            WifiBean wifi = wifiList.get(position);
            prefs().edit().putString("wifi_ssid", wifi.getSSID()).putString("wifi_bssid", wifi.getBSSID())
                    .putBoolean("wifi_modify_switch", true).apply();
            adapter.highlightPosition(position);
        });
        adapter.setOnItemLongClickListener((v, position) -> {
            adapter.removeWifi(position);
            WifiStorage.saveWifiList(this, wifiList);
        });
        dialogList(view).setAdapter(adapter);
        TextView addButton = view.findViewById(R.id.dialog_add);
        addButton.setVisibility(View.VISIBLE);
        addButton.setOnClickListener(v -> new WifiInputDialog(this, (wifiName, wifiMAC) -> {
            WifiBean wifi = new WifiBean();
            wifi.setSSID(wifiName);
            wifi.setBSSID(wifiMAC);
            wifi.setMAC(wifiMAC);
            wifi.setDate(DateFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
            adapter.addWifi(wifiList.size(), wifi);
            WifiStorage.saveWifiList(this, wifiList);
        }).show());
        new AlertDialog.Builder(this).setTitle(R.string.hook_wifi).setView(view)
                .setOnDismissListener(d -> loadHooks()).show();
    }

    // The screen sizes an app can be shown with; a tap stores the choice
    private void showSizeList() {
        List<String> sizes = new ArrayList<>();
        sizes.add(screenSize());
        for (ChoosePhoneSizeBean size : SIZES) {
            sizes.add(size.getWidth() + "X" + size.getHeigh() + " DPI " + size.getDpi());
        }
        View view = LayoutInflater.from(this).inflate(R.layout.hook_dialog, null);
        HighlightListAdapter adapter = new HighlightListAdapter(sizes);
        adapter.setOnItemClickListener((v, position) -> {
            prefs().edit().putString("shoose_size", sizes.get(position)).apply();
            adapter.highlightPosition(position);
        });
        dialogList(view).setAdapter(adapter);
        new AlertDialog.Builder(this).setTitle(R.string.hook_size).setView(view)
                .setOnDismissListener(d -> loadHooks()).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.unregisterActivity(this);
    }
}
