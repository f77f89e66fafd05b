/*
 * Contract the component is cast to so that it can inject a PersonalFragment2.
 */
package app.home;

public interface PersonalFragmentInjector {

    void inject(PersonalFragment2 fragment);
}
