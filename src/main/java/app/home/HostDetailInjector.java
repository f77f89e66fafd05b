package app.home;

/**
 * Implemented by the object HostDetailHiltFragment casts generatedComponent() to when it injects
 * a PersonalFragment.
 */
public interface HostDetailInjector {

    void inject(PersonalFragment fragment);
}
