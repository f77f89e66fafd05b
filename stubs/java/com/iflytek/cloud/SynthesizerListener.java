// Stand-in for iFlytek MSC (com.iflytek.cloud, not served here): told when a spoken text is finished.
package com.iflytek.cloud;

public interface SynthesizerListener {
    void onCompleted(SpeechError error);
}
