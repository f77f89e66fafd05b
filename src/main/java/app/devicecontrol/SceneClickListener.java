/*
 * Click handler for scene list items that passes the clicked view, the scene and its position to
 * the adapter's onSceneClick callback.
 */
package app.devicecontrol;

import android.view.View;

import com.alnonix.lmiotappv4.model.Scene;

public final class SceneClickListener implements View.OnClickListener {
    public final int type;
    public final SceneSwitchFragment.SceneAdapter adapter;
    public final Scene scene;
    public final int position;

    /**
     * The position is fixed when the listener is built, so the click reports the position from
     * bind time and does not read it again.
     */
    public SceneClickListener(SceneSwitchFragment.SceneAdapter sceneAdapter, Scene scene, int i, int i2) {
        this.type = i2;
        this.adapter = sceneAdapter;
        this.scene = scene;
        this.position = i;
    }

    @Override
    public final void onClick(View it) {
        // Both branches make the same call, so the type value does not change behavior.
        switch (this.type) {
            case 0: {
                SceneSwitchFragment.SceneAdapter sceneAdapter = this.adapter;
                Scene scene = this.scene;
                int position = this.position;
                // The callback is fetched at click time, so a callback replaced on the adapter
                // after binding is still the one used.
                kotlin.jvm.functions.Function3<View, Scene, Integer, kotlin.Unit> callback = sceneAdapter.getOnSceneClick();
                callback.invoke(it, scene, Integer.valueOf(position));
                return;
            }
            default: {
                SceneSwitchFragment.SceneAdapter sceneAdapter = this.adapter;
                Scene scene = this.scene;
                int position = this.position;
                kotlin.jvm.functions.Function3<View, Scene, Integer, kotlin.Unit> callback = sceneAdapter.getOnSceneClick();
                callback.invoke(it, scene, Integer.valueOf(position));
                return;
            }
        }
    }
}
