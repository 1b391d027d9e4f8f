/*
 * Carries three strings for one banner entry: link type, image URL and ad URL. Each has a plain
 * getter and setter with no checks.
 */
package com.tordabex.bean;

import com.tordabex.network.ApiResponse;

/**
 * 轮播图对应实体
 */
public class BannerBean extends ApiResponse {
    /**
     * linkType is a String, so callers compare it as text rather than as a number.
     */
    private String linkType;
    private String imgUrl;
    private String adUrl;

    public String getAdUrl() {
        return adUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }
}
