package app.work;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import app.future.WorkLogger;

public class SystemJobInfoConverter {
    public static final String TAG = WorkLogger.makeTag("SystemJobInfoConverter");
    public final ComponentName componentName;

    public SystemJobInfoConverter(Context context) {
        // The application context keeps no activity alive; the component names SystemJobService,
        // which runs the scheduled jobs.
        Context applicationContext = context.getApplicationContext();
        this.componentName = new ComponentName(applicationContext, SystemJobService.class);
    }
}
