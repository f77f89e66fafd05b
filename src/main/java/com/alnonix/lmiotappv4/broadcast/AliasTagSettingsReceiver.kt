package com.alnonix.lmiotappv4.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cn.jpush.android.api.JPushInterface

/**
 * Receives the main screen's "alias" broadcast after a host login and registers the host id as
 * this device's JPush alias, so the host's pushes reach it.
 */
class AliasTagSettingsReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val alias = intent.getStringExtra("alias") ?: return
        JPushInterface.setAlias(context, ++sequence, alias)
    }

    companion object {
        private var sequence = 0
    }
}
