/*
 * Hilt component contract that HiltSceneFragment uses to inject a SceneSwitchFragment.
 */
package app.devicecontrol;

public interface SceneFragmentInjector {
    void inject(SceneSwitchFragment rootFragment);
}
