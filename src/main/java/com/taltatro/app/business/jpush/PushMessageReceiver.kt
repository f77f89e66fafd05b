/*
 * Handles JPush broadcasts but acts only on received notifications, whose extra JSON must name a
 * MsgType. The resulting HostMessage is routed by its msgType. Device and scene messages go
 * straight to the injected PushHandler, while alarm and lock messages start an AlarmTask or a
 * ZigbeeLockTask on the handler's coroutine scope. parseMessage uses one Gson instance shared
 * through GsonAdapters and turns any parse failure into null.
 */
package com.taltatro.app.business.jpush

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.bell.GsonAdapters
import app.bell.StringAdapterFactory
import cn.jpush.android.api.JPushInterface
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.alnonix.lmiotappv4.push.bean.HostMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import push.AlarmTask
import push.PushHandler
import push.ZigbeeLockTask

@AndroidEntryPoint(BroadcastReceiver::class)
class PushMessageReceiver : Hilt_PushMessageReceiver(){
    @Inject
    lateinit var mPushHandler: PushHandler
    override fun onReceive(context: Context?, intent: Intent?) {
        // The Hilt base receiver injects mPushHandler in its onReceive, so this call must come
        // before the handler is read.
        super.onReceive(context, intent)
        val action = intent?.action
        val extras: Bundle? = intent?.extras
        when (action) {
            JPushInterface.ACTION_REGISTRATION_ID -> {

            }
            JPushInterface.ACTION_MESSAGE_RECEIVED -> {
                /**
                 * 用户接收极光消息
                 */
            }
            JPushInterface.ACTION_NOTIFICATION_RECEIVED -> {
                /**
                 * 用户接收SDK通知栏消息
                 */
                if (context == null) return
                // A broadcast with no extras, or with no EXTRA_EXTRA string, is dropped here.
                val jsonExtra = extras?.getString(JPushInterface.EXTRA_EXTRA) ?: return
                val handler = mPushHandler
                try {
                    // If the JSON is not an object or has no MsgType, this line throws, and the
                    // catch below only prints the stack trace, so the notification is skipped.
                    val msgType = JsonParser.parseString(jsonExtra).asJsonObject.get("MsgType").asString
                    val message = parseMessage<HostMessage>(msgType)
                    if (message != null) {
                        // A message with no msgType, or with a type other than the four below,
                        // does nothing.
                        val messageType = message.msgType ?: return
                        when(messageType){
                            "device"->{
                                handler.onDeviceMessage(message)
                            }
                            "scene"->{
                                //情景消息
                                handler.onSceneMessage(message)
                            }
                            "alarm"->{
                                // All three fields are required, and if any of them is null the
                                // alarm is silently ignored.
                                val objId = message.objId ?: return
                                val objType = message.objType ?: return
                                val msgConfig = message.msgConfig ?: return
                                // The task runs asynchronously, so onReceive returns before it
                                // finishes; the empty let discards the Job.
                                handler.scope.launch {
                                    AlarmTask(msgConfig=msgConfig, handler, objId, objType,context).run()

                                }.let { }
                            }
                            "lock"->{
                                //门锁消息
                                val objId = message.objId?:return
                                val operCode = message.operCode?:return
                                // Only operCode "001" starts the lock task, and any other code is
                                // ignored.
                                if (operCode=="001"){
                                    handler.scope.launch {
                                        ZigbeeLockTask(context,handler,objId).run()
                                    }.let { }
                                }
                            }

                        }
                    }
                } catch (e:Exception){
                    //json类型不匹配或者转换json过程中的错误
                    e.printStackTrace()
                }
            }
            JPushInterface.ACTION_NOTIFICATION_OPENED -> {
                /**
                 * 用户打开自定义通知栏
                 */
            }
        }
    }
}

/**
 * The reified type lets T::class.java resolve at each call site, and malformed JSON or a type
 * mismatch returns null instead of throwing.
 */
inline fun <reified T> parseMessage(json:String): T?{
    return try {
        // The first call builds a Gson with StringAdapterFactory and stores it in
        // GsonAdapters.gson, so later calls reuse that instance.
        val den =  GsonAdapters.gson ?: GsonBuilder()
            .registerTypeAdapterFactory(StringAdapterFactory())
            .create()
            .apply {
                GsonAdapters.gson = this
            }
        den.fromJson(json, T::class.java)
    }catch (e:Exception){
        null
    }
}
