/*
 * Text view whose four compound drawables can be given fixed pixel sizes through layout
 * attributes. The constructor reads eight dimensions, a width and a height per side, each
 * defaulting to 0. Each measure pass resizes the drawables that are present and sets them back
 * before the normal text view measurement runs, so the text is laid out around the resized
 * drawables.
 */
package com.alnonix.lmiotappv4.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.alnonix.lmiotappv4.R;

public class DrawableTextView extends androidx.appcompat.widget.AppCompatTextView {

    /**
     * Pixel sizes per side; 0 keeps that drawable's intrinsic width or height.
     */
    public int startWidth, startHeight,
            endWidth, endHeight,
            topWidth, topHeight,
            bottomWidth, bottomHeight;

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.DrawableTextView);
        // getDimensionPixelOffset truncates to whole pixels, so 10.7 px becomes 10.
        this.startWidth = typedArray.getDimensionPixelOffset(
                R.styleable.DrawableTextView_te_dtv_start_width, 0
        );
        this.startHeight = typedArray.getDimensionPixelOffset(
                R.styleable.DrawableTextView_te_dtv_start_height, 0
        );
        this.endWidth = typedArray.getDimensionPixelOffset(
                R.styleable.DrawableTextView_te_dtv_end_width, 0
        );
        this.endHeight = typedArray.getDimensionPixelOffset(
                R.styleable.DrawableTextView_te_dtv_end_height, 0
        );
        this.topWidth = typedArray.getDimensionPixelOffset(
                R.styleable.DrawableTextView_te_dtv_top_width, 0
        );
        this.topHeight = typedArray.getDimensionPixelOffset(
                R.styleable.DrawableTextView_te_dtv_top_height, 0
        );
        this.bottomWidth = typedArray.getDimensionPixelOffset(
                R.styleable.DrawableTextView_te_dtv_bottom_width, 0
        );
        this.bottomHeight = typedArray.getDimensionPixelOffset(
                R.styleable.DrawableTextView_te_dtv_bottom_height, 0
        );

        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The array order is left, top, right, bottom, so index 0 takes the start sizes and index
        // 2 the end sizes.
        Drawable[] drawables = getCompoundDrawables();
        for (int i = 0; i < drawables.length; i++) {
            Drawable drawable = drawables[i];
            if (drawable == null) continue;
            int drawableWidth = drawable.getIntrinsicWidth();
            int drawableHeight = drawable.getIntrinsicHeight();
            // a configured size of 0 keeps the drawable's intrinsic size
            switch (i) {
                case 0:
                    // Width and height fall back separately: startWidth 24 with startHeight 0 on a
                    // 48 by 48 icon gives bounds of 24 by 48.
                    drawable.setBounds(0, 0, startWidth == 0 ? drawableWidth : startWidth,
                            startHeight == 0 ? drawableHeight : startHeight);
                    break;
                case 1:
                    drawable.setBounds(0, 0, topWidth == 0 ? drawableWidth : topWidth,
                            topHeight == 0 ? drawableHeight : topHeight);
                    break;
                case 2:
                    drawable.setBounds(0, 0, endWidth == 0 ? drawableWidth : endWidth,
                            endHeight == 0 ? drawableHeight : endHeight);
                    break;
                case 3:
                    drawable.setBounds(0, 0, bottomWidth == 0 ? drawableWidth : bottomWidth,
                            bottomHeight == 0 ? drawableHeight : bottomHeight);
                    break;
            }
        }
        // setCompoundDrawables keeps the bounds just set, which is what applies the sizes; it runs
        // before super.onMeasure so that measurement sees them.
        setCompoundDrawables(
                drawables[0],
                drawables[1],
                drawables[2],
                drawables[3]
        );
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
