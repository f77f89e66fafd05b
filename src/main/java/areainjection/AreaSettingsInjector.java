package areainjection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.alnonix.lmiotappv4.ui.area.Hilt_AreaSettingsActivity;

/**
 * Injects AreaSettingsActivity once its context is available. The activity has no injected members (its
 * view model comes from the activity factory), so injecting only marks it as done.
 */
public class AreaSettingsInjector implements OnContextAvailableListener {
    public final Hilt_AreaSettingsActivity activity;

    public AreaSettingsInjector(Hilt_AreaSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
        }
    }
}
