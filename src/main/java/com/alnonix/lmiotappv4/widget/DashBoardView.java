/*
 * Draws a gauge: a 270 degree background arc starting at 135 degrees, a second arc in the progress
 * colour covering the share of the range reached by currentValue, a teardrop pointer rotated to
 * the same angle, and four text labels. onMeasure and onSizeChanged fix a square arc box and its
 * centre, and draw reads them on every frame. setProgress clamps the target to [minValue,
 * maxValue] and starts a 700 ms linear animation from the last target, with frames handed to
 * AnimationUpdateListener together with this view. The text and range setters only store values,
 * which appear on the next redraw.
 */
package com.alnonix.lmiotappv4.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.devicecontrol.AnimationUpdateListener;

import com.alnonix.lmiotappv4.R;

public class DashBoardView extends View {

    public static final int DEFAULT_MIN = 0;
    public Paint arcPaint;
    public Paint textPaint;
    public Paint pointerPaint;
    public Path pointerPath;
    public String title;
    public String leftText;
    public String rightText;
    public String centerText = "";
    public int textColor = Color.GRAY;
    public int defaultProgressColor = Color.GRAY;
    public int scheduleProgressColor = Color.GREEN;
    public int minValue;
    /**
     * progressTarget is the clamped requested value, lastProgress is where the next animation
     * starts, and currentValue is the value the arcs and pointer show.
     */
    public int maxValue, progressTarget, lastProgress, currentValue;
    public RectF arcBounds;
    public int pointerRadius;
    public float centerX, centerY;
    public ValueAnimator progressAnimator;

