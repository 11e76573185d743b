package com.jalvitra.app.util;

import java.util.Map;

/**
 * Alipay's payV2 answer: resultStatus ("9000" is paid) and result (the JSON the server signed).
 */
public class PayResult {
    private String resultStatus;
    private String result;

    /**
     * A key missing from rawResult leaves its field null. A null map throws.
     */
    public PayResult(Map<String, String> rawResult) {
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
