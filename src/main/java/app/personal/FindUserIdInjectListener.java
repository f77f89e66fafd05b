/*
 * Injects a FindUserIdActivity through its generated Hilt component when the activity's context
 * becomes available.
 */
package app.personal;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import com.alnonix.lmiotappv4.ui.main.fragment.personal.FindUserIdActivity;
import com.alnonix.lmiotappv4.ui.main.fragment.personal.Hilt_FindUserIdActivity;

public class FindUserIdInjectListener implements OnContextAvailableListener {

    public final Hilt_FindUserIdActivity activity;

    public FindUserIdInjectListener(Hilt_FindUserIdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Injection happens only on the first callback, because the flag is flipped first; a
        // component that is not a FindUserIdInjector fails the cast.
        if (!activity.injected) {
            activity.injected = true;
            ((FindUserIdInjector) activity.generatedComponent()).injectFindUserId((FindUserIdActivity) activity);
        }
    }
}
