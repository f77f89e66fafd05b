/*
 * Applies a requested active flag to a d_2 control when run, and does nothing if control.a already
 * matches it. Turning active with b set hands a new n.d_2 to session.b's execute and clears b.
 * Turning inactive replaces f, then passes any pending g to q_2.k with an inactivity message and
 * drops it.
 */
package app.ui.callback;

import app.camera.j_2;
import app.camera.q_2;

public final class ActiveStateUpdater implements Runnable {

    public final d_2 control;
    public final boolean active;

    public ActiveStateUpdater(d_2 control, boolean active) {
        this.control = control;
        this.active = active;
    }

    @Override
    public final void run() {
        d_2 control = this.control;
        boolean isActive = this.active;
        if (control.a != isActive) {
            control.a = isActive;
            if (isActive) {
                if (control.b) {
                    j_2 session = control.c;
                    session.b.execute(new n.d_2(session, 0));
                    control.b = false;
                }
            } else {
                // Holding e's monitor means other code that synchronizes on e sees f either before
                // or after the swap, never during it.
                synchronized (control.e) {
                    control.f = new m.a_2.a_3();
                }
                f0.b_2.a_2<Void> completer = control.g;
                if (completer != null) {
                    q_2.k("The camera control has became inactive.", completer);
                    // With g cleared, CaptureResultCallback can no longer match a capture result
                    // to it and call a on it.
                    control.g = null;
                }
            }
        }
    }
}
