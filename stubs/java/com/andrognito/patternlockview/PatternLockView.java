// Stand-in for the PatternLockView library (com.andrognito.patternlockview, not served here): a
// square grid of dots (3 x 3) that the user joins with one touch gesture. Touching a dot starts
// the pattern, moving over further dots adds them (each once), lifting the finger completes it;
// the listeners hear each step. The view mode colours the pattern (WRONG shows it in red) until
// clearPattern() empties it.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {

    /** The view modes setViewMode takes. */
    public interface PatternViewMode {
        int CORRECT = 0;
        int AUTO_DRAW = 1;
        int WRONG = 2;
    }

    /** One dot of the grid. */
    public static final class Dot {
        private final int row;
        private final int column;
        private final int count;

        Dot(int row, int column, int count) {
            this.row = row;
            this.column = column;
            this.count = count;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        public int getId() {
            return row * count + column;
        }

        @Override
        public String toString() {
            return "(Row = " + row + ", Col = " + column + ")";
        }
    }

    /**
     * The grid is always 3 x 3 in this stub, and the layout attributes are never read; the library
     * takes its dot count from the dotCount attribute or setDotCount.
     */
    private final int dotCount = 3;
    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final List<Dot> pattern = new ArrayList<>();
    private final boolean[][] selected = new boolean[dotCount][dotCount];
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int viewMode = PatternViewMode.CORRECT;
    private boolean drawing;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
        setClickable(true);
    }

    public int getDotCount() {
        return dotCount;
    }

    public int getPatternViewMode() {
        return viewMode;
    }

    public List<Dot> getPattern() {
        return new ArrayList<>(pattern);
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    public void removePatternLockListener(PatternLockViewListener listener) {
        listeners.remove(listener);
    }

    public void setViewMode(int mode) {
        viewMode = mode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        for (boolean[] row : selected) java.util.Arrays.fill(row, false);
        viewMode = PatternViewMode.CORRECT;
        drawing = false;
        invalidate();
        for (PatternLockViewListener listener : new ArrayList<>(listeners)) listener.onCleared();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = (int) (240 * getResources().getDisplayMetrics().density);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? fallback : MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? fallback : MeasureSpec.getSize(heightMeasureSpec);
        int side = Math.min(width, height);
        setMeasuredDimension(side, side);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!pattern.isEmpty()) clearPattern();
                drawing = true;
                for (PatternLockViewListener listener : new ArrayList<>(listeners)) listener.onStarted();
                addDotAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drawing) addDotAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                if (!drawing) return true;
                addDotAt(event.getX(), event.getY());
                drawing = false;
                List<Dot> done = new ArrayList<>(pattern);
                for (PatternLockViewListener listener : new ArrayList<>(listeners)) listener.onComplete(done);
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                clearPattern();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / (float) dotCount;
    }

    /** Adds the dot under (x, y), if any and not yet in the pattern, and reports the progress. */
    private void addDotAt(float x, float y) {
        float cell = cellSize();
        if (cell <= 0) return;
        int column = (int) (x / cell);
        int row = (int) (y / cell);
        if (row < 0 || row >= dotCount || column < 0 || column >= dotCount || selected[row][column]) return;
        float cx = (column + 0.5f) * cell;
        float cy = (row + 0.5f) * cell;
        if (Math.hypot(x - cx, y - cy) > cell * 0.4f) return;
        selected[row][column] = true;
        pattern.add(new Dot(row, column, dotCount));
        invalidate();
        List<Dot> progress = new ArrayList<>(pattern);
        for (PatternLockViewListener listener : new ArrayList<>(listeners)) listener.onProgress(progress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellSize();
        // The colours are fixed here: red in WRONG mode, white otherwise, and grey for unselected
        // dots. The library takes its normal, correct and wrong state colours from attributes.
        int color = viewMode == PatternViewMode.WRONG ? Color.RED : Color.WHITE;
        pathPaint.setColor(color);
        for (int i = 1; i < pattern.size(); i++) {
            Dot a = pattern.get(i - 1);
            Dot b = pattern.get(i);
            canvas.drawLine((a.column + 0.5f) * cell, (a.row + 0.5f) * cell,
                    (b.column + 0.5f) * cell, (b.row + 0.5f) * cell, pathPaint);
        }
        for (int row = 0; row < dotCount; row++) {
            for (int column = 0; column < dotCount; column++) {
                dotPaint.setColor(selected[row][column] ? color : Color.GRAY);
                canvas.drawCircle((column + 0.5f) * cell, (row + 0.5f) * cell,
                        cell * (selected[row][column] ? 0.12f : 0.08f), dotPaint);
            }
        }
    }
}
