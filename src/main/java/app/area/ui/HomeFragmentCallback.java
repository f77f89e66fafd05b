/*
 * Single-method callback that hands a TaltatroHomeFragment to its implementer.
 */
package app.area.ui;

public interface HomeFragmentCallback {
    void onFragmentReady(TaltatroHomeFragment taltatroHomeFragment);
}
