package com.tordabex.bean;

import com.tordabex.network.ApiResponse;

/**
 * A newer app version: type 2 is a forced update.
 */
public class UpdateBean extends ApiResponse {
    private String title;
    private String message;
    private String download;
    private String version;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
