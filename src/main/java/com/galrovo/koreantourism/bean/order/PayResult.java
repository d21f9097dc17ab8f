package com.galrovo.koreantourism.bean.order;

import java.util.Map;

/**
 * Result map that the Alipay SDK returns from payV2: resultStatus ("9000" is success) and result.
 * Keys that are missing stay null.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
