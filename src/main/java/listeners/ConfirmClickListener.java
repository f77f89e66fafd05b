package listeners;

import android.content.DialogInterface;

/**
 * The confirm button of a notice dialog: it closes the dialog.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public static final ConfirmClickListener INSTANCE = new ConfirmClickListener();

    private ConfirmClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
