/*
 * Injects a FindHostsActivity from its generated Hilt component as soon as the activity's context
 * is available.
 */
package app.personal;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import com.alnonix.lmiotappv4.ui.main.fragment.personal.FindHostsActivity;
import com.alnonix.lmiotappv4.ui.main.fragment.personal.Hilt_FindHostsActivity;

public class FindHostsInjectListener implements OnContextAvailableListener {

    public final Hilt_FindHostsActivity activity;

    public FindHostsInjectListener(Hilt_FindHostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Marks the activity injected before injecting, so later callbacks skip it; the casts need
        // a FindHostsInjector component and a FindHostsActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((FindHostsInjector) activity.generatedComponent()).injectFindHosts((FindHostsActivity) activity);
        }
    }
}
