/*
 * Builds a toggle-style tile in code: a title at the bottom, a square icon filling the space above
 * it, and a small indeterminate progress bar, hidden at first and pinned to the icon's top end
 * corner. The constructor sets defaults and replaces them from the FunctionButton attributes. It
 * then creates the three children in order, since the icon's constraints refer to the title's
 * generated id and the progress bar's refer to the icon's. The checked flag picks which of two
 * tints the icon shows; setCheck switches it, and each tint setter repaints only when its tint is
 * the one in use.
 */
package com.alnonix.lmiotappv4.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alnonix.lmiotappv4.R;

public class FunctionButton extends ConstraintLayout {

    public ImageView iconView;
    public Drawable iconDrawable, iconBackground;
    /**
     * Chooses the icon tint: iconTint when true, iconDefaultTint when false.
     */
    public boolean checked = false;
    public int iconPadding;
    public String title;
    public TextView titleView;
    public int iconTint,
            iconDefaultTint,
            titleTextColor,
            progressColor,
            progressSize;
    public float titleTextSize;
    public ProgressBar progressBar;

    public FunctionButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.title = "";
        // Defaults used when no attribute set is given; with attributes most are replaced below,
        // for example iconTint becomes black instead of red.
        this.titleTextColor = Color.parseColor("#757575");
        this.titleTextSize = 14;
        this.iconDrawable = null;
        this.iconBackground = null;
        this.iconPadding = 0;
        this.iconDefaultTint = Color.GRAY;
        this.iconTint = Color.RED;
        this.progressColor = Color.BLACK;
        this.progressSize = scaledToPx(12);
        if (attrs != null) {
            TypedArray typedArray = getContext()
                    .obtainStyledAttributes(attrs, R.styleable.FunctionButton);
            // titleView is created here, and its default text colour serves as the fallback title
            // colour.
            this.titleView = new TextView(getContext());
            ColorStateList titleTextColor = titleView.getTextColors();
            this.title = typedArray.getString(R.styleable.FunctionButton_te_fb_title);
            if (this.title == null) this.title = "";
            this.titleTextColor = typedArray.getColor(
                    R.styleable.FunctionButton_te_fb_title_text_color,
                    titleTextColor.getDefaultColor()
            );
            // getDimension returns pixels, and dividing by scaledDensity stores the size in sp,
            // which setTextSize(float) expects; at scaledDensity 1.5, 21 px becomes 14, and the
            // fallback 14 * scale comes back as 14.
            float textScale = getResources().getDisplayMetrics().scaledDensity;
            this.titleTextSize = typedArray.getDimension(
                    R.styleable.FunctionButton_te_fb_title_text_size,
                    14 * textScale
            ) / textScale;
            this.iconDrawable = typedArray.getDrawable(R.styleable.FunctionButton_te_fb_icon);
            this.iconBackground = typedArray.getDrawable(
                    R.styleable.FunctionButton_te_fb_icon_background
            );
            this.iconTint = typedArray.getColor(
                    R.styleable.FunctionButton_te_fb_icon_tint_color,
                    Color.BLACK);
            this.iconDefaultTint = typedArray.getColor(
                    R.styleable.FunctionButton_te_fb_icon_tint_color_default,
                    Color.GRAY);
            // The cast drops fractional pixels.
            this.iconPadding = (int) typedArray.getDimension(
                    R.styleable.FunctionButton_te_fb_icon_padding,
                    0
            );
            this.progressColor = typedArray.getColor(
                    R.styleable.FunctionButton_te_fb_progress_color,
                    Color.BLACK
            );
            this.progressSize = (int) typedArray.getDimension(
                    R.styleable.FunctionButton_te_fb_progress_size,
                    scaledToPx(12)
            );
            typedArray.recycle();
        }

        // Generated ids let the icon and the progress bar constrain themselves against these
        // children.
        int titleViewId = View.generateViewId();
        titleView.setId(titleViewId);
        titleView.setText(this.title);
        titleView.setTextColor(this.titleTextColor);
        titleView.setTextSize(this.titleTextSize);
        LayoutParams tvLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        tvLayoutParams.bottomToBottom = tvLayoutParams.startToStart = tvLayoutParams.endToEnd = LayoutParams.PARENT_ID;
        addView(titleView, tvLayoutParams);

