/*
 * Holds a prefixed WorkManager log tag and a ComponentName naming SystemJobService in this app's
 * package, taken from the application context rather than whatever context is passed in.
 */
package app.work;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import androidx.work.Logger;

public class SystemJobInfoConverter {
    public static final String TAG = Logger.tagWithPrefix("SystemJobInfoConverter");
    public final ComponentName componentName;

    public SystemJobInfoConverter(Context context) {
        Context applicationContext = context.getApplicationContext();
        this.componentName = new ComponentName(applicationContext, SystemJobService.class);
    }
}
