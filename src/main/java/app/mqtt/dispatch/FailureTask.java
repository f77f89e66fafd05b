/*
 * Holds a callback, code and message and, when run on whatever thread executes it, reports them
 * through the callback's onFailure.
 */
package app.mqtt.dispatch;

import com.taltatro.mqtt.sdk.callback.IBaseCallback;

public final class FailureTask implements Runnable {
    public final IBaseCallback callback;
    public final int code;
    public final String message;

    public FailureTask(RequestManager manager, IBaseCallback callback, int code, String message) {
        this.callback = callback;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void run() {
        callback.onFailure(code, message);
    }
}
