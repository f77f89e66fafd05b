/*
 * Performs Hilt field injection on a DownloadActivity when its context becomes available, at most
 * once per activity.
 */
package app.personal;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import com.alnonix.lmiotappv4.ui.main.fragment.personal.DownloadActivity;
import com.alnonix.lmiotappv4.ui.main.fragment.personal.Hilt_DownloadActivity;

public class DownloadInjectListener implements OnContextAvailableListener {

    public final Hilt_DownloadActivity activity;

    public DownloadInjectListener(Hilt_DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // injected is set before the call, so a repeated callback does nothing; the component must
        // implement DownloadInjector, or the cast fails.
        if (!activity.injected) {
            activity.injected = true;
            ((DownloadInjector) activity.generatedComponent()).injectDownload((DownloadActivity) activity);
        }
    }
}
