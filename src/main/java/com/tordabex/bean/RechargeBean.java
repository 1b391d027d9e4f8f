package com.tordabex.bean;

import com.tordabex.network.ApiResponse;

/**
 * An item to buy: name, currency symbol and price.
 */
public class RechargeBean extends ApiResponse {
    private int id;
    private String nm;
    private String symb;
    private String cost;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNm() {
        return nm;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public String getSymb() {
        return symb;
    }

    public void setSymb(String symb) {
        this.symb = symb;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }
}
