/*
 * Custom view that draws three grey dots whose radii pulse in turn. A repeating linear
 * ValueAnimator moves phase from 0 to 1 every 750 ms and asks for a redraw on each frame, and
 * onDraw derives every dot's size from phase. The animator runs only while the view is shown and
 * attached: show() and attaching start it, hide() and detaching cancel and drop it, and
 * startAnimation never creates a second one.
 */
package com.alrino.eatmubaraklibrary.avi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.alrino.eatmubaraklibrary.api.DensityUtils;

/**
 * Small loading indicator: three dots that pulse one after another while the view is shown.
 * show() makes it visible and animates it, hide() removes it from the layout.
 */
public class AVLoadingIndicatorView extends View {

    private static final int DOTS = 3;
    private static final long CYCLE_MS = 750;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public AVLoadingIndicatorView(Context context) {
        super(context);
        init();
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
    }

    public void show() {
        setVisibility(VISIBLE);
        startAnimation();
    }

    public void hide() {
        stopAnimation();
        setVisibility(GONE);
    }

    private void startAnimation() {
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(CYCLE_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            // Clearing the field lets a later show() or attach build a fresh animator.
            animator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the pulse when a visible view is attached again, since detaching cancelled the
        // animator.
        if (getVisibility() == VISIBLE) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 45 × 15 dp by default; resolveSize lets an exact or smaller size from the
        // parent win.
        int width = resolveSize(DensityUtils.dpToPx(45, getContext()), widthMeasureSpec);
        int height = resolveSize(DensityUtils.dpToPx(15, getContext()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float spacing = getWidth() / (float) DOTS;
        // Example: a 135 × 45 px view gives a spacing of 45 and a maxRadius of 45 / 2 × 0.8 = 18,
        // so the largest dot fills 80% of its slot.
        float maxRadius = Math.min(spacing, getHeight()) / 2f * 0.8f;
        for (int i = 0; i < DOTS; i++) {
            // Each dot lags the previous one by a third of the cycle.
            float t = (phase + 1f - i / (float) DOTS) % 1f;
            // Adding 1 before the modulo keeps t within 0..1, since Java's % keeps the sign.
            // |cos(πt)| falls from 1 to 0 and rises back, so the radius scale spans 0.4 to 1.0. At
            // phase 0, dot 0 has t 0 and scale 1.0, while dots 1 and 2 have t 0.67 and 0.33, both
            // giving scale 0.7.
            float scale = 0.4f + 0.6f * (float) Math.abs(Math.cos(Math.PI * t));
            canvas.drawCircle(spacing * (i + 0.5f), getHeight() / 2f, maxRadius * scale, paint);
        }
    }
}
