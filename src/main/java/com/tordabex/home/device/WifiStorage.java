package com.tordabex.home.device;

import android.content.Context;

import com.tordabex.bean.WifiBean;
import com.tordabex.util.PrefsFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The fake Wi-Fi entries the user has added.
 */
public class WifiStorage {

    @SuppressWarnings("unchecked")
    public static List<WifiBean> getWifiList(Context context) {
        Object list = PrefsFactory.get("wifi_setting").getObject("wifi_list");
        return list == null ? new ArrayList<>() : (List<WifiBean>) list;
    }

    public static void saveWifiList(Context context, List<WifiBean> wifiList) {
        PrefsFactory.get("wifi_setting").putObject("wifi_list", new ArrayList<>(wifiList));
    }
}
