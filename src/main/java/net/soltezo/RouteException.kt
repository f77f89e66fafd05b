/*
 * Wraps the first IOException as its cause and keeps a reference to the most recent failure.
 * Callers report failures in order and read the latest back.
 */
package net.soltezo

import java.io.IOException

/**
 * 连接路由失败时抛出的异常。记录第一次和最后一次的 [IOException]，
 * 之后的异常作为被抑制的异常附加到第一次的异常上。
 */
public class RouteException(val firstConnectException: IOException) : RuntimeException
    (firstConnectException) {

    // Starts out equal to the first exception, so the getter returns that one until the first
    // addConnectException call.
    private var lastConnectException: IOException = firstConnectException

    fun addConnectException(e: IOException) {
        firstConnectException.addSuppressed(e)
        lastConnectException = e
    }

    fun getLastConnectException(): IOException {
        return lastConnectException
    }
}
