// Stand-in for iFlytek MSC (com.iflytek.cloud, not served here). There is no speaker or cloud TTS
// on this machine: each text asked to be spoken is kept in order (spokenTexts) and finished at once.
package com.iflytek.cloud;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizer {
    private static SpeechSynthesizer instance;

    private final Map<String, String> parameters = new HashMap<>();
    private final List<String> spoken = new ArrayList<>();
    private boolean speaking;

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener initListener) {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        if (initListener != null) {
            initListener.onInit(0);
        }
        return instance;
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public synchronized boolean isSpeaking() {
        return speaking;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        synchronized (this) {
            speaking = true;
            spoken.add(text);
            speaking = false;
        }
        if (listener != null) {
            listener.onCompleted(null);
        }
        return 0;
    }

    public synchronized void stopSpeaking() {
        speaking = false;
    }

    /** The texts spoken so far, oldest first. */
    public synchronized List<String> getSpokenTexts() {
        return Collections.unmodifiableList(new ArrayList<>(spoken));
    }
}
