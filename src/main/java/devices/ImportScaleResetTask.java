package devices;

import android.view.View;

/**
 * Posted by ScaleTouchListener after a release or cancel: animates the touched item back from its
 * pressed 1.1 scale to its normal size, with the same 200 ms duration as the press.
 */
public final class ImportScaleResetTask implements Runnable {
    public final View view;

    public ImportScaleResetTask(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).start();
    }
}
