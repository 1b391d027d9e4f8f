/*
 * Lists the history locations read from LocationStore, lets the user delete one by long press
 * after a confirmation, and copies the checked ones into the favourite locations. The locations
 * field is loaded once in onCreate and handed to LocationListAdapter. updateEmptyState reads it to
 * swap between the list and an empty view, and each deletion writes it back to LocationStore. A
 * separate view leaves for AddLocationActivity and closes this screen without a transition. The
 * activity registers with ActivityStack on create and unregisters on destroy.
 */
package com.tordabex.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lib.helper.storage.LocationStore;
import com.app.lib.sandxposed.hook.model.LocationModel;
import com.tordabex.home.adapter.LocationListAdapter;
import com.tordabex.home.device.ActivityStack;
import com.tordabex.util.ToastUtils;
import com.location.xiaoba.R;

import java.util.List;

/**
 * 历史定位
 */
public class HistoryLocationActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private View emptyView, contentView;
    private RecyclerView locationList;
    private TextView addButton;
    private List<LocationModel> locations;

    /**
     * Launches this screen from the given activity with no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HistoryLocationActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.registerActivity(this);

        setContentView(R.layout.cs);

        // Loaded before updateEmptyState runs below, since that method reads this list.
        locations = LocationStore.getHistoryLocations();

        toolbar = findViewById(R.id.y5);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.ae));
        }

        emptyView = findViewById(R.id.rf);
        locationList = findViewById(R.id.tk);
        contentView = findViewById(R.id.tm);

        // Runs once here and again after each deletion; adding to favourites does not change this
        // list, so it is not re-run there.
        updateEmptyState();

        // This screen is finished as the add screen opens, and passing 0, 0 turns off the switch
        // animation.
        findViewById(R.id.jl).setOnClickListener(v -> {
            AddLocationActivity.start(HistoryLocationActivity.this);
            finish();
            overridePendingTransition(0, 0);
        });

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        locationList.setLayoutManager(layoutManager);

        LocationListAdapter adapter = new LocationListAdapter(locations);
        locationList.setAdapter(adapter);
        adapter.setOnItemLongClickListener(new LocationListAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                new AlertDialog.Builder(HistoryLocationActivity.this)
                        .setMessage("确定删除吗")
                        .setNegativeButton("取消", null)
                        .setPositiveButton(R.string.xh, (dialog, which) -> {
                            // With zero or one entry the index is taken as 0; otherwise the tapped
                            // position is used.
                            int realPosition = locations.size() <= 1 ? 0 : position;
                            // Removal goes first, then the empty state is re-checked and the
                            // locations field is saved, in that order.
                            adapter.removeLocation(realPosition);
                            updateEmptyState();
                            LocationStore.saveHistoryLocations(locations);
                        })
                        .show();
            }
        });

        addButton = findViewById(R.id.u7);
        addButton.setOnClickListener(view -> {
            String tips;
            // Each checked location replaces any saved favourite within 0.000005 degrees of it on
            // both latitude and longitude and is then appended; the favourites are saved once,
            // after all checked entries are processed.
            if (adapter.getCheckedLocations().size() > 0) {
                List<LocationModel> baseLocations = LocationStore.getFavoriteLocations();
                for (LocationModel checkedLocationModel : adapter.getCheckedLocations()) {
                    // drop a saved favourite at (almost) the same coordinates before adding the checked one
                    for (int i = 0; i < baseLocations.size(); i++) {
                        // The bounds are strict. A favourite at latitude 30.000002 against a
                        // checked 30.000000 differs by 0.000002 and, if the longitudes are just as
                        // close, is dropped, while a gap of 0.00001 on either axis keeps it.
                        if (baseLocations.get(i).latitude - checkedLocationModel.latitude < 0.000005 && baseLocations.get(i).latitude - checkedLocationModel.latitude > -0.000005 &&
                                baseLocations.get(i).longitude - checkedLocationModel.longitude < 0.000005 && baseLocations.get(i).longitude - checkedLocationModel.longitude > -0.000005) {
                            baseLocations.remove(i);
                            // Stepping back makes the loop re-check the element that shifted into
                            // slot i after the removal, so it isn't skipped.
                            i--;
                        }
                    }
                    // Appended entries join baseLocations, so a later checked location at nearly
                    // the same place replaces an earlier one from this same pass.
                    baseLocations.add(checkedLocationModel);
                }
                LocationStore.saveFavoriteLocations(baseLocations);
                tips = "添加成功，请前往收藏地址查看";
            } else {
                tips = "请先选择历史地址";
            }
            ToastUtils.show(tips);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.unregisterActivity(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and closes the screen; other items
        // go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the content view and hides the empty view when locations has any entries, and does the
     * reverse when it has none.
     */
    private void updateEmptyState() {
        if (locations.size() == 0) {
            contentView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

}
