/*
 * Performs Hilt injection for a MessageHistoryActivity when its context first becomes available.
 */
package app.personal;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import com.alnonix.lmiotappv4.ui.main.fragment.personal.Hilt_MessageHistoryActivity;
import com.alnonix.lmiotappv4.ui.main.fragment.personal.MessageHistoryActivity;

public class MessageHistoryInjectListener implements OnContextAvailableListener {

    public final Hilt_MessageHistoryActivity activity;

    public MessageHistoryInjectListener(Hilt_MessageHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is flipped before the injector runs, so only the first callback injects; the
        // casts require a MessageHistoryInjector component and a MessageHistoryActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((MessageHistoryInjector) activity.generatedComponent()).injectMessageHistory((MessageHistoryActivity) activity);
        }
    }
}
