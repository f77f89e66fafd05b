/*
 * Touch listener that gives press feedback. On press, the view scales to 1.1 over 200 ms; on
 * release or cancel, a fade-in task is posted to the view after 100 ms. The mode picks which task
 * restores the view: 0 uses DeviceFadeInTask, 1 uses ItemFadeInTask, and any other value uses
 * PartitionFadeInTask. The three shared instances cover modes 0, 1 and 2.
 */
package app.ui.devices;

import android.view.MotionEvent;
import android.view.View;

public final class TouchFeedbackListener implements View.OnTouchListener {
    public final int mode;
    public static final TouchFeedbackListener MODE_ZERO = new TouchFeedbackListener(0);
    public static final TouchFeedbackListener MODE_ONE = new TouchFeedbackListener(1);
    public static final TouchFeedbackListener MODE_TWO = new TouchFeedbackListener(2);

    public TouchFeedbackListener(int mode) {
        this.mode = mode;
    }

    // Scales the view up on press and posts a restore task on release or cancel.
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.mode) {
            case 0:
                int deviceDefault = DeviceViewHolder.DEFAULT_VALUE;
                int action = event.getAction();
                // Action 0 is MotionEvent.ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL;
                // moves are ignored.
                if (action == 0) {
                    v.animate().scaleX(1.1f).scaleY(1.1f).setDuration(200L).start();
                } else if (action == 1 || action == 3) {
                    v.postDelayed(new DeviceFadeInTask(v), 100L);
                }
                // Returning the view's own onTouchEvent result keeps its normal press and click
                // handling.
                return v.onTouchEvent(event);
            case 1:
                int action2 = event.getAction();
                if (action2 == 0) {
                    v.animate().scaleX(1.1f).scaleY(1.1f).setDuration(200L).start();
                } else if (action2 == 1 || action2 == 3) {
                    v.postDelayed(new ItemFadeInTask(v), 100L);
                }
                return v.onTouchEvent(event);
            default:
                int action3 = event.getAction();
                if (action3 == 0) {
                    v.animate().scaleX(1.1f).scaleY(1.1f).setDuration(200L).start();
                } else if (action3 == 1 || action3 == 3) {
                    v.postDelayed(new PartitionFadeInTask(v), 100L);
                }
                return v.onTouchEvent(event);
        }
    }
}
