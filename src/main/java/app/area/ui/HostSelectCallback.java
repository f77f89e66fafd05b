/*
 * Single-method callback that hands an InfraredControlFragment to its implementer.
 */
package app.area.ui;

public interface HostSelectCallback {
    void onHostSelected(InfraredControlFragment infraredControlFragment);
}
