package com.lanrilia.dandan.service.pojo;

import android.text.TextUtils;

/**
 * Result string of an Alipay payment, of the form resultStatus={9000};memo={...};result={...}.
 * resultStatus reads "" when absent, never null.
 */
public class PayResult {

    private String resultStatus = "";

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
