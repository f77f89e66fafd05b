package app.mqtt.dispatch;

import com.taltatro.mqtt.sdk.callback.IBaseCallback;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Delivers a parsed reply to its callback on whatever thread runs this task.
 */
public final class ResultTask implements Runnable {
    public final IBaseCallback callback;
    public final int code;
    public final String jsonText;
    public final String message;
    public final Type type;

    public ResultTask(RequestManager manager, Type type, IBaseCallback callback, int code, String message, String jsonText) {
        this.type = type;
        this.callback = callback;
        this.code = code;
        this.message = message;
        this.jsonText = jsonText;
    }

    @Override
    public final void run() {
        // A type whose name ends in "String" skips parsing, and the callback gets jsonText
        // as it arrived.
        if (type.toString().endsWith("String")) {
            callback.onSuccess(jsonText, code, message);
            return;
        }
        JsonUtils jsonUtils = JsonUtils.Holder.INSTANCE;
        Object fromJson = null;
        try {
            fromJson = jsonUtils.getGson().fromJson(jsonText, type);
        } catch (JsonParseException ignored) {
            // An unparsable payload leaves fromJson null and fails below.
        }
        // A null parse result (unparsable or empty payload) fails the request with its code and
        // "-30002", as a reply lacking its data does in DeviceApi.
        if (fromJson == null) {
            callback.onFailure(code, "-30002");
            return;
        }
        callback.onSuccess(fromJson, code, message);
    }
}