    public DashBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray typedArray = getContext()
                    .obtainStyledAttributes(attrs, R.styleable.DashBoardView);
            title = typedArray.getString(R.styleable.DashBoardView_te_dbv_title);
            leftText = typedArray.getString(R.styleable.DashBoardView_te_dbv_leftText);
            rightText = typedArray.getString(R.styleable.DashBoardView_te_dbv_rightText);
            if (TextUtils.isEmpty(title)) title = "";
            if (TextUtils.isEmpty(leftText)) leftText = "";
            if (TextUtils.isEmpty(rightText)) rightText = "";
            textColor = typedArray.getColor(R.styleable.DashBoardView_te_dbv_text_color, Color.WHITE);
            scheduleProgressColor = typedArray
                    .getColor(R.styleable.DashBoardView_te_dbv_scheduleProgressColor, Color.GREEN);
            defaultProgressColor = typedArray
                    .getColor(R.styleable.DashBoardView_te_dbv_defaultProgressColor, Color.WHITE);
            // When attributes are given, all four start at the minimum, so the first animation
            // begins from an empty gauge.
            this.minValue = currentValue = lastProgress = progressTarget = typedArray
                    .getInt(R.styleable.DashBoardView_te_dbv_minValue, DEFAULT_MIN);
            this.maxValue = typedArray.getInt(R.styleable.DashBoardView_te_dbv_maxValue, 100);
            typedArray.recycle();
        }
        this.arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.arcPaint.setColor(Color.WHITE);
        this.arcPaint.setStyle(Paint.Style.STROKE);
        this.arcPaint.setStrokeWidth(dpToPx(6));
        this.arcPaint.setStrokeCap(Paint.Cap.ROUND);
        this.pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.pointerPaint.setColor(this.defaultProgressColor);
        this.pointerPaint.setStyle(Paint.Style.FILL);
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setColor(this.textColor);
        this.textPaint.setTextSize(scaledSpToPx(12));
        this.pointerPath = new Path();
    }

    /**
     * Multiplies by scaledDensity and rounds to nearest: 6 at scaledDensity 2 gives 12 px.
     */
    public final int dpToPx(float arg1) {
        float scale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (arg1 * scale + 0.5f);
    }

    public final int scaledSpToPx(float arg1) {
        float scale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (arg1 * scale + 0.5f);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        this.arcPaint.setColor(this.defaultProgressColor);
        // Angles are degrees clockwise from the positive x axis, so the track runs from lower left
        // at 135 over the top to lower right at 45.
        canvas.drawArc(arcBounds, 135, 270, false, arcPaint);
        arcPaint.setColor(this.scheduleProgressColor);
        // With min 0, max 100 and currentValue 40, sweep is 40 * 270 / 100 = 108 degrees.
        float sweep = (currentValue - minValue) * 270f / (this.maxValue - this.minValue);
        canvas.drawArc(arcBounds, 135, sweep, false, arcPaint);
        // The size is set to 18 for the centre text and back to 12 below, so the right label and
        // the title are measured at 12.
        textPaint.setTextSize(scaledSpToPx(18));
        Rect textBounds = new Rect();
        textPaint.getTextBounds(centerText, 0, centerText.length(), textBounds);
        float centerTextWidth = textPaint.measureText(centerText);
        float centerTextHeight = textBounds.height();
        // Horizontally centred on centerX; the baseline sits the text's own height plus dpToPx(16)
        // below the centre.
        canvas.drawText(
                centerText,
                centerX - (centerTextWidth / 2),
                centerY + centerTextHeight + dpToPx(16), textPaint
        );
        // The left and right labels use the bottom of the arc box as their baseline, each inset
        // dpToPx(4) from its side.
        float textLDown = arcBounds.bottom;
        textPaint.setTextSize(scaledSpToPx(12));
        float textLeftX = arcBounds.left + dpToPx(4);
        canvas.drawText(leftText, textLeftX, textLDown, textPaint);
        float textRightWidth = textPaint.measureText(rightText);
        float textRightX = arcBounds.right - (textRightWidth + dpToPx(4));
        canvas.drawText(rightText, textRightX, textLDown, textPaint);
        float textTitleWidth = textPaint.measureText(title);
        float textTitleX = centerX - textTitleWidth / 2;
        // The title baseline sits dpToPx(2) above the bottom edge, inside the extra height that
        // onMeasure adds below the square.
        float textTitleY = getHeight() - dpToPx(2);
        canvas.drawText(title, textTitleX, textTitleY, textPaint);
        // The pointer is built along the positive x axis in a frame moved to the centre and
        // rotated, and restore undoes both before the next draw.
        canvas.save();
        canvas.translate(centerX, centerY);
        float targetDegree = (this.currentValue - minValue) * 270f / (this.maxValue - minValue);
        // Adding 135 aligns the pointer with the arc start: the minimum points at 135 degrees and
        // the maximum at 405, which is 45 degrees.
        canvas.rotate(targetDegree + 135);
        int pointerSize = dpToPx(8);
        pointerPath.reset();
        // The tip is at pointerRadius on the x axis, with two sides running to the ends of a half
        // circle of diameter pointerSize that passes through the negative x side, giving a
        // teardrop.
        pointerPath.moveTo(pointerRadius, 0);
        pointerPath.lineTo(0, pointerSize >> 1);
        // Unary minus binds before the shift, so with pointerSize 16 the box spans -8 to 8 on both
        // axes.
        RectF rectF = new RectF(-pointerSize >> 1, -pointerSize >> 1, pointerSize >> 1, pointerSize >> 1);
        pointerPath.arcTo(rectF, 90, 180);
        pointerPath.lineTo(0, -pointerSize >> 1);
        pointerPath.close();
        canvas.drawPath(pointerPath, pointerPaint);
        canvas.restore();
    }

    @Override
    public void onDetachedFromWindow() {
        // Stopping a running animation keeps its frames from reaching a detached view.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        // Width comes from the spec only when it is EXACTLY, otherwise dpToPx(150); height is
        // always that width plus dpToPx(6), whatever the height spec.
        int viewSize = dpToPx(150);
        if (specMode == MeasureSpec.EXACTLY) {
            viewSize = specSize;
        }
        setMeasuredDimension(viewSize, viewSize + dpToPx(6));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // This is the centre of the square arc box, so centerY also uses the width, as the box is
        // w by w.
        centerX = centerY = getMeasuredWidth() / 2f;
        pointerRadius = (int) (w * 0.4);
        // Inset by 10 px on each side; for w = 300 the arc radius is 140 px and the pointer length
        // is 120 px.
        arcBounds = new RectF(10, 10, w - 10, w - 10);
    }

    public void setCenterText(String centerText1) {
        this.centerText = centerText1;
    }

    public void setLeftText(String leftText1) {
        this.leftText = leftText1;
    }

    public void setMax(int max) {
        this.maxValue = max;
    }

    public void setMin(int min) {
        this.minValue = min;
    }

    /**
     * Out-of-range values are pinned: with range 0 to 100, 130 animates to 100 and -5 to 0.
     */
    public void setProgress(int progressTarget1) {
        this.progressTarget = progressTarget1;
        if (this.progressTarget < minValue) this.progressTarget = minValue;
        if (this.progressTarget > maxValue) this.progressTarget = maxValue;
        progressAnimator = ValueAnimator.ofInt(lastProgress, this.progressTarget);
        progressAnimator.setDuration(700);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new AnimationUpdateListener(this, 1));
        progressAnimator.start();
        // Updated at once, not when the animation ends, so a call made mid-animation starts from
        // the previous target rather than from the value on screen.
        lastProgress = this.progressTarget;
    }

    public void setRightText(String rightText1) {
        this.rightText = rightText1;
    }

    public void setTitle(String title1) {
        this.title = title1;
    }
}
