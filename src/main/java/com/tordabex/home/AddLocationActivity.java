package com.tordabex.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.lib.helper.storage.LocationStore;
import com.app.lib.sandxposed.hook.model.LocationModel;
import com.tordabex.home.data.GeoPoint;
import com.tordabex.home.device.ActivityStack;
import com.tordabex.util.DateFormatUtils;
import com.tordabex.util.ToastUtils;
import com.location.xiaoba.R;

import java.util.List;

/**
 * Picks the place to fake: its coordinates and address are entered (the map is not drawn here).
 * Saving makes it the engine's location, adds it to the history and returns to the history.
 */
public class AddLocationActivity extends AppCompatActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AddLocationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.registerActivity(this);
        setContentView(R.layout.add_location);
        Toolbar toolbar = findViewById(R.id.y5);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
        EditText latitudeInput = findViewById(R.id.location_latitude);
        EditText longitudeInput = findViewById(R.id.location_longitude);
        EditText addressInput = findViewById(R.id.location_address);
        findViewById(R.id.location_save).setOnClickListener(v -> {
            GeoPoint point = new GeoPoint();
            try {
                point.latitude = Double.parseDouble(latitudeInput.getText().toString().trim());
                point.longitude = Double.parseDouble(longitudeInput.getText().toString().trim());
            } catch (NumberFormatException e) {
                ToastUtils.show("请输入正确的经纬度");
                return;
            }
            if (Math.abs(point.latitude) > 90 || Math.abs(point.longitude) > 180) {
                ToastUtils.show("请输入正确的经纬度");
                return;
            }
            com.tordabex.home.device.LocationStore.saveRealLocation(point);
            LocationModel location = new LocationModel();
            location.latitude = point.latitude;
            location.longitude = point.longitude;
            String address = addressInput.getText().toString().trim();
            location.address = TextUtils.isEmpty(address) ? point.latitude + "," + point.longitude : address;
            location.addTime = DateFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
            LocationStore.setSelectedLocation(location);
            List<LocationModel> history = LocationStore.getHistoryLocations();
            history.add(0, location);
            LocationStore.saveHistoryLocations(history);
            HistoryLocationActivity.start(this);
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.unregisterActivity(this);
    }
}
