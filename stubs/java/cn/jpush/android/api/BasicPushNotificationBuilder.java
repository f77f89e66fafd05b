// Stand-in for the JPush SDK (cn.jpush.android, not served here): the notification style the SDK
// uses for pushes; only the status bar icon is kept.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public int statusBarDrawable;

    public BasicPushNotificationBuilder(Context context) {}
}
