/*
 * Contract that BaseFragment casts its component to in order to inject a HomeHostFragment.
 */
package app.home;

public interface BaseLayoutFragmentInjector {

    void inject(HomeHostFragment fragment);

}
