/*
 * Lets a component inject dependencies into a given SceneListActivity.
 */
package app.scenelist;

import com.alnonix.lmiotappv4.ui.scene.SceneListActivity;

public interface SceneListInjector {
    void inject(SceneListActivity sceneListActivity);
}
