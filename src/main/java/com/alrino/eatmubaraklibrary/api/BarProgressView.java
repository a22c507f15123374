package com.alrino.eatmubaraklibrary.api;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * BarProgressView is a custom horizontal progress bar view.
 * It is a rectangular view (height < width) that draws an outer border and
 * an inner filled rect whose width is proportional to the current progress.
 */
class BarProgressView extends View implements ProgressTarget {

    private int maxProgress = 100;      // Maximum progress value.
    private int currentProgress = 0;    // Current progress.

    private Paint borderPaint;          // Paint for drawing the border.
    private Paint fillPaint;            // Paint for drawing the filled portion.

    private RectF borderBounds;         // Bounds for the border rectangle.
    private RectF fillBounds;           // Bounds for the filled rectangle.

    private float padding;              // Local padding.

    public BarProgressView(Context context) {
        super(context);
        initPaints();
    }

    /**
     * Initialize paints and default bounds.
     */
    private void initPaints() {
        // Paint for the border (outlined rect).
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(DensityUtils.dpToPx(2, getContext()));
        borderPaint.setColor(Color.WHITE);

        // Paint for the filled rectangle.
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);

        // Define a local padding (5dp) and calculate the fill bounds.
        padding = DensityUtils.dpToPx(5, getContext());
        fillBounds = new RectF(
                padding,
                padding,
                ((getWidth() - padding) * currentProgress) / maxProgress,
                getHeight() - padding
        );
        borderBounds = new RectF();
    }

    /**
     * Sets the current progress value, widens the fill to match and redraws.
     *
     * @param progress The new current progress value.
     */
    @Override
    public void setProgress(int progress) {
        currentProgress = progress;
        fillBounds.right = ((getWidth() - padding) * currentProgress) / maxProgress;
        invalidate();
    }

    /**
     * Draws the horizontal progress bar.
     * It draws the border rect first then the filled rect.
     *
     * @param canvas The canvas to draw on.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw the border rect.
        canvas.drawRoundRect(borderBounds, borderBounds.height() / 2, borderBounds.height() / 2, borderPaint);
        // Draw the filled rect.
        canvas.drawRoundRect(fillBounds, fillBounds.height() / 2, fillBounds.height() / 2, fillPaint);
    }

    /**
     * Measures the view.
     * The bar is 100dp wide and 20dp high.
     *
     * @param widthMeasureSpec  The horizontal space requirements.
     * @param heightMeasureSpec The vertical space requirements.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int viewWidth = DensityUtils.dpToPx(100, getContext());
        int viewHeight = DensityUtils.dpToPx(20, getContext());
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * Called when the view's size changes.
     * Adjusts the bounds for the border and the fill.
     *
     * @param w    Current width.
     * @param h    Current height.
     * @param oldw Old width.
     * @param oldh Old height.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int widthPadding = DensityUtils.dpToPx(2, getContext());
        borderBounds.set(widthPadding, widthPadding, w - widthPadding, h - widthPadding);
        fillBounds.set(padding, padding, ((w - padding) * currentProgress) / maxProgress, h - padding);
    }
}
