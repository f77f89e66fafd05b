// Stand-in for iFlytek MSC (com.iflytek.cloud, not served here). There is no microphone or cloud
// engine on this machine: what the user says is handed to hear(text), which ends the running
// session by delivering the text to its listener (begin, end, result) on the main thread, as the
// engine does with the cloud's answer. Without a running session the text is not heard. For the
// start command, -Diflytek.speech=<text> is what the user says in each session that starts.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private static SpeechRecognizer instance;

    private final Map<String, String> parameters = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecognizerListener listener;

    private SpeechRecognizer() {
    }

    public static synchronized SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        if (instance == null) {
            instance = new SpeechRecognizer();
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

    public synchronized boolean isListening() {
        return listener != null;
    }

    /** Starts a session; 0 on success, 20017 (engine busy) while another session runs. */
    public synchronized int startListening(RecognizerListener listener) {
        if (this.listener != null) {
            return 20017;
        }
        this.listener = listener;
        handler.post(listener::onBeginOfSpeech);
        String said = System.getProperty("iflytek.speech");
        if (said != null) {
            handler.post(() -> hear(said));
        }
        return 0;
    }

    public synchronized void stopListening() {
        listener = null;
    }

    public synchronized void cancel() {
        listener = null;
    }

    /** What the user said: ends the running session with this text; false when none runs. */
    public static boolean hear(String text) {
        SpeechRecognizer recognizer = instance;
        if (recognizer == null) {
            return false;
        }
        RecognizerListener target;
        synchronized (recognizer) {
            target = recognizer.listener;
        }
        if (target == null) {
            return false;
        }
        recognizer.handler.post(() -> {
            target.onEndOfSpeech();
            target.onResult(new RecognizerResult(text), true);
            synchronized (recognizer) {
                if (recognizer.listener == target) {
                    recognizer.listener = null;
                }
            }
        });
        return true;
    }
}
