/*
 * Holds one entry made of string fields uId, nm and hd and int fields day, tp and gtp, each with a
 * plain getter and setter. The fields are package-private, so classes in this package can also
 * reach them without the accessors.
 */
package com.tordabex.bean;

import com.tordabex.network.ApiResponse;

public class InvitePeople extends ApiResponse {
    String uId;
    String nm;
    String hd;
    /**
     * The three ints default to 0 and take any value, including negatives.
     */
    int day;
    int tp;
    int gtp;

    public int getDay() {
        return day;
    }

    public int getGtp() {
        return gtp;
    }

    public int getTp() {
        return tp;
    }

    public String getHd() {
        return hd;
    }

    public String getNm() {
        return nm;
    }

    public String getuId() {
        return uId;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setGtp(int gtp) {
        this.gtp = gtp;
    }

    public void setHd(String hd) {
        this.hd = hd;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public void setTp(int tp) {
        this.tp = tp;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }
}
