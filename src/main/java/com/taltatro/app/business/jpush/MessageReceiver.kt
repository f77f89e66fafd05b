/*
 * Receives JPush alias and tag operation results, lets the base class handle each one first, then
 * logs the context and message at debug level under the JIGUANG tag.
 */
package com.taltatro.app.business.jpush

import android.content.Context
import android.util.Log
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.service.JPushMessageReceiver

class MessageReceiver : JPushMessageReceiver() {
    companion object {
        private const val TAG = "JIGUANG"
    }
    override fun onAliasOperatorResult(p0: Context, p1: JPushMessage) {
        super.onAliasOperatorResult(p0, p1)
        Log.d(TAG, "onAliasOperatorResult() called with: p0 = $p0, p1 = $p1")
    }

    override fun onTagOperatorResult(p0: Context, p1: JPushMessage) {
        super.onTagOperatorResult(p0, p1)
        Log.d(TAG, "onTagOperatorResult() called with: p0 = $p0, p1 = $p1")
    }

}
