package app.home;

/**
 * Implemented by the object ComponentFragmentBase casts generatedComponent() to when it injects
 * an AreaFragment.
 */
public interface FragmentComponent {

    void inject(AreaFragment fragment);
}
