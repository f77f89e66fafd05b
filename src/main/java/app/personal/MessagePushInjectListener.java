/*
 * Injects a MessagePushSettingsActivity from its generated Hilt component when the activity's
 * context becomes available.
 */
package app.personal;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import com.alnonix.lmiotappv4.ui.main.fragment.personal.Hilt_MessagePushSettingsActivity;
import com.alnonix.lmiotappv4.ui.main.fragment.personal.MessagePushSettingsActivity;

public class MessagePushInjectListener implements OnContextAvailableListener {

    public final Hilt_MessagePushSettingsActivity activity;

    public MessagePushInjectListener(Hilt_MessagePushSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Because injected is set before injecting, later callbacks are skipped; the component
        // must be a MessagePushSettingsInjector and the activity a MessagePushSettingsActivity, or
        // the casts throw.
        if (!activity.injected) {
            activity.injected = true;
            ((MessagePushSettingsInjector) activity.generatedComponent()).injectMessagePushSettings((MessagePushSettingsActivity) activity);
        }
    }
}
