package app.personal;

import android.content.Context;

import com.alnonix.lmiotappv4.ui.main.fragment.personal.Hilt_MessagePushSettingsActivity;
import com.alnonix.lmiotappv4.ui.main.fragment.personal.MessagePushSettingsActivity;

/**
 * Injects the activity once its context is available.
 */
public class MessagePushInjectListener implements a.c_2 {

    public final Hilt_MessagePushSettingsActivity activity;

    public MessagePushInjectListener(Hilt_MessagePushSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        // The context is ignored. Setting the flag first makes repeated callbacks skip. The cast
        // requires a MessagePushSettingsActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((MessagePushSettingsInjector) activity.g()).injectMessagePushSettings((MessagePushSettingsActivity) activity);
        }
    }
}
