package com.tordabex.bean;

import com.tordabex.network.ApiResponse;

/**
 * A fake Wi-Fi entry: network name, BSSID, device MAC and the date it was added.
 */
public class WifiBean extends ApiResponse {
    private String SSID;
    private String BSSID;
    private String MAC;
    private String date;

    public String getSSID() {
        return SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public String getBSSID() {
        return BSSID;
    }

    public void setBSSID(String BSSID) {
        this.BSSID = BSSID;
    }

    public String getMAC() {
        return MAC;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
