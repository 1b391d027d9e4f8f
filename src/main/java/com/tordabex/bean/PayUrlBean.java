package com.tordabex.bean;

import com.tordabex.network.ApiResponse;

/**
 * An Alipay order string from User/CreateOrder.
 */
public class PayUrlBean extends ApiResponse {
    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
