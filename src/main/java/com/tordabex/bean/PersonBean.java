/*
 * Holds four strings: title, imgUrl, linkType and linkUrl. Each sits behind a getter and setter
 * that only read or assign, and each is null until set.
 */
package com.tordabex.bean;

import com.tordabex.network.ApiResponse;

/**
 * 个人中心图片对应实体
 */
public class PersonBean extends ApiResponse {
    private String title;
    private String imgUrl;
    /**
     * linkType is paired with linkUrl here, whereas BannerBean pairs its linkType with adUrl. Both
     * are kept as text.
     */
    private String linkType;
    private String linkUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
