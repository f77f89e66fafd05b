/*
 * Click listener for one scene row. It holds the adapter, the scene and the row position fixed at
 * construction, and passes them with the clicked view to the adapter's onSceneClick callback.
 */
package app.devicecontrol;

import android.view.View;

import com.alnonix.lmiotappv4.model.Scene;

public final class SceneClickListener2 implements View.OnClickListener {

    public final SceneSwitchFragment.SceneAdapter holder;
    public final Scene scene;
    /**
     * This is the row's position when the listener was built, and it is not recomputed when the
     * click happens.
     */
    public final int position;

    @Override
    public final void onClick(View v) {
        // Forwards the click to the adapter's item click callback
        holder.getOnSceneClick().invoke(v, scene, position);
    }

    public SceneClickListener2(SceneSwitchFragment.SceneAdapter holder, Scene scene, int position) {
        this.holder = holder;
        this.scene = scene;
        this.position = position;
    }
}
