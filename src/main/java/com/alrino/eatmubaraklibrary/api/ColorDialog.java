/*
 * Shows a themed dialog with a title, a message, an optional image and up to two buttons. The
 * fluent setters only store values in fields. onCreate, which Android runs once on first show,
 * inflates the layout and applies those values, so all setters must be called before show. When
 * the animated flag is set, onStart plays the entry animation on the window's content view, and
 * dismiss plays the exit animation. The exit animation's end callback then closes the dialog
 * through the base Dialog.dismiss.
 */
package com.alrino.eatmubaraklibrary.api;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import com.alrino.eatmubaraklibrary.R;

public class ColorDialog extends Dialog implements View.OnClickListener {

    private TextView titleView;
    private TextView messageView;
    private TextView negativeButton;
    private TextView positiveButton;
    private View divider;

    /**
     * Zero means unset: applyBackground returns early, so the layout's own background stays.
     */
    private int backgroundColor;
    /**
     * Any non-zero resource id counts as image content in updateContentVisibility and is applied
     * as the image view's background.
     */
    private int backgroundResId;
    private Drawable iconDrawable;
    private Bitmap contentBitmap;

    private CharSequence titleText;
    private CharSequence messageText;
    private CharSequence negativeText;
    private CharSequence positiveText;

    private int titleColor;
    private int messageColor;

    private PositiveClickListener positiveListener;

    private NegativeClickListener negativeListener;

    /**
     * Controls both the entry animation in onStart and whether dismiss waits for the exit
     * animation.
     */
    private boolean animated;

    private ImageView contentImage;

    private View background;

    /**
     * The window's content frame, set in onCreate; both animations run on it, so dismiss with
     * animation needs onCreate to have run first.
     */
    private View rootView;

    private AnimationSet showAnimation;
    private AnimationSet hideAnimation;
    private View buttonGroup;

