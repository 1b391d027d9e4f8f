/*
 * Holds a single code string behind a getter and setter; it stays null until set.
 */
package com.tordabex.bean;

import com.tordabex.network.ApiResponse;

/**
 * 验证码对应实体
 */
public class CodeBean extends ApiResponse {
    String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
