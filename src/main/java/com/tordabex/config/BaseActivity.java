package com.tordabex.config;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's plain screens.
 */
public class BaseActivity extends AppCompatActivity {

    public Activity getActivityContext() {
        return this;
    }
}
