package app.mqtt.callback;

/**
 * What one SDK request gave a suspended caller: the parsed payload (value, also read and written
 * as data; null when the request failed), the code and the message (also errorMessage) of the SDK
 * callback, and the request id (callbackId, also requestId and id) that cancels it through
 * BaseApi.removeCallback.
 */
public class CallbackResultHolder<T> {
    private T value;
    private int code;
    private String message;
    private long callbackId;

    public CallbackResultHolder() {
    }

    public CallbackResultHolder(T value, int code, String message) {
        this.value = value;
        this.code = code;
        this.message = message;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public T getData() {
        return value;
    }

    public void setData(T data) {
        this.value = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }

    public void setErrorMessage(String errorMessage) {
        this.message = errorMessage;
    }

    public long getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(long callbackId) {
        this.callbackId = callbackId;
    }

    public long getRequestId() {
        return callbackId;
    }

    public void setRequestId(long requestId) {
        this.callbackId = requestId;
    }

    public long getId() {
        return callbackId;
    }

    public void setId(long id) {
        this.callbackId = id;
    }

    /**
     * Takes one reply as a lambda-style callback gives it: the request id and the callback's code,
     * message and payload.
     */
    public void onResult(long requestId, int code, String message, T data) {
        this.callbackId = requestId;
        this.code = code;
        this.message = message;
        this.value = data;
    }
}
