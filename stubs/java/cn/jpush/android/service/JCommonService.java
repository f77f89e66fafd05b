// Stand-in for the JPush SDK (cn.jpush.android, not served here): the service the SDK binds to
// keep its long connection; with no JPush cloud here it does nothing and cannot be bound.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
