/*
 * Reads the status and the result_code pair out of an authorization result map.
 */
package com.tordabex.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * An Alipay authorization result map; its result carries result_code (and, removeBrackets given,
 * the values lose their surrounding quotes or braces).
 */
public class AuthResult {

    private final String resultStatus;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves status and code null rather than throwing.
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        String result = rawResult == null ? null : rawResult.get("result");
        if (!TextUtils.isEmpty(result)) {
            // The result text is split at every '&' into key=value pairs; when result_code appears
            // more than once the last one wins, and with none the code stays null.
            for (String pair : result.split("&")) {
                if (pair.startsWith("result_code=")) {
                    resultCode = pair.substring("result_code=".length());
                    // Only the first character is checked, but the first and last are both
                    // dropped: "\"200\"" becomes 200 and "{ab}" becomes ab; a one-character value
                    // is kept as is.
                    if (removeBrackets && resultCode.length() > 1 && "\"{".indexOf(resultCode.charAt(0)) >= 0) {
                        resultCode = resultCode.substring(1, resultCode.length() - 1);
                    }
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
