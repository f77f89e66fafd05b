/*
 * Touch feedback for list items. Type 0 swallows touches outright; the other shared instances
 * enlarge the touched view on press and post ImportScaleResetTask after release. Types 1 to 4 run
 * identical code and differ only in the constant that names them. No per-view state is kept, so
 * one instance can serve many views.
 */
package app.devicecontrol;

import android.view.MotionEvent;
import android.view.View;

import devices.ImportScaleResetTask;
import app.ui.devices.ImportViewHolder;
import app.ui.list.SceneViewHolder;

public final class ScaleTouchListener implements View.OnTouchListener {
    public final int type;

    public ScaleTouchListener(int i) {
        this.type = i;
    }

    // 0 只消费事件；其余按下时放大，抬起或取消时延时 100ms 投递任务
    public static final ScaleTouchListener CONSUME_TOUCH = new ScaleTouchListener(0);
    public static final ScaleTouchListener IMPORT_SCALE_RESET = new ScaleTouchListener(1);
    public static final ScaleTouchListener SCENE_SCALE_RESET = new ScaleTouchListener(2);
    public static final ScaleTouchListener SCENE_SCALE_RESTORE = new ScaleTouchListener(3);
    public static final ScaleTouchListener SCENE_SCALE_BACK = new ScaleTouchListener(4);

    @Override
    public final boolean onTouch(final View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0: {
                // Returning true consumes every event, so the view's own onTouchEvent never runs
                // and its clicks never fire.
                return true;
            }
            case 1: {
                int defaultValue = ImportViewHolder.DEFAULT_VALUE;
                // Action 0 is ACTION_DOWN, which animates the view to 110% over 200 ms; a 100 px
                // wide view grows to 110 px.
                if (motionEvent.getAction() == 0) {
                    view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(200).start();
                } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                    // The delay counts from this event, not from the end of the 200 ms grow. A
                    // release at 50 ms runs the task at 150 ms, before the grow ends.
                    view.postDelayed(new ImportScaleResetTask(view), 100);
                }
                // Forwarding to view.onTouchEvent keeps normal click handling, and its result
                // decides whether the event is consumed.
                return view.onTouchEvent(motionEvent);
            }
            case 2: {
                int defaultValue = SceneViewHolder.DEFAULT_VALUE;
                if (motionEvent.getAction() == 0) {
                    view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(200).start();
                } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                    view.postDelayed(new ImportScaleResetTask(view), 100);
                }
                return view.onTouchEvent(motionEvent);
            }
            case 3: {
                int defaultValue = SceneViewHolder.DEFAULT_VALUE;
                if (motionEvent.getAction() == 0) {
                    view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(200).start();
                } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                    view.postDelayed(new ImportScaleResetTask(view), 100);
                }
                return view.onTouchEvent(motionEvent);
            }
            default: {
                int defaultValue = SceneViewHolder.DEFAULT_VALUE;
                if (motionEvent.getAction() == 0) {
                    view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(200).start();
                } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                    view.postDelayed(new ImportScaleResetTask(view), 100);
                }
                return view.onTouchEvent(motionEvent);
            }
        }
    }
}
