package com.tordabex.bean;

import com.tordabex.network.ApiResponse;

import java.util.List;

/**
 * User/GetPayment: the payment channels.
 */
public class RechargeListBean extends ApiResponse {
    private List<PayWayBean> pays;

    public List<PayWayBean> getPays() {
        return pays;
    }

    public void setPays(List<PayWayBean> pays) {
        this.pays = pays;
    }
}
