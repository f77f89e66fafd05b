/*
 * Draws a horizontal progress bar whose look depends on state: -2 shows an empty bar, -1 a full
 * red bar, 100 a full green bar, and any other state a theme-coloured bar filled to progress
 * percent with the percentage near its end. setProgress cancels any running animation and pending
 * handler messages. It then either jumps to one of the three final states, or animates toward an
 * intermediate value and arms a 6 second timeout. StateHandler runs on the main looper: the
 * timeout turns the view to -1, and 2 seconds after -1 or 100 is drawn it returns the view to -2.
 * Every state change goes through setState, so the listener hears of it.
 */
package com.alnonix.lmiotappv4.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.devicecontrol.AnimationUpdateListener2;

import com.alnonix.lmiotappv4.R;

import java.lang.ref.WeakReference;

public class ControlProgress extends View {

    public static final int COLOR_GREEN = Color.parseColor("#4CAF50");
    public static final int COLOR_RED = Color.parseColor("#f44336");
    /**
     * Starts at -2, the empty idle bar; onDraw treats -1 and 100 as final states and any other
     * value as in progress.
     */
    public int state = -2;
    public int progress = 0;
    /**
     * Resolved from the theme's colorOnBackground attribute and used for the idle and in-progress
     * bar.
     */
    public final int themeColor;
    public final Paint textPaint;
    public final Paint barPaint;
    public final Rect barRect = new Rect();
    public final Rect textRect = new Rect();
    /**
     * Carries the timeout and reset messages; setProgress clears all of them on every call.
     */
    public final StateHandler handler;
    public ValueAnimator animator;
    public OnStateChangeListener stateListener;

    public ControlProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so typedValue.resourceId names the colour resource
        // read on the next line.
        context.getTheme().resolveAttribute(R.attr.colorOnBackground, typedValue, true);
        this.themeColor = getResources().getColor(typedValue.resourceId);
        this.textPaint = new Paint();
        this.textPaint.setTextSize(25f);
        this.textPaint.setColor(Color.BLACK);
        this.textPaint.setAntiAlias(true);
        this.barPaint = new Paint();
        this.handler = new StateHandler(this);
    }

    public int getState() {
        return state;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.stateListener != null) {
            this.stateListener = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        switch (state) {
            // A right edge of 0 makes a zero-width rectangle, so nothing visible is filled while
            // idle.
            case -2:
                barRect.left = 0;
                barRect.top = 0;
                barRect.right = 0;
                barRect.bottom = height;
                barPaint.setColor(themeColor);
                canvas.drawRect(barRect, barPaint);
                break;
            case -1:
                barRect.left = 0;
                barRect.top = 0;
                barRect.right = width;
                barRect.bottom = height;
                barPaint.setColor(COLOR_RED);
                canvas.drawRect(barRect, barPaint);
                // Each draw in this state queues a message that sets -2 after 2000 ms; a
                // setProgress call before then removes it.
                handler.sendEmptyMessageDelayed(-1, 2000);
                break;
            case 100:
                barRect.left = 0;
                barRect.top = 0;
                barRect.right = width;
                barRect.bottom = height;
                barPaint.setColor(COLOR_GREEN);
                canvas.drawRect(barRect, barPaint);
                // Same 2000 ms return to idle as the failed state, handled by the shared case in
                // StateHandler.
                handler.sendEmptyMessageDelayed(100, 2000);
                break;
            default:
                // Integer maths: a 300 px wide view at progress 40 fills to x = 120.
                int stopX = (width * progress) / 100;
                barRect.left = 0;
                barRect.top = 0;
                barRect.right = stopX;
                barRect.bottom = height;
                barPaint.setColor(themeColor);
                canvas.drawRect(barRect, barPaint);
                String progressText = progress + "%";
                int textWidth = (int) textPaint.measureText(progressText);
                textRect.left = stopX - textWidth;
                textRect.top = 0;
                textRect.right = stopX;
                textRect.bottom = height;
                Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
                // vertically centers the text inside textRect
                int baseline = (textRect.top + (textRect.bottom - textRect.top - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top);
                // With right alignment the text ends at textRect's horizontal centre, half a text
                // width left of stopX.
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(progressText, textRect.centerX(), baseline, textPaint);
                break;
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.stateListener = listener;
    }

    public void setProgress(int p) {
        // Cancelling and clearing first means only the latest call decides the outcome; an earlier
        // timeout or reset cannot fire after it, so setProgress(100) beats a pending timeout.
        if (this.animator != null) this.animator.cancel();
        if (this.handler != null) this.handler.removeCallbacksAndMessages(null);
        switch (p) {
            case -2:
                this.setState(-2);
                postInvalidate();
                break;
            case -1:
                this.setState(-1);
                postInvalidate();
                break;
            case 100:
                this.setState(100);
                postInvalidate();
                break;
            default:
                // The animator is reused: later calls only change its range, which always starts
                // at 0, and the update listener is attached only once.
                if (animator != null) {
                    this.animator.setIntValues(0, p);
                } else {
                    this.animator = ValueAnimator.ofInt(0, p);
                    this.animator.setDuration(300);
                    this.animator.addUpdateListener(new AnimationUpdateListener2(this, 2));
                }
                this.animator.start();
                // falls back to the failed state if no final result arrives in time
                if (this.handler != null) this.handler.sendEmptyMessageDelayed(-3, 6000);
                break;
        }
    }

    /**
     * The single place state changes; the listener, if set, is told of every change, including
     * those made by StateHandler.
     */
    public void setState(int state) {
        this.state = state;
        if (this.stateListener != null) {
            this.stateListener.onStateChanged(state);
        }
    }

    public interface OnStateChangeListener {

        void onStateChanged(int state);
    }

    /**
     * Holds the view only weakly and drops messages once it has been collected; it runs on the
     * main looper, so setState and the listener are called on the UI thread.
     */
    public static class StateHandler extends Handler {
        public final WeakReference<ControlProgress> progressRef;

        public StateHandler(ControlProgress progress) {
            super(Looper.getMainLooper());
            this.progressRef = new WeakReference<>(progress);
        }

        @Override
        public void handleMessage(Message msg) {
            ControlProgress progress = progressRef.get();
            if (progress == null) return;
            switch (msg.what) {
                // A shown success or failure returns to idle.
                case -1:
                case 100:
                    progress.setState(-2);
                    progress.postInvalidate();
                    break;
                case -3:
                    progress.setState(-1);
                    progress.postInvalidate();
                    break;
            }
        }
    }
}
