/*
 * Shared, stateless button listener: every dialog uses the one INSTANCE, and a click does nothing
 * but dismiss that dialog.
 */
package taltatro.blewifi.devicelambdas;

import android.content.DialogInterface;

/**
 * A dialog button that only closes its dialog.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    private CancelClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