    public ColorDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * Always builds with the color_dialog style and loads the animations at once, so they exist
     * before onCreate or any dismiss call.
     */
    public ColorDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, R.style.color_dialog);
        initAnimations();
    }

    /**
     * Calls Dialog.dismiss directly, bypassing the overridden dismiss, so finishing the exit
     * animation does not start it again.
     */
    private void dismissNow() {
        super.dismiss();
    }

    private void animateShow(boolean isToShow) {
        if (isToShow)
            rootView.startAnimation(showAnimation);
    }

    private void initAnimations() {
        showAnimation = AnimationLoader.getInAnimation(getContext());
        hideAnimation = AnimationLoader.getOutAnimation(getContext());
        setHideAnimationListener();
    }

    /**
     * With hiding animated, the dialog stays open until the exit animation ends and its listener
     * closes it; otherwise it closes at once.
     */
    private void dismissWithAnimation(boolean isToHide) {
        if (isToHide)
            rootView.startAnimation(hideAnimation);
        else super.dismiss();
    }

    private void setHideAnimationListener() {
        // Attached once when the animations are loaded; only the end callback does work.
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers dismissNow until after onAnimationEnd has returned, instead of
                // tearing down the window inside the animation callback.
                ColorDialog.this.rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissNow();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Builds a filled rounded rectangle in the chosen color for the content area. The skip on zero
     * means a fully transparent color cannot be set this way.
     */
    private void applyBackground() {
        if (backgroundColor == 0) return;
        // The 6 dp radius is converted to pixels so the corners look the same on every screen
        // density.
        int radius = DisplayUtils.dp2px(getContext(), 6);
        float r = radius;
        // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the two top corners are rounded.
        float[] outerRadius = new float[]{r, r, r, r, 0, 0, 0, 0};
        RoundRectShape rr = new RoundRectShape(outerRadius, null, null);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        drawable.getPaint().setColor(backgroundColor);
        drawable.getPaint().setStyle(Paint.Style.FILL);
        background.setBackgroundDrawable(drawable);
    }

    /**
     * A zero color leaves the layout's text color in place.
     */
    private void applyTextColors() {
        if (titleColor != 0)
            titleView.setTextColor(titleColor);
        if (messageColor != 0)
            messageView.setTextColor(messageColor);
    }

    /**
     * Chooses between three layouts. With both an image and a message, the message sits over the
     * bottom of the image on black at alpha 40 of 255 (about 16 percent). With a message only, the
     * image is hidden and the message uses default gravity. With an image only, the message is
     * hidden. With neither, no visibility is changed.
     */
    private void updateContentVisibility() {
        boolean isToShowImage = iconDrawable != null || contentBitmap != null || backgroundResId != 0;
        boolean hasContent = !TextUtils.isEmpty(messageText);

        if (isToShowImage && hasContent) {
            FrameLayout.LayoutParams llp = (FrameLayout.LayoutParams) messageView.getLayoutParams();
            llp.gravity = Gravity.BOTTOM;
            messageView.setLayoutParams(llp);
            messageView.setBackgroundColor(Color.BLACK);
            messageView.getBackground().setAlpha(40);
            messageView.setVisibility(View.VISIBLE);
            contentImage.setVisibility(View.VISIBLE);
        } else if (hasContent) {
            FrameLayout.LayoutParams llp = (FrameLayout.LayoutParams) messageView.getLayoutParams();
            llp.gravity = Gravity.NO_GRAVITY;
            messageView.setLayoutParams(llp);
            contentImage.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
        } else if (isToShowImage) {
            messageView.setVisibility(View.GONE);
            contentImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stored only; applied in onCreate by applyBackground.
     */
    public ColorDialog setBackgroundColor(@ColorInt int color) {
        this.backgroundColor = color;
        return this;
    }

    public ColorDialog setMessage(@Nullable CharSequence message) {
        messageText = message;
        return this;
    }

    /**
     * A null listener hides this button in onCreate; the text is still stored.
     */
    public ColorDialog setNegativeButton(@Nullable CharSequence text,
                                         @Nullable NegativeClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    /**
     * As with the negative button, a null listener hides the button when the dialog is built.
     */
    public ColorDialog setPositiveButton(@Nullable CharSequence text,
                                         @Nullable PositiveClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public ColorDialog setTitleColor(@ColorInt int color) {
        this.titleColor = color;
        return this;
    }

    public ColorDialog setMessageColor(@ColorInt int color) {
        this.messageColor = color;
        return this;
    }

    /**
     * Resolves the string resource and goes through the CharSequence overload, so both paths store
     * the title the same way.
     */
    @Override
    public void setTitle(@StringRes int titleId) {
        setTitle(getContext().getText(titleId));
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        // Only stores the text for titleView and does not call the base setTitle, so the window's
        // own title is not set.
        titleText = title;
    }

    @Override
    public void dismiss() {
        // Every dismiss, including those from button callbacks, goes through the animation choice.
        dismissWithAnimation(animated);
    }

    /**
     * Only calls the listener and does not close the dialog; the listener gets the dialog to
     * dismiss it itself. A button is visible only when its listener is set, and only visible
     * buttons can be clicked.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.btnPositive == id)
            positiveListener.onPositiveClick(this);
        else if (R.id.btnNegative == id)
            negativeListener.onNegativeClick(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.eatmubarak_widget_layout_colordialog, null);
        setContentView(view);

        // The decor view's content frame wraps the inflated layout, so the animations move the
        // whole dialog body.
        rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        background = view.findViewById(R.id.llBkg);
        titleView = view.findViewById(R.id.tvTitle);
        messageView = view.findViewById(R.id.tvContent);
        contentImage = view.findViewById(R.id.ivContent);
        positiveButton = view.findViewById(R.id.btnPositive);
        negativeButton = view.findViewById(R.id.btnNegative);
        divider = view.findViewById(R.id.divider);
        buttonGroup = view.findViewById(R.id.llBtnGroup);

        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);

        titleView.setText(titleText);
        messageView.setText(messageText);
        positiveButton.setText(positiveText);
        negativeButton.setText(negativeText);

        // With both listeners set, both buttons and the divider stay as laid out.
        if (positiveListener != null || negativeListener != null) {

            if (positiveListener == null && negativeListener != null) {  // for positive btn hidden

                // The single remaining button takes the gray selector background once its partner
                // and the divider are gone.
                positiveButton.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                negativeButton.setBackgroundDrawable(
                        getContext().getResources().getDrawable(R.drawable.eatmubarak_widget_sel_def_gray));

            } else if (positiveListener != null && negativeListener == null) { // for negative btn hidden

                negativeButton.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                positiveButton.setBackgroundDrawable(
                        getContext().getResources().getDrawable(R.drawable.eatmubarak_widget_sel_def_gray));
            }
        } else buttonGroup.setVisibility(View.GONE);


        // The image sources are applied in this order. A bitmap is drawn over whatever background
        // is set, and a non-zero backgroundResId replaces the iconDrawable background because it
        // is set later.
        if (iconDrawable != null)
            contentImage.setBackgroundDrawable(iconDrawable);

        if (contentBitmap != null)
            contentImage.setImageBitmap(contentBitmap);

        if (backgroundResId != 0)
            contentImage.setBackgroundResource(backgroundResId);

        // Colors and background come before visibility; updateContentVisibility reads the same
        // fields the image steps just used.
        applyTextColors();
        applyBackground();
        updateContentVisibility();
    }

    @Override
    protected void onStart() {
        // onStart runs on every show, so the entry animation replays each time the dialog is shown
        // again.
        super.onStart();
        animateShow(animated);
    }

    /**
     * Called from onClick with this dialog, so the handler can dismiss or reuse it.
     */
    public interface PositiveClickListener {
        void onPositiveClick(ColorDialog dialog);
    }

    public interface NegativeClickListener {
        void onNegativeClick(ColorDialog dialog);
    }
}
