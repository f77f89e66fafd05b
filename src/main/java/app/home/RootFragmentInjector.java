/*
 * Contract the component is cast to so that it can inject an AutoFragment.
 */
package app.home;

public interface RootFragmentInjector {

    void inject(AutoFragment fragment);
}
