/*
 * Integer codes for connection outcomes: 1 means success and every failure code is negative.
 */
package com.taltatro.camerasdk.constant;

public class ConnectState {
    /**
     * 错误密码
     */
    public final static int PASSWORD_ERROR = -1;

    /**
     * 连接失败
     */
    public final static int CONNECTION_FAILURE = -2;

    /**
     * 连接超时
     */
    public final static int CONNECTION_TIME_OUT = -3;

    /**
     * 摄像头不在线
     */
    public final static int CONNECTION_OFFLINE = -4;

    /**
     * 连接中断
     */
    public final static int CONNECTION_DISCONNECTION = -5;

    /**
     * ID错误
     */
    public final static int CONNECTION_ID_ERROR = -6;

    /**
     * 成功
     */
    public final static int CONNECTION_SUCCESSFUL = 1;

    /**
     * Catch-all failure code, set apart from the -1 to -6 range.
     */
    public final static int CONNECTION_UN_KNOW_ERROR = -10;
}
