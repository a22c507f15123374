/*
 * Paints a LinearLayout with a filled rounded rectangle whose color and corner radius can be
 * changed after construction. Each constructor loads the default color resource and draws with a
 * zero radius, because the radius field starts at 0. Each setter updates one stored value and
 * builds a fresh drawable from both, so a later setColor keeps a radius set earlier, and the
 * reverse.
 */
package com.alrino.eatmubaraklibrary.kprogresshud;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.alrino.eatmubaraklibrary.R;
import com.alrino.eatmubaraklibrary.api.DensityUtils;

public class BackgroundLayout extends LinearLayout {
    private int color;
    private float cornerRadius;

    public BackgroundLayout(Context context) {
        super(context);
        applyDefaultBackground();
    }

    public BackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyDefaultBackground();
    }

    public BackgroundLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyDefaultBackground();
    }

    private void applyDefaultBackground() {
        color = getContext().getResources().getColor(R.color.kprogresshud_default_color);
        applyBackground(color, cornerRadius);
    }

    private void applyBackground(int color, float cornerRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(cornerRadius);

        // setBackground exists only from API 16 (Jelly Bean), so older devices need
        // setBackgroundDrawable to show the same drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(gradientDrawable);
        } else {
            setBackgroundDrawable(gradientDrawable);
        }
    }

    public void setCornerRadius(float radius) {
        // The argument goes through DensityUtils.dpToPx, and the converted value is the one stored
        // and drawn.
        cornerRadius = DensityUtils.dpToPx(radius, getContext());
        applyBackground(color, cornerRadius);
    }

    public void setColor(int color) {
        this.color = color;
        applyBackground(this.color, cornerRadius);
    }

}