        this.iconView = new ImageView(getContext());
        int iconViewId = View.generateViewId();
        iconView.setId(iconViewId);
        iconView.setImageDrawable(this.iconDrawable);
        iconView.setBackground(this.iconBackground);
        iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The icon starts unchecked, so the default tint is applied.
        iconView.setImageTintList(ColorStateList.valueOf(this.iconDefaultTint));
        iconView.setPadding(this.iconPadding, this.iconPadding, this.iconPadding, this.iconPadding);
        // square icon placed above the title
        LayoutParams ivLayoutParams = new LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.MATCH_CONSTRAINT);
        ivLayoutParams.bottomMargin = scaledToPx(4);
        ivLayoutParams.startToStart = ivLayoutParams.endToEnd = ivLayoutParams.topToTop = LayoutParams.PARENT_ID;
        ivLayoutParams.bottomToTop = titleViewId;
        // With both dimensions MATCH_CONSTRAINT, the 1:1 ratio keeps the icon square within the
        // space between the parent top and the title.
        ivLayoutParams.dimensionRatio = "1:1";
        addView(iconView, ivLayoutParams);

        progressBar = new ProgressBar(getContext());
        // MULTIPLY combines the chosen colour with the spinner drawable's own pixels to tint it.
        progressBar.getIndeterminateDrawable()
                .setColorFilter(new PorterDuffColorFilter(progressColor, PorterDuff.Mode.MULTIPLY));
        progressBar.setVisibility(INVISIBLE);
        // progress indicator pinned to the icon's top end corner
        LayoutParams pbLayoutParams = new LayoutParams(progressSize, progressSize);
        pbLayoutParams.topToTop = iconViewId;
        pbLayoutParams.endToEnd = iconViewId;
        addView(progressBar, pbLayoutParams);
    }

    /**
     * Multiplies by scaledDensity and rounds to nearest: 12 at 1.5 gives 18 px.
     */
    public final int scaledToPx(float arg1) {
        float scale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (arg1 * scale + 0.5f);
    }

    public void setIconBackground(Drawable background) {
        this.iconBackground = background;
        iconView.setBackground(background);
    }

    /**
     * Repaints only when unchecked, because a checked icon shows iconTint.
     */
    public void setIconDefaultTint(int iconDefaultTint) {
        this.iconDefaultTint = iconDefaultTint;
        if (!checked) iconView.setImageTintList(ColorStateList.valueOf(iconDefaultTint));
    }

    public void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
        this.iconView.setImageDrawable(iconDrawable);
    }

    public void setIconDrawableRes(int drawableVal) {
        this.iconDrawable = ContextCompat.getDrawable(getContext(), drawableVal);
        this.iconView.setImageDrawable(this.iconDrawable);
    }

    /**
     * The field holds a BitmapDrawable that wraps the bitmap, while the view is given the bitmap
     * itself.
     */
    public void setIconBitmap(Bitmap iconBitmap) {
        this.iconDrawable = new BitmapDrawable(getResources(), iconBitmap);
        this.iconView.setImageBitmap(iconBitmap);
    }

    public void setIconTint(int iconTint) {
        this.iconTint = iconTint;
        if (this.checked) iconView.setImageTintList(ColorStateList.valueOf(iconTint));
    }

    /**
     * Applies the tint for the new state, then stores the state.
     */
    public void setCheck(boolean check) {
        iconView.setImageTintList(ColorStateList.valueOf(check ? this.iconTint : this.iconDefaultTint));
        this.checked = check;
    }

    // Read by the control panels as `check` and `isCheck`.
    public boolean getCheck() {
        return checked;
    }

    public boolean isCheck() {
        return checked;
    }

    /**
     * Only the spinner's colour filter changes; the progressColor field keeps its earlier value.
     */
    public void setProgressColor(int color) {
        progressBar.getIndeterminateDrawable()
                .setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
    }

    public void setTitle(String title) {
        titleView.setText(title);
        this.title = title;
    }

    public void setTitle(int titleRes) {
        this.title = getContext().getString(titleRes);
        this.titleView.setText(this.title);
    }

    public void setTitleTextColor(int titleTextColor) {
        titleView.setTextColor(titleTextColor);
        this.titleTextColor = titleTextColor;
    }

    /**
     * The int is taken as sp by setTextSize.
     */
    public void setTitleTextSize(int titleTextSize) {
        titleView.setTextSize(titleTextSize);
        this.titleTextSize = titleTextSize;
    }
}
