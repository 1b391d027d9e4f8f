/*
 * Loads and saves one JSON object of settings, stored as a string under a single key of the
 * default SharedPreferences of the AppContext context. load returns an empty object when nothing
 * is stored, and null when the stored text cannot be parsed. save replaces the whole string and
 * writes it asynchronously through apply.
 */
package com.tordabex.home.device;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import org.json.JSONException;

import com.app.lib.client.core.AppContext;

public class JsonSettings {


    public static org.json.JSONObject load() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppContext.get().getContext());
        String json = preferences.getString("clerapp_setting", "");
        try {
            org.json.JSONObject jsonObject;
            if (!TextUtils.isEmpty(json)) {
                jsonObject = new org.json.JSONObject(json);
            } else {
                jsonObject = new org.json.JSONObject();
            }
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void save(org.json.JSONObject settings) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppContext.get().getContext());
        preferences.edit().putString("clerapp_setting", settings.toString()).apply();
    }
}
