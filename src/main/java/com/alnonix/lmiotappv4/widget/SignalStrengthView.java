package com.alnonix.lmiotappv4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Signal (or wind speed) strength as a row of rising bars: the first signalStrength of
 * signalStrengthMax bars are drawn in the colour, the rest faded.
 */
public class SignalStrengthView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int signalStrength;
    private int signalStrengthMax = 5;
    private float strokeWidth = 4f;
    private int color = Color.BLACK;

    public SignalStrengthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = Math.max(0, Math.min(signalStrength, signalStrengthMax));
        invalidate();
    }

    public void setSignalStrengthMax(int signalStrengthMax) {
        this.signalStrengthMax = Math.max(1, signalStrengthMax);
        this.signalStrength = Math.min(signalStrength, this.signalStrengthMax);
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        setStrokeWidth((float) strokeWidth);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) return;
        paint.setStrokeWidth(strokeWidth);
        float step = width / signalStrengthMax;
        float bottom = getPaddingTop() + height - strokeWidth / 2;
        for (int i = 0; i < signalStrengthMax; i++) {
            float x = getPaddingLeft() + step * i + step / 2;
            float top = getPaddingTop() + strokeWidth / 2 + (height - strokeWidth) * (signalStrengthMax - 1 - i) / signalStrengthMax;
            paint.setColor(i < signalStrength ? color : (color & 0x00FFFFFF) | 0x40000000);
            canvas.drawLine(x, bottom, x, top, paint);
        }
    }
}
