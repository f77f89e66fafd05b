/*
 * Runs dependency injection for the scene list activity once its context is available, by casting
 * the activity's generated component to SceneListInjector and passing it the activity.
 */
package app.scenelist;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;


import com.alnonix.lmiotappv4.ui.scene.Hilt_SceneListActivity;
import com.alnonix.lmiotappv4.ui.scene.SceneListActivity;

public class SceneListContextListener implements OnContextAvailableListener {
    public final Hilt_SceneListActivity activity;

    public SceneListContextListener(Hilt_SceneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_SceneListActivity hiltActivity = this.activity;
        // Inject only once, the first time a context becomes available.
        if (!hiltActivity.injected) {
            // Set before inject runs, so later callbacks skip injection even if this call throws.
            hiltActivity.injected = true;
            ((SceneListInjector) hiltActivity.generatedComponent()).inject((SceneListActivity) hiltActivity);
        }
    }
}
