/*
 * Slider drawn as a full or partial arc: a background arc, a progress arc over it and a thumb at
 * the progress end, with touches mapped to a value in 0..max. onMeasure sets centerX, centerY,
 * radius, arcRect and the touch dead zone, all of which updateFromTouch and onDraw rely on.
 * Touches flow from updateFromTouch into updateProgress. updateProgress clamps the value,
 * recomputes progressSweep and the thumb offset, notifies OnSeekArcChangeListener and invalidates.
 * Angles are in degrees with 0 at the top, shifted by startAngle and arcRotation.
 */
package com.alnonix.lmiotappv4.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alnonix.lmiotappv4.R;

public class ArcSeekBar extends View {
    /**
     * Color stops for the SweepGradient used when isGradient is set; no positions are passed, so
     * they are spread evenly around the circle.
     */
    public static final int[] SWEEP_COLORS = {0xFFFF0800, 0xFFFF00CE, 0xFF004AFF, 0xFF004AFF, 0xFF0EFF00, 0xFFFFFD00, 0xFFFF0800};

    /**
     * 进度最大值
     */
    public int max = 100;
    /**
     * 进度值
     */
    public int progress = 0;
    /**
     * 进度宽度
     */
    public int progressWidth = 4;
    /**
     * 圆弧宽度
     */
    public int arcWidth = 2;
    /**
     * 开始角度
     */
    public int startAngle = 0;
    /**
     * 划过的角度
     */
    public int sweepAngle = 360;
    /**
     * 旋转角度
     */
    public int arcRotation = 0;
    /**
     * 是否显示圆角
     */
    public boolean roundEdges = false;
    /**
     * 是否允许触摸圆弧内部
     */
    public boolean touchInside = true;
    /**
     * 是否顺时针
     */
    public boolean clockwise = true;
    /**
     * 是否显示渐变
     */
    public boolean isGradient = false;
    /**
     * Arc radius in pixels, set in onMeasure; until then it is 0 and the thumb sits at the center.
     */
    public int radius = 0;

    public Paint progressPaint;
    public Paint backgroundPaint;
    public Drawable thumb;
    /**
     * Thumb offset from the center pointing away from the progress end; onDraw subtracts it from
     * the center, which lands on the arc.
     */
    public int thumbX;
    public int thumbY;
    public float progressSweep = 0;
    /**
     * Touches closer to the center than this are ignored; set by setTouchInSide.
     */
    public float touchInsideRadius;
    public final RectF arcRect = new RectF();
    public OnSeekArcChangeListener seekArcListener;
    public int centerX;
    public int centerY;

    /**
     * Stays false unless attributes are read, where arc_canDrag defaults it to true; when false,
     * onTouchEvent consumes touches but ignores them.
     */
    public boolean canDrag;


    public ArcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Defaults
        Resources resources = getResources();
        int progressColor = resources.getColor(android.R.color.holo_blue_light);

        // Convert progress width to pixels for current density
        float density = context.getResources().getDisplayMetrics().density;

