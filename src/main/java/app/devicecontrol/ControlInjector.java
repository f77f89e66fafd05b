/*
 * Hilt component contract that HiltRoomFragment uses to inject a WiseMusicFragment.
 */
package app.devicecontrol;

public interface ControlInjector {
    void inject(WiseMusicFragment fragment);
}
