package com.taltatro.mqtt.sdk.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * An IBaseCallback that hands the reply to a Kotlin lambda (requestId, code, message, data), the
 * form DeviceRepository calls the APIs in: data is the parsed reply, or Unit for a command whose
 * reply is only an acknowledgement, and null on failure; code and message are those of the
 * callback (the request mark and the error code).
 */
public final class LambdaCallback<T> implements IBaseCallback<T> {
    private final Function4<Long, Integer, String, Object, Unit> lambda;
    private final boolean acknowledgement;
    private long requestId;

    @SuppressWarnings("unchecked")
    private LambdaCallback(Function4<Long, Integer, String, ?, Unit> lambda, boolean acknowledgement) {
        this.lambda = (Function4<Long, Integer, String, Object, Unit>) lambda;
        this.acknowledgement = acknowledgement;
    }

    public static <T> LambdaCallback<T> of(Function4<Long, Integer, String, T, Unit> lambda) {
        return new LambdaCallback<>(lambda, false);
    }

    public static <T> LambdaCallback<T> acknowledgement(Function4<Long, Integer, String, Unit, Unit> lambda) {
        return new LambdaCallback<>(lambda, true);
    }

    /** Keeps the id the request was given, for the lambda, and returns it. */
    public long id(long requestId) {
        this.requestId = requestId;
        return requestId;
    }

    @Override
    public void onSuccess(T t, int code, String msg) {
        lambda.invoke(requestId, code, msg, acknowledgement ? Unit.INSTANCE : t);
    }

    @Override
    public void onFailure(int code, String msg) {
        lambda.invoke(requestId, code, msg, null);
    }
}
