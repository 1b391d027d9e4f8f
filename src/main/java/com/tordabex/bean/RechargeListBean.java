package com.tordabex.bean;

import com.tordabex.network.ApiResponse;

import java.util.List;

/**
 * User/GetPayment: the payment channels and the items to buy.
 */
public class RechargeListBean extends ApiResponse {
    private List<PayWayBean> pays;
    private List<RechargeBean> items;

    public List<PayWayBean> getPays() {
        return pays;
    }

    public void setPays(List<PayWayBean> pays) {
        this.pays = pays;
    }

    public List<RechargeBean> getItems() {
        return items;
    }

    public void setItems(List<RechargeBean> items) {
        this.items = items;
    }
}
