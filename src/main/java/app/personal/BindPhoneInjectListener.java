/*
 * Injects a BindPhoneActivity through its Hilt component once the activity's context becomes
 * available.
 */
package app.personal;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import com.alnonix.lmiotappv4.ui.main.fragment.personal.BindPhoneActivity;
import com.alnonix.lmiotappv4.ui.main.fragment.personal.Hilt_BindPhoneActivity;

public class BindPhoneInjectListener implements OnContextAvailableListener {

    public final Hilt_BindPhoneActivity activity;

    public BindPhoneInjectListener(Hilt_BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so any later context callback skips injection; the
        // casts require a BindPhoneInjector component and a BindPhoneActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((BindPhoneInjector) activity.generatedComponent()).injectBindPhone((BindPhoneActivity) activity);
        }
    }
}
