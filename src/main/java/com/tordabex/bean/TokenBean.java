package com.tordabex.bean;

import com.tordabex.network.ApiResponse;

/**
 * Access token from User/login; am 0 is the full mode, 1 the restricted one, 2 the default without a token.
 */
public class TokenBean extends ApiResponse {
    private String accessToken;
    private String tokenType;
    private int am;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public int getAm() {
        return am;
    }

    public void setAm(int am) {
        this.am = am;
    }
}