        thumb = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.shape_device_control_arc_seek_bar_thumb);

        // The default of 4 is scaled before attributes are read, e.g. 8 px at density 2; an
        // arc_progressWidth value then replaces it.
        progressWidth = (int) (progressWidth * density);

        int arcColor = Color.GRAY;

        if (attrs != null) {
            // Attribute initialization
            final TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.ArcSeekBar, 0, 0);

            Drawable thumb = a.getDrawable(R.styleable.ArcSeekBar_arc_thumb);
            if (thumb != null) {
                this.thumb = thumb;
            }

            int halfHeight = this.thumb.getIntrinsicHeight() / 2;
            int halfWidth = this.thumb.getIntrinsicWidth() / 2;
            // Bounds are centered on the origin so that translating the canvas to the arc point in
            // onDraw centers the thumb there.
            this.thumb.setBounds(-halfWidth, -halfHeight, halfWidth,
                    halfHeight);
            max = a.getInteger(R.styleable.ArcSeekBar_arc_SeekArcMax, max);
            progress = a.getInteger(R.styleable.ArcSeekBar_arc_progress,
                    progress);
            progressWidth = (int) a.getDimension(
                    R.styleable.ArcSeekBar_arc_progressWidth,
                    progressWidth);
            arcWidth = (int) a.getDimension(
                    R.styleable.ArcSeekBar_arc_arcWidth,
                    arcWidth);
            startAngle = a.getInt(R.styleable.ArcSeekBar_arc_startAngle,
                    startAngle);
            sweepAngle = a.getInt(R.styleable.ArcSeekBar_arc_sweepAngle,
                    sweepAngle);
            arcRotation = a.getInt(R.styleable.ArcSeekBar_arc_rotation,
                    arcRotation);
            roundEdges = a.getBoolean(R.styleable.ArcSeekBar_arc_roundEdges,
                    roundEdges);
            touchInside = a.getBoolean(R.styleable.ArcSeekBar_arc_touchInside,
                    touchInside);
            clockwise = a.getBoolean(R.styleable.ArcSeekBar_arc_clockwise,
                    clockwise);
            isGradient = a.getBoolean(R.styleable.ArcSeekBar_arc_isProgressColorGradient, isGradient);
            canDrag = a.getBoolean(R.styleable.ArcSeekBar_arc_canDrag, true);
            arcColor = a.getColor(R.styleable.ArcSeekBar_arc_arcColor, Color.GRAY);

            progressColor = a.getColor(R.styleable.ArcSeekBar_arc_progressColor,
                    progressColor);

            a.recycle();
        }

        // progress is clamped to 0..max and sweepAngle to 0..360, but a startAngle above 360
        // resets to 0, e.g. 400 becomes 0.
        progress = (progress > this.max) ? this.max : progress;
        progress = (progress < 0) ? 0 : progress;

        sweepAngle = (sweepAngle > 360) ? 360 : sweepAngle;
        sweepAngle = (sweepAngle < 0) ? 0 : sweepAngle;

        startAngle = (startAngle > 360) ? 0 : startAngle;
        startAngle = (startAngle < 0) ? 0 : startAngle;

        backgroundPaint = new Paint();
        backgroundPaint.setColor(arcColor);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(arcWidth);

        if (isGradient) {
            SweepGradient sg = new SweepGradient(150, 260, SWEEP_COLORS, null);
            progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            progressPaint.setShader(sg);
        } else {
            progressPaint = new Paint();
            progressPaint.setColor(progressColor);
            progressPaint.setAntiAlias(true);
        }
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressWidth);

        if (roundEdges) {
            backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
            progressPaint.setStrokeCap(Paint.Cap.ROUND);
        }
    }

    public final void updateFromTouch(MotionEvent event) {

        float x = event.getX();
        float y = event.getY();

        float distX = x - this.centerX;
        float distY = y - this.centerY;
        float touchRadius = (float) Math.sqrt((distX * distX) + (distY * distY));
        // A touch inside the dead zone returns before setPressed, so it neither moves the thumb
        // nor presses the view.
        if (touchRadius < this.touchInsideRadius) {
            return;
        }

        setPressed(true);

        float x2 = event.getX();
        float y2 = event.getY();

        float dx2 = x2 - centerX;
        float dy2 = y2 - centerY;
        // Mirroring x matches the horizontal flip onDraw applies for counterclockwise arcs.
        if (!clockwise) {
            dx2 = -dx2;
        }
        // Touch angle in degrees, measured from the top of the arc
        double touchAngle2 = Math.toDegrees(Math.atan2(dy2, dx2) + Math.PI / 2.0 - Math.toRadians(arcRotation));
        // atan2 gives 0 to the right and grows clockwise on screen, so adding 90 degrees puts 0 at
        // the top: a touch straight above the center yields 0 and one to the right yields 90,
        // before arcRotation is removed. A negative result is wrapped once by adding 360.
        if (touchAngle2 < 0) {
            touchAngle2 = 360 + touchAngle2;
        }
        touchAngle2 -= startAngle;
        // Example: max 100, sweepAngle 270, startAngle 45 and a touch at 90 degrees give
        // 100/270*45 = 16.7, rounded to 17. Angles before the start give a negative value and
        // angles past the sweep exceed max; both become -1 so the touch is ignored.
        int tempProgress = (int) Math.round((float) max / sweepAngle * touchAngle2);
        tempProgress = tempProgress < 0 ? -1 : tempProgress;
        tempProgress = tempProgress <= max ? tempProgress : -1;

        updateProgress(tempProgress);
    }

    public final void updateProgress(int progress) {

        // -1 is updateFromTouch's marker for a touch off the arc; progress stays unchanged and no
        // callback fires.
        if (progress == -1) {
            return;
        }

        if (seekArcListener != null) {
            // The listener gets the value before clamping, so setProgress(150) with max 100
            // reports 150 while the stored progress becomes 100.
            seekArcListener.onProgressChanged(progress);
        }

        progress = (progress > max) ? max : progress;
        progress = (progress < 0) ? 0 : progress;
        this.progress = progress;
        // e.g. progress 50 of 100 on a 270 degree sweep gives 135 degrees.
        progressSweep = ((float) this.progress / max) * sweepAngle;
        updateThumbPosition();
        invalidate();
    }

    public final void updateThumbPosition() {
        // The +90 here against -90 in onDraw puts this angle opposite the progress end, and
        // onDraw's subtraction flips it back. Example: start 0, rotation 0 and no progress give
        // 90, so thumbY = radius and the thumb is drawn at centerY - radius, the top of the arc.
        int thumbAngle = (int) (startAngle + progressSweep + arcRotation + 90);
        thumbX = (int) (radius * Math.cos(Math.toRadians(thumbAngle)));
        thumbY = (int) (radius * Math.sin(Math.toRadians(thumbAngle)));
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (thumb != null && thumb.isStateful()) {
            int[] state = getDrawableState();
            thumb.setState(state);
        }
        invalidate();
    }

    /**
     * @return the arcRotation
     */
    public int getArcRotation() {
        return arcRotation;
    }

    /**
     * @return the arcWidth
     */
    public int getArcWidth() {
        return arcWidth;
    }

    /**
     * @return the progress
     */
    public int getProgress() {
        return progress;
    }

    /**
     * @return the progressWidth
     */
    public int getProgressWidth() {
        return progressWidth;
    }

    /**
     * @return the startAngle
     */
    public int getStartAngle() {
        return startAngle;
    }

    /**
     * @return the sweepAngle
     */
    public int getSweepAngle() {
        return sweepAngle;
    }

    @Override
    public void onDraw(Canvas canvas) {

        if (!clockwise) {
            // Scaling about the arc center mirrors both arcs and the thumb together for
            // counterclockwise mode.
            canvas.scale(-1f, 1f, this.arcRect.centerX(), this.arcRect.centerY());
        }

        // Canvas arcs start at 3 o'clock, so -90 moves 0 to the top to match the touch angle.
        int arcStart = this.startAngle + 0 + this.arcRotation - 90;
        int arcSweep = this.sweepAngle;
        canvas.drawArc(arcRect, arcStart, arcSweep, false, backgroundPaint);
        canvas.drawArc(arcRect, arcStart, progressSweep, false, progressPaint);
        canvas.translate(this.centerX - this.thumbX, this.centerY - this.thumbY);
        thumb.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int min = Math.min(width, height);
        float top = 0;
        float left = 0;
        int arcDiameter = 0;

        centerX = (int) (width * 0.5f);
        centerY = (int) (height * 0.5f);

        // Only the left padding is subtracted from the smaller side. Example: 400 x 300 with left
        // padding 20 gives diameter 280 and radius 140, in a square at left 60, top 10 centered in
        // the view.
        arcDiameter = min - getPaddingLeft();
        radius = arcDiameter / 2;
        top = (height >> 1) - (arcDiameter >> 1);
        left = (width >> 1) - (arcDiameter >> 1);
        arcRect.set(left, top, left + arcDiameter, top + arcDiameter);

        // Same formula as updateThumbPosition, except that progressSweep is truncated to whole
        // degrees first.
        int arcStart = (int) progressSweep + startAngle + arcRotation + 90;
        thumbX = (int) (radius * Math.cos(Math.toRadians(arcStart)));
        thumbY = (int) (radius * Math.sin(Math.toRadians(arcStart)));

        // Rerun because the dead-zone radius depends on the radius just computed.
        setTouchInSide(touchInside);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canDrag) {
            // Returning true still claims the gesture, so the parent does not handle it either.
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                if (seekArcListener != null) {
                    // onStartTrackingTouch fires before the gesture's first progress update;
                    // ACTION_UP and ACTION_CANCEL both end the gesture with onStopTrackingTouch.
                    seekArcListener.onStartTrackingTouch();
                }

                updateFromTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                updateFromTouch(event);
                break;
            case MotionEvent.ACTION_UP:

                if (seekArcListener != null) {
                    seekArcListener.onStopTrackingTouch();
                }

                setPressed(false);
                break;
            case MotionEvent.ACTION_CANCEL:

                if (seekArcListener != null) {
                    seekArcListener.onStopTrackingTouch();
                }

                setPressed(false);
                break;
        }
        return true;
    }

    /**
     * @param arcRotation the arcRotation to set
     */
    public void setArcRotation(int arcRotation) {
        this.arcRotation = arcRotation;
        // Only the thumb offset is recomputed; without an invalidate here, the change shows on the
        // next draw.
        updateThumbPosition();
    }

    /**
     * @param arcWidth the arcWidth to set
     */
    public void setArcWidth(int arcWidth) {
        this.arcWidth = arcWidth;
        backgroundPaint.setStrokeWidth(arcWidth);
    }

    public void setClockwise(boolean isClockwise) {
        clockwise = isClockwise;
    }

    public void setIsGradient(boolean isClockwise) {
        // Only the flag changes; the paint's shader or color is chosen in the constructor, and
        // nothing else here reads isGradient.
        isGradient = isClockwise;
    }

    public void setOnSeekArcChangeListener(OnSeekArcChangeListener l) {
        seekArcListener = l;
    }

    /**
     * @param progress the progress to set
     */
    public void setProgress(int progress) {
        updateProgress(progress);
    }

    /**
     * @param progressWidth the progressWidth to set
     */
    public void setProgressWidth(int progressWidth) {
        this.progressWidth = progressWidth;
        progressPaint.setStrokeWidth(progressWidth);
    }

    /**
     * @param isEnabled the roundEdges to set
     */
    public void setRoundedEdges(boolean isEnabled) {
        roundEdges = isEnabled;
        if (roundEdges) {
            backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
            progressPaint.setStrokeCap(Paint.Cap.ROUND);
        } else {
            backgroundPaint.setStrokeCap(Paint.Cap.SQUARE);
            progressPaint.setStrokeCap(Paint.Cap.SQUARE);
        }
    }

    /**
     * @param startAngle the startAngle to set
     */
    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        updateThumbPosition();
    }

    /**
     * @param sweepAngle the sweepAngle to set
     */
    public void setSweepAngle(int sweepAngle) {
        this.sweepAngle = sweepAngle;
        updateThumbPosition();
    }

    public void setTouchInSide(boolean isEnabled) {
        int thumbHalfHeight = (int) thumb.getIntrinsicHeight() / 2;
        int thumbHalfWidth = (int) thumb.getIntrinsicWidth() / 2;
        touchInside = isEnabled;
        if (touchInside) {
            // true ignores only a central disc of a quarter radius. false accepts only a rim as
            // deep as the thumb's smaller half-size, e.g. radius 140 with a 40 x 30 thumb ignores
            // everything under 125.
            touchInsideRadius = this.radius / 4.0F;
        } else {
            touchInsideRadius = this.radius - Math.min(thumbHalfWidth, thumbHalfHeight);
        }
    }

    public interface OnSeekArcChangeListener {

        /**
         * Called from updateProgress for each accepted touch and for setProgress, with the
         * unclamped value.
         */
        void onProgressChanged(int progress);

        void onStartTrackingTouch();

        void onStopTrackingTouch();
    }
}
