/*
 * Draws a fixed-size circular progress indicator. setProgress stores a value and invalidates,
 * onSizeChanged sets the drawing bounds, and onDraw fills a pie wedge measured against max inside
 * a white outline ring.
 */
package com.alrino.eatmubaraklibrary.api;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * View which draws a pie-shaped progress fill inside a circle outline
 */
class CircleProgressView extends View implements ProgressTarget
{
   private Paint fillPaint, strokePaint;
   private RectF bounds;

   /**
    * max stays at 100, and setProgress does not clamp progress.
    */
   private int max = 100, progress = 0;

   public CircleProgressView(Context context)
   {
      super(context);
      initPaints();
   }

   private void initPaints()
   {
      fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
      fillPaint.setStrokeWidth(DensityUtils.dpToPx(0.1f, getContext()));
      fillPaint.setColor(Color.WHITE);

      strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      strokePaint.setStyle(Paint.Style.STROKE);
      strokePaint.setStrokeWidth(DensityUtils.dpToPx(2, getContext()));
      strokePaint.setColor(Color.WHITE);

      bounds = new RectF();
   }

   @Override
   public void setProgress(int progress)
   {
      this.progress = progress;
      invalidate();

   }

   @Override
   protected void onDraw(Canvas canvas)
   {
      super.onDraw(canvas);

      //draw inner pie

      float progressAngle = 360f * progress / max;

      // On Android's canvas, 270 degrees is the top of the circle, so the wedge grows clockwise
      // from twelve o'clock; a progress of 25 sweeps 90 degrees.
      canvas.drawArc(bounds, 270, progressAngle, true, fillPaint);

      int strokeOffset = DensityUtils.dpToPx(4, getContext());
      // The ring radius is half the width minus 4dp, matching the inset used for the wedge bounds.
      canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - strokeOffset, strokePaint);
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
   {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);

      // The measure specs are overridden, so the view is always 40dp square whatever its parent
      // asks for.
      int size = DensityUtils.dpToPx(40, getContext());
      setMeasuredDimension(size, size);
   }

   @Override
   protected void onSizeChanged(int w, int h, int oldw, int oldh)
   {
      super.onSizeChanged(w, h, oldw, oldh);

      int strokeOffset = DensityUtils.dpToPx(4, getContext());
      bounds.set(strokeOffset, strokeOffset, w - strokeOffset, h - strokeOffset);
   }
}
