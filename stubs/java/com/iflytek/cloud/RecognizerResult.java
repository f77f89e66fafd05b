// Stand-in for iFlytek MSC (com.iflytek.cloud, not served here): the text a recognition session produced.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
