package com.tordabex.bean;

import com.tordabex.network.ApiResponse;

/**
 * The signed-in user: numeric id, phone and VIP expiry in epoch seconds.
 */
public class UserBean extends ApiResponse {
    private String id;
    private String ph;
    private long etm;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPh() {
        return ph;
    }

    public void setPh(String ph) {
        this.ph = ph;
    }

    public long getEtm() {
        return etm;
    }

    public void setEtm(long etm) {
        this.etm = etm;
    }
}
