// Stand-in for the JPush SDK (cn.jpush.android, not served here): the called members, plus the
// delivery the SDK does when its cloud pushes a notification: it posts the notification with the
// default builder's icon and broadcasts ACTION_NOTIFICATION_RECEIVED (extras as JSON in
// EXTRA_EXTRA) to the app's own receivers. There is no JPush cloud here: a test or the start
// command hands a push to deliverNotification.
package cn.jpush.android.api;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    private static final String CHANNEL = "JPush";

    private static Context appContext;
    private static boolean debug;
    private static boolean powerSaveMode;
    private static BasicPushNotificationBuilder defaultBuilder;
    private static int nextNotificationId = 1;

    private JPushInterface() {}

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        appContext = context;
    }

    public static void setPowerSaveMode(Context context, boolean enable) {
        powerSaveMode = enable;
    }

    /** The SDK's own crash handler is never installed by this stand-in, so there is nothing to stop. */
    public static void stopCrashHandler(Context context) {}

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        defaultBuilder = builder;
    }

    private static String alias;

    /**
     * Names this device in the JPush cloud, so pushes can be addressed to it by that name (the app
     * uses the host id). The stand-in keeps the last alias set (alias() reads it) and reports the
     * operation's result to the app's JPushMessageReceiver, as the SDK does.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        Intent result = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE");
        result.setPackage(context.getPackageName());
        result.addCategory(context.getPackageName());
        result.putExtra("alias", alias);
        result.putExtra("sequence", sequence);
        result.putExtra("errorCode", 0);
        context.sendBroadcast(result);
    }

    public static String alias() {
        return alias;
    }

    /**
     * What the SDK does when a notification push arrives: show it, then tell the app. Returns false
     * when init was never called (the SDK would not be connected).
     */
    public static boolean deliverNotification(String title, String alert, String extrasJson) {
        Context context = appContext;
        if (context == null) {
            return false;
        }
        int id = nextNotificationId++;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
            android.app.Notification.Builder builder = new android.app.Notification.Builder(context, CHANNEL)
                    .setContentTitle(title)
                    .setContentText(alert);
            if (defaultBuilder != null && defaultBuilder.statusBarDrawable != 0) {
                builder.setSmallIcon(defaultBuilder.statusBarDrawable);
            } else {
                builder.setSmallIcon(android.R.drawable.stat_notify_chat);
            }
            manager.notify(id, builder.build());
        }
        Intent intent = new Intent(ACTION_NOTIFICATION_RECEIVED);
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        intent.putExtra(EXTRA_ALERT, alert);
        intent.putExtra(EXTRA_EXTRA, extrasJson);
        intent.putExtra(EXTRA_NOTIFICATION_ID, id);
        context.sendBroadcast(intent);
        return true;
    }
}
