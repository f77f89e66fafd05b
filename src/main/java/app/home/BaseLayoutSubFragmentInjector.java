/*
 * Contract that BaseLayoutSubFragment casts its component to when injecting a HomeFragment.
 */
package app.home;

public interface BaseLayoutSubFragmentInjector {

    void inject(HomeFragment fragment);

}
