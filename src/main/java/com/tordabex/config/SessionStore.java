/*
 * Static helpers that store and read the app config, the logged-in user, the API token and a
 * device id under fixed keys of the "SETTING" store from PrefsFactory. The config and token
 * readers return a new default object when nothing is stored, while getUser can return null.
 * getImei creates and saves an id on first use.
 */
package com.tordabex.config;

import android.text.TextUtils;

import com.tordabex.bean.ConfigBean;
import com.tordabex.bean.TokenBean;
import com.tordabex.bean.UserBean;
import com.tordabex.util.PrefsFactory;

import java.util.Random;

public class SessionStore {



    //存储配置信息到本地
    public static void saveConfig(ConfigBean config) {
        PrefsFactory.get("SETTING").putObject("CONFIG", config);
    }

    //获取配置信息
    public static ConfigBean getConfig() {
        ConfigBean config = (ConfigBean) PrefsFactory.get("SETTING").getObject("CONFIG");
        return config == null ? new ConfigBean() : config;
    }



    //存储登录用户信息到本地
    public static void saveUser(UserBean user) {
        PrefsFactory.get("SETTING").putObject("USER_DATA", user);
    }

    //获取登录用户信息
    public static UserBean getUser() {
        return (UserBean) PrefsFactory.get("SETTING").getObject("USER_DATA");
    }


    //存储访问接口的Token信息到本地
    public static void saveToken(TokenBean token) {
        PrefsFactory.get("SETTING").putObject("TOKEN_DATA", token);
    }

    //获取Token信息
    public static TokenBean getToken() {
        TokenBean tokenBean = (TokenBean) PrefsFactory.get("SETTING").getObject("TOKEN_DATA");

        if (tokenBean == null) {
            tokenBean = new TokenBean();
            tokenBean.setAm(2);
        }

        return tokenBean;
    }


    // 获取id
    public static String getSavedImei() {
        // Unlike getImei, this never creates an id; it returns the given default when none is
        // stored.
        return PrefsFactory.get("SETTING").optString("IMEI", "");
    }


    // 获取id，没有时生成并保存
    public static String getImei() {
        String imei = PrefsFactory.get("SETTING").getString("IMEI");
        if (TextUtils.isEmpty(imei)) {
            // The id is the current milliseconds followed by a random number from 0 to 9999,
            // without padding. For example, time 123456 and random 42 give "12345642", so the
            // length can vary.
            imei = String.valueOf(System.currentTimeMillis()) + String.valueOf(new Random().nextInt(10000));
            PrefsFactory.get("SETTING").putString("IMEI", imei);
        }
        return imei;
    }


    /**
     * 获取该地址上次测试ip的时间
     */
    public static long getNetTestIpTime(String ip) {
        // Each IP address has its own key, formed as the prefix plus the address.
        return PrefsFactory.get("SETTING").getLong("net_test_ip_key" + ip);
    }

}
