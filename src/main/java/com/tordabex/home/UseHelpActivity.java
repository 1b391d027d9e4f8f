/*
 * Shows a help screen whose toolbar back arrow finishes the activity, and one view that, when
 * tapped, records a "ClickUseHelpGif" event through EventTracker and opens a NoticeDialog. Like
 * the other screens, it registers itself with ActivityStack when created.
 */
package com.tordabex.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tordabex.home.dialog.NoticeDialog;
import com.tordabex.home.device.ActivityStack;
import com.tordabex.util.EventTracker;
import com.location.xiaoba.R;

public class UseHelpActivity extends AppCompatActivity {
    private Toolbar toolbar;

    /**
     * Starts the screen from any activity without passing extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, UseHelpActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.registerActivity(this);
        setContentView(R.layout.ab);
        toolbar = (Toolbar) findViewById(R.id.y5);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The status bar styling sits inside this check, so it is skipped if no action bar was
        // installed.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            Window window = getWindow();
            // The translucent flag is cleared and system bar backgrounds are enabled because
            // setStatusBarColor has no effect without them.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.ae));
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ov).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.onEvent(UseHelpActivity.this, "ClickUseHelpGif");
                NoticeDialog noticeDialog = new NoticeDialog(UseHelpActivity.this);
                noticeDialog.show();
            }
        });
    }
}
