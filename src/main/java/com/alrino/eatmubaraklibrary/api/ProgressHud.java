package com.alrino.eatmubaraklibrary.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alrino.eatmubaraklibrary.R;
import com.alrino.eatmubaraklibrary.kprogresshud.BackgroundLayout;

/**
 * Main class for managing a progress HUD (heads-up display).
 * Provides methods for showing/dismissing and configuring style, label, dim amount, etc.
 */
public class ProgressHud {

    // Progress styles
    public enum HudStyle {
        SPIN_INDETERMINATE,
        PIE_DETERMINATE,
        ANNULAR_DETERMINATE,
        BAR_DETERMINATE
    }

    // ----------------------
    // Instance variables
    // ----------------------
    private Context context;
    private HudDialog dialog;
    private int labelColor;
    private float dimAmount;
    private int labelStyle;
    private int color;
    private float cornerRadius;
    private boolean cancelable;
    private int showDelay;
    private boolean dismissed;
    private Handler showHandler;

    // ----------------------
    // Constructor
    // ----------------------
    public ProgressHud(Context context) {
        this.context = context;
        this.dialog = new HudDialog(context);
        this.dimAmount = 0f;
        this.color = context.getResources().getColor(R.color.kprogresshud_default_color);
        this.labelStyle = 1;
        this.cornerRadius = 10.0f;
        this.cancelable = true;
        this.showDelay = 0;
        this.dismissed = false;

        // Default style is spinner
        setStyle(HudStyle.SPIN_INDETERMINATE);
    }

    // ----------------------
    // Public Methods
    // ----------------------

    /**
     * Creates a new instance of ProgressHud.
     */
    public static ProgressHud create(Context context) {
        return new ProgressHud(context);
    }

