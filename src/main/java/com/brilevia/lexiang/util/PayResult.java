package com.brilevia.lexiang.util;

import java.util.Map;

// The result of Alipay PayTask.payV2: keys resultStatus ("9000" = paid), result, memo.
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
