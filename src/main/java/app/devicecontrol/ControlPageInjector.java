/*
 * Hilt component contract that HiltDelegateFragment uses to inject an SBKMusicFragment.
 */
package app.devicecontrol;

public interface ControlPageInjector {
    void inject(SBKMusicFragment fragment);
}
