package com.taltatro.mqtt.sdk.callback;

/**
 * 回调接口
 *
 * @param <T> 返回具体类型
 */
public interface IBaseCallback<T> {

    /**
     * 成功时回调
     *
     * @param t    具体类型返回结果
     * @param code 对应的code
     * @param msg  返回信息
     */
    void onSuccess(T t, int code, String msg);

    /**
     * 失败时回调
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    void onFailure(int code, String msg);
}