    /**
     * Shows the HUD. Uses a Handler to handle an optional delay.
     */
    public ProgressHud show() {
        if (!isShowing2()) {
            dismissed = false;
            if (showDelay == 0) {
                dialog.show();
            } else {
                showHandler = new Handler();
                showHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog == null || dismissed) return;
                        dialog.show();
                    }
                }, showDelay);
            }
        }
        return this;
    }

    /**
     * Sets the amount of screen dim behind the HUD (0.0 - 1.0).
     */
    public ProgressHud setDimAmount(float _dimAmount) {
        if (_dimAmount >= 0 && _dimAmount <= 1) {
            dimAmount = _dimAmount;
        }
        return this;
    }

    /**
     * Sets the label style value passed to the progress view.
     */
    public ProgressHud setLabelStyle(int _labelStyle) {
        labelStyle = _labelStyle;
        return this;
    }

    /**
     * Sets the progress style (spinner, pie, annular, bar).
     */
    public ProgressHud setStyle(HudStyle style) {
        View view = null;
        switch (style) {
            case SPIN_INDETERMINATE:
                view = new SpinnerImageView(context);
                break;
            case PIE_DETERMINATE:
                view = new CircleProgressView(context);
                break;
            case ANNULAR_DETERMINATE:
                view = new AnnularProgressView(context);
                break;
            case BAR_DETERMINATE:
                view = new BarProgressView(context);
                break;
            default:
                // no-op
        }
        dialog.setCustomView(view);
        return this;
    }

    /**
     * Sets the label text.
     */
    public ProgressHud setLabel(String _label) {
        dialog.setLabelText(_label);
        return this;
    }

    /**
     * Sets whether the HUD can be cancelled.
     * Also sets a cancel listener to null by default.
     */
    public ProgressHud setCancelable(boolean _cancelable) {
        dialog.setCancelable(_cancelable);
        dialog.setOnCancelListener(null);
        return this;
    }

    /**
     * Returns whether the HUD is currently showing.
     */
    public boolean isShowing2() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Dismisses the HUD.
     * The dialog is only dismissed while its context is not a finishing Activity;
     * any pending delayed show is always cancelled.
     */
    public void dismiss() {
        dismissed = true;

        if (context != null && !(context instanceof Activity && ((Activity) context).isFinishing())) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        if (showHandler != null) {
            showHandler.removeCallbacksAndMessages(null);
            showHandler = null;
        }
    }

    // ----------------------
    // Internal HudDialog Class
    // ----------------------
    class HudDialog extends Dialog {

        private View customView;
        private ProgressTarget listener;
        private ValueListener valueListener;

        private TextView labelView;
        private TextView detailsView;

        private int customWidth;
        private int customHeight;

        private String label;
        private String details;

        private int labelColor = Color.WHITE;
        private int detailsColor = Color.WHITE;

        private FrameLayout container;
        private BackgroundLayout background;

        /**
         * Constructor
         * @param context the context the dialog runs in
         */
        public HudDialog(Context context) {
            super(context);
        }

        /**
         * Binds views, sets color/painters, etc.
         */
        private void bindViews() {
            // Obtain references to layout elements
            background = (BackgroundLayout) findViewById(R.id.background);
            background.setColor(ProgressHud.this.color);
            background.setCornerRadius(ProgressHud.this.cornerRadius);

            if (customWidth != 0) {
                applyCustomSize();
            }

            container = (FrameLayout) findViewById(R.id.container);

            addCustomView(customView);

            // Forward the stored outer value to the progress view as its progress
            if (listener != null) {
                listener.setProgress(ProgressHud.this.labelColor);
            }

            if (valueListener != null) {
                valueListener.onValueChanged(ProgressHud.this.labelStyle);
            }

            // Setup label
            labelView = (TextView) findViewById(R.id.label);
            setLabelText(label, labelColor);

            // Setup details label
            detailsView = (TextView) findViewById(R.id.details_label);
            setDetailsText(details, detailsColor);
        }

        /**
         * Applies a custom width/height to the background if requested.
         */
        private void applyCustomSize() {
            ViewGroup.LayoutParams params = background.getLayoutParams();
            params.width = DensityUtils.dpToPx(customWidth, getContext());
            params.height = DensityUtils.dpToPx(customHeight, getContext());
            background.setLayoutParams(params);
        }

        /**
         * Adds a custom View to the container.
         * @param view the custom View
         */
        private void addCustomView(View view) {
            if (view == null) {
                return;
            }
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            container.addView(view, params);
        }

        /**
         * Sets a custom View in the Dialog.
         */
        public void setCustomView(View view) {
            if (view != null) {
                // If the view implements ProgressTarget, store it for progress updates.
                if (view instanceof ProgressTarget) {
                    listener = (ProgressTarget) view;
                }
                // If the view implements ValueListener, store it for label style updates.
                if (view instanceof ValueListener) {
                    valueListener = (ValueListener) view;
                }

                customView = view;
                // If the dialog is already showing, replace the container view
                if (isShowing()) {
                    container.removeAllViews();
                    addCustomView(customView);
                }
            }
        }

        /**
         * Sets the label text.
         */
        public void setLabelText(String _label) {
            label = _label;
            if (labelView != null) {
                if (_label != null) {
                    labelView.setText(_label);
                    labelView.setVisibility(View.VISIBLE);
                } else {
                    labelView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Sets the label text and color.
         */
        public void setLabelText(String _label, int _labelColor) {
            label = _label;
            labelColor = _labelColor;
            if (labelView != null) {
                if (_label != null) {
                    labelView.setText(_label);
                    labelView.setTextColor(_labelColor);
                    labelView.setVisibility(View.VISIBLE);
                } else {
                    labelView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Sets the details text and color.
         */
        public void setDetailsText(String _details, int _detailsLabelColor) {
            details = _details;
            detailsColor = _detailsLabelColor;
            if (detailsView != null) {
                if (_details != null) {
                    detailsView.setText(_details);
                    detailsView.setTextColor(_detailsLabelColor);
                    detailsView.setVisibility(View.VISIBLE);
                } else {
                    detailsView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.eatmubarak_widget_kprogresshud_hud);

            Window window = getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            final WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.dimAmount = ProgressHud.this.dimAmount;
            windowParams.gravity = Gravity.CENTER;
            window.setAttributes(windowParams);

            setCanceledOnTouchOutside(false);

            bindViews();
        }
    }
}
