package com.tordabex.bean;

import com.tordabex.network.ApiResponse;

/**
 * A payment channel: its code is "alipay" or "wxpay".
 */
public class PayWayBean extends ApiResponse {
    private int paymentChannelId;
    private String paymentCode;
    private String name;
    private boolean select;

    public int getPaymentChannelId() {
        return paymentChannelId;
    }

    public void setPaymentChannelId(int paymentChannelId) {
        this.paymentChannelId = paymentChannelId;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
