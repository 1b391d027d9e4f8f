/*
 * Holds two strings, body and oId, behind plain getters and setters; both stay null until set.
 */
package com.tordabex.bean;

import com.tordabex.network.ApiResponse;

/**
 * 支付宝对应实体
 */
public class AliPayBean extends ApiResponse {
    String body;
    String oId;

    public String getBody() {
        return body;
    }

    public String getoId() {
        return oId;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setoId(String oId) {
        this.oId = oId;
    }
}
