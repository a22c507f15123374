/*
 * Builds new AnimationSet objects on every call. The entrance takes 300 ms: it fades in and
 * overshoots in scale before settling. The exit takes 150 ms: it fades out while shrinking to 60%.
 * All scaling pivots on the view's own centre, at 0.5 of its width and height.
 */
package com.alrino.eatmubaraklibrary.api;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * Show and hide animations of ColorDialog: a scale up with fade in, and a scale down with fade out.
 */
public final class AnimationLoader {

    /**
     * Private, so the class is used only through its static methods.
     */
    private AnimationLoader() {
    }

    public static AnimationSet getInAnimation(Context context) {
        AnimationSet in = new AnimationSet(context, null);
        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        alpha.setDuration(90);
        // The scale steps run one after another by start offset: 0–135 ms grows toward 1.05,
        // 135–240 ms eases back to 0.95, and 240–300 ms lands on 1. The fade has already finished
        // at 90 ms.
        ScaleAnimation scale1 = new ScaleAnimation(0.8f, 1.05f, 0.8f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale1.setDuration(135);
        ScaleAnimation scale2 = new ScaleAnimation(1.05f, 0.95f, 1.05f, 0.95f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale2.setDuration(105);
        scale2.setStartOffset(135);
        ScaleAnimation scale3 = new ScaleAnimation(0.95f, 1f, 0.95f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale3.setDuration(60);
        scale3.setStartOffset(240);
        in.addAnimation(alpha);
        in.addAnimation(scale1);
        in.addAnimation(scale2);
        in.addAnimation(scale3);
        return in;
    }

    public static AnimationSet getOutAnimation(Context context) {
        AnimationSet out = new AnimationSet(context, null);
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setDuration(150);
        // Fade and shrink share the same 150 ms, so the view reaches 60% size just as it becomes
        // fully transparent.
        ScaleAnimation scale = new ScaleAnimation(1.0f, 0.6f, 1.0f, 0.6f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(150);
        out.addAnimation(alpha);
        out.addAnimation(scale);
        // Stays hidden at the end instead of flashing back before the dialog closes.
        out.setFillAfter(true);
        return out;
    }
}
