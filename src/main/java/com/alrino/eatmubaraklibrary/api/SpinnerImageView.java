/*
 * Rotates the spinner drawable in 30-degree steps using a Runnable that reposts itself while the
 * view is attached to a window; onValueChanged changes only the delay between steps.
 */
package com.alrino.eatmubaraklibrary.api;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

import com.alrino.eatmubaraklibrary.R;

/**
 * Spinner view which allows for variable framerates
 */
class SpinnerImageView extends ImageView implements ValueListener
{
   private boolean spinning;
   private float rotation;
   private int frameDelay;

   private Runnable spinner;

   public SpinnerImageView(Context context)
   {
      super(context);
      initSpinner();
   }

   private void initSpinner()
   {
      setImageResource(R.drawable.eatmubarak_widget_kprogresshud_spinner);

      // Twelve steps of 83ms make about one full turn per second.
      frameDelay = 83;
      spinner = new Runnable()
      {
         @Override
         public void run()
         {
            rotation += 30;
            rotation = rotation < 360 ? rotation : rotation - 360;
            invalidate();

            if(spinning)
               postDelayed(this, frameDelay);
         }
      };
   }

   @Override
   public void onValueChanged(float value)
   {
      // The delay is 83ms divided by value, truncated to an int; a value of 2 gives 41ms.
      frameDelay = (int) (83 / value);
   }

   @Override
   protected void onAttachedToWindow()
   {
      super.onAttachedToWindow();

      spinning = true;
      post(spinner);
   }

   @Override
   protected void onDetachedFromWindow()
   {
      // With the flag cleared, the runnable does not post itself again, which ends the loop.
      spinning = false;

      super.onDetachedFromWindow();
   }

   @Override
   protected void onDraw(Canvas canvas)
   {
      canvas.rotate(rotation, getWidth()/2, getHeight()/2);
      super.onDraw(canvas);
   }
}
