package com.alrino.eatmubaraklibrary.api;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.alrino.eatmubaraklibrary.R;

/**
 * AnnularProgressView is a custom annular (ring) progress view.
 * It is box-shaped (1:1 aspect ratio) and draws two arcs: one for the progress
 * (filled arc) and one for the rest (unfilled arc).
 */
class AnnularProgressView extends View implements ProgressTarget {
    private int maxProgress = 100;      // Maximum progress value.
    private int currentProgress = 0;    // Current progress.

    private Paint progressPaint;        // Paint for the progress arc.
    private Paint trackPaint;           // Paint for the remaining arc.
    private RectF arcBounds;            // The bounding rectangle for the arcs.

    public AnnularProgressView(Context context) {
        super(context);
        initPaints(context);
    }

    /**
     * Initializes the paints for drawing the progress and track arcs.
     * The progress paint is white and the track paint uses a grey color.
     *
     * @param context The context for accessing resources.
     */
    private void initPaints(Context context) {
        // Paint for the progress arc.
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(DensityUtils.dpToPx(3, getContext()));
        progressPaint.setColor(Color.WHITE);

        // Paint for the remaining arc (grey color).
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(DensityUtils.dpToPx(3, getContext()));
        trackPaint.setColor(context.getResources().getColor(R.color.kprogresshud_grey_color));

        arcBounds = new RectF();
    }

    /**
     * Sets the current progress value and redraws.
     *
     * @param progress The current progress value.
     */
    @Override
    public void setProgress(int progress) {
        currentProgress = progress;
        invalidate();
    }

    /**
     * Draws the annular progress view.
     * It draws the filled arc from 270° to (270° + swipeAngle)
     * and then draws the remaining portion (track) using trackPaint.
     *
     * @param canvas The canvas to draw upon.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Calculate the sweep angle based on current progress.
        float swipeAngle = currentProgress * 360.0f / maxProgress;

        // Draw the progress arc starting at 270° (top) sweeping swipeAngle degrees.
        canvas.drawArc(arcBounds, 270, swipeAngle, false, progressPaint);
        // Draw the remaining arc (track) starting right after the progress arc.
        canvas.drawArc(arcBounds, 270 + swipeAngle, 360 - swipeAngle, false, trackPaint);
    }

    /**
     * Measures the view.
     * The view is made into a square 1:1 sized to 40dp.
     *
     * @param widthMeasureSpec  The horizontal space requirements.
     * @param heightMeasureSpec The vertical space requirements.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int viewSize = DensityUtils.dpToPx(40, getContext());
        setMeasuredDimension(viewSize, viewSize);
    }

    /**
     * Called when the size of the view has changed.
     * Adjust the internal bounds used to draw the arcs.
     *
     * @param w    Current width.
     * @param h    Current height.
     * @param oldw Old width.
     * @param oldh Old height.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int widthPadding = DensityUtils.dpToPx(4, getContext());
        arcBounds.set(widthPadding, widthPadding, w - widthPadding, h - widthPadding);
    }
}
