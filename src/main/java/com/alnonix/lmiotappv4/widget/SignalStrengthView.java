/*
 * Draws a row of vertical bar lines whose heights climb evenly from left to right. The setters
 * clamp their values and redraw, and onDraw spreads the bars across the width inside the padding.
 */
package com.alnonix.lmiotappv4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Signal (or level) bars: signalStrengthMax bars of rising height, the first signalStrength of
 * them drawn in the colour, the rest faded.
 */
public class SignalStrengthView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int signalStrength = 0;
    private int signalStrengthMax = 5;
    private float strokeWidth = 4f;
    private int color = Color.BLACK;

    public SignalStrengthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(int value) {
        // Kept between 0 and the maximum: with a maximum of 5, 7 becomes 5 and -2 becomes 0.
        signalStrength = Math.max(0, Math.min(value, signalStrengthMax));
        invalidate();
    }

    public int getSignalStrengthMax() {
        return signalStrengthMax;
    }

    public void setSignalStrengthMax(int value) {
        signalStrengthMax = Math.max(1, value);
        // The current strength is clamped again, so lowering the maximum to 3 cuts a strength of 5
        // down to 3.
        setSignalStrength(signalStrength);
    }

    public void setStrokeWidth(int value) {
        setStrokeWidth((float) value);
    }

    public void setStrokeWidth(float value) {
        strokeWidth = value;
        invalidate();
    }

    public void setColor(int value) {
        color = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = signalStrengthMax;
        // One stroke width is taken off so the round caps of the outermost bars stay inside the
        // padding.
        float usableWidth = getWidth() - getPaddingLeft() - getPaddingRight() - strokeWidth;
        float usableHeight = getHeight() - getPaddingTop() - getPaddingBottom() - strokeWidth;
        // A single bar gets no step and sits at the left. Width 100, no padding, stroke 4 and five
        // bars give 96 / 4 = 24 between bar centres.
        float step = count > 1 ? usableWidth / (count - 1) : 0f;
        float bottom = getHeight() - getPaddingBottom() - strokeWidth / 2;
        paint.setStrokeWidth(strokeWidth);
        for (int i = 0; i < count; i++) {
            float x = getPaddingLeft() + strokeWidth / 2 + i * step;
            // Bar i is (i + 1) / count of the usable height, so the last bar reaches full height.
            float barHeight = usableHeight * (i + 1) / count;
            // Inactive bars keep the colour's RGB and take alpha 0x40.
            paint.setColor(i < signalStrength ? color : (color & 0x00FFFFFF) | 0x40000000);
            canvas.drawLine(x, bottom, x, bottom - barHeight, paint);
        }
    }
}
