/*
 * Runs Hilt field injection for a RecordActivity once its context is available.
 */
package app.personal;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import com.alnonix.lmiotappv4.ui.main.fragment.personal.Hilt_RecordActivity;
import com.alnonix.lmiotappv4.ui.main.fragment.personal.RecordActivity;

public class RecordInjectListener implements OnContextAvailableListener {

    public final Hilt_RecordActivity activity;

    public RecordInjectListener(Hilt_RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Injects only on the first callback, since the flag is set first; the cast needs a
        // component implementing RecordInjector.
        if (!activity.injected) {
            activity.injected = true;
            ((RecordInjector) activity.generatedComponent()).injectRecord((RecordActivity) activity);
        }
    }
}
