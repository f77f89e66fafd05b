package app.home;

/**
 * Implemented by the object VoiceHiltFragment casts g() to before it injects a VoiceFragment.
 */
public interface DeviceFragmentInjector {

    void inject(VoiceFragment fragment);
}
