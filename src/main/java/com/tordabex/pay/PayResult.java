/*
 * Keeps the status and result text of a payment result map unchanged, for callers to test the
 * status.
 */
package com.tordabex.pay;

import java.util.Map;

/**
 * An Alipay payment result map: resultStatus "9000" means paid.
 */
public class PayResult {

    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map gives null for both values instead of an exception.
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
