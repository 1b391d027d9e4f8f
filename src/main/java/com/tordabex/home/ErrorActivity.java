package com.tordabex.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.location.xiaoba.R;

/**
 * A full-screen page with the server's error message.
 */
public class ErrorActivity extends AppCompatActivity {

    public static void launch(Activity activity, String message) {
        Intent intent = new Intent(activity, ErrorActivity.class);
        intent.putExtra("message", message);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.error);
        ((TextView) findViewById(R.id.error_message)).setText(getIntent().getStringExtra("message"));
        findViewById(R.id.a1c).setOnClickListener(v -> finish());
    }
}
