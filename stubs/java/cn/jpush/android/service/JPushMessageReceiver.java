// Stand-in for the JPush SDK (cn.jpush.android, not served here): the receiver base the SDK calls
// back with alias and tag operation results. This stand-in has no alias or tag operations, so no
// such broadcast is ever sent to it; an unknown action is ignored, as in the SDK.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {}

    public void onAliasOperatorResult(Context context, JPushMessage message) {}

    public void onTagOperatorResult(Context context, JPushMessage message) {}
}
