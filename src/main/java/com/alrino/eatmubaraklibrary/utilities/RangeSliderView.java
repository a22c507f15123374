/*
 * Draws a horizontal status track with rangeCount evenly spaced tick dots, a grey label under
 * each, a filled bar up to a thumb, and an optional ring-shaped ripple. Dot and bar sizes come
 * from fixed dp values in updateSizes. Tick x-coordinates come from computePositions, which runs
 * when the count is set, on the first pre-draw pass and on every size change. onDraw then reads
 * positions, thumbX and the rejected and pickUp flags. The current step is held as index: it is
 * set through setInitialIndex and saved across state changes. Touch input is consumed without
 * moving the thumb.
 */
package com.alrino.eatmubaraklibrary.utilities;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Shader;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.alrino.eatmubaraklibrary.EatMubarakWidget;
import com.alrino.eatmubaraklibrary.R;
import com.alrino.eatmubaraklibrary.api.WidgetUtils;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Labels follow a fixed sequence of PENDING and CONFIRMED, then either DELIVERED for three steps,
 * or PICK-UP/ENROUTE followed by DELIVERED for four.
 */
public class RangeSliderView extends View {
    private static final String TAG = RangeSliderView.class.getSimpleName();

    private static final long ANIMATION_DURATION = TimeUnit.MILLISECONDS.toMillis(700);

    private static final int FILLED_COLOR_DEFAULT = Color.parseColor("#1B9B53");
    private static final int EMPTY_COLOR_DEFAULT = Color.parseColor("#C3C3C3");

    private Context context;
    private boolean unusedFlag = false;

    private OnSlideListener slideListener;
    private int filledColor = FILLED_COLOR_DEFAULT;
    private int emptyColor = EMPTY_COLOR_DEFAULT;

    private float barHeightPercent = 0.1f;
    private int rangeCount = 4;
    private float sliderRadiusPercent = 0.25f;
    /**
     * Raw layout_height from XML. It may be WRAP_CONTENT or MATCH_PARENT, which measureHeight
     * treats as special values, or a pixel size.
     */
    private int layoutHeight;
    private int barThickness;
    protected float thumbRadius;
    private float sliderCenterY;
    private float centerY;
    /**
     * The x-centre of each tick, one per step. It is refilled by computePositions and indexed by
     * step in every draw method.
     */
    private float[] positions;
    protected float tickRadius;

    protected Paint dotPaint;
    protected Paint ripplePaint;

    private float rippleX;
    private float rippleY;
    /**
     * A value of 0 means drawRipple draws nothing. setRadius changes it and redraws.
     */
    private float rippleRadius = 0;
    private Path innerPath = new Path();
    private Path outerPath = new Path();


    /**
     * The current step. computePositions places thumbX and snapX on positions[index].
     */
    private int index;
    private float thumbX;
    private float snapX;
    private float slotRadiusPercent = 0.125f;
    /**
     * When set, the second label reads REJECTED, and that tick and the thumb are drawn in a fixed
     * alternate colour instead of filledColor.
     */
    private boolean rejected = false;
    /**
     * Chooses the third label when there are four steps.
     */
    private boolean pickUp = false;

    public RangeSliderView(final Context context) {
        this(context, null);
    }

    public RangeSliderView(final Context context, final AttributeSet attrs) {
        this(context, attrs, -1);
    }


    public RangeSliderView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSliderView);
            // layout_height is read through its own TypedArray so that getLayoutDimension can
            // return WRAP_CONTENT or MATCH_PARENT as constants rather than a size.
            final TypedArray a2 = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.layout_height});
            try {

                layoutHeight = a2.getLayoutDimension(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                rangeCount = a.getInt(R.styleable.RangeSliderView_rangeCount, 4);
                filledColor = a.getColor(R.styleable.RangeSliderView_filledColor, FILLED_COLOR_DEFAULT);
                emptyColor = a.getColor(R.styleable.RangeSliderView_emptyColor, EMPTY_COLOR_DEFAULT);

                barHeightPercent = a.getFloat(R.styleable.RangeSliderView_barHeightPercent, 0.1f);
                barHeightPercent = a.getFloat(R.styleable.RangeSliderView_barHeightPercent, 0.1f);
                slotRadiusPercent = a.getFloat(R.styleable.RangeSliderView_slotRadiusPercent, 0.125f);
                sliderRadiusPercent = a.getFloat(R.styleable.RangeSliderView_sliderRadiusPercent, 0.25f);

            } finally {
                a.recycle();
                a2.recycle();
            }
        }

        // These setters validate their input, so an out-of-range XML value throws here. At this
        // point the width is still 0, so the positions computed by setRangeCount are provisional
        // until the pre-draw pass.
        setBarHeightPercent(barHeightPercent);
        setRangeCount(rangeCount);
        setSlotRadiusPercent(slotRadiusPercent);
        setSliderRadiusPercent(sliderRadiusPercent);

        // This is sized from the rangeCount in effect here; setRangeCount resizes it whenever the
        // count changes.
        positions = new float[rangeCount];

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStrokeWidth(5f);
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ripplePaint.setStrokeWidth(2f);
        ripplePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        //wait for the size to be set otherwise we can't compute the slider positions
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself so it runs only once. Returning true lets that first
                // frame draw with real positions.
                getViewTreeObserver().removeOnPreDrawListener(this);

                updateSizes(getHeight());
                computePositions();

                return true;
            }
        });

        index = 0;


    }
    /**
     * Converts dp to pixels and truncates toward zero. For example, 50 dp at density 2.625 gives
     * 131.25, which becomes 131.
     */
    static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;

        return (int) (dp * scale);
    }


    /**
     * EXACTLY returns the spec size unchanged. Otherwise the height is taken from layoutHeight,
     * vertical padding plus 10 px is added, and AT_MOST caps the result. For example, WRAP_CONTENT
     * at density 2 with no padding gives 100 + 10 = 110, and AT_MOST 80 reduces that to 80.
     */
    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = specSize;
        if (specMode != MeasureSpec.EXACTLY) {
            int height;

            if (layoutHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                height = dpToPx(getContext(), 50);
            } else if (layoutHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
                // This is the result of the previous measure pass, which is 0 on the very first
                // pass.
                height = this.getMeasuredHeight();
            } else {
                height = layoutHeight;
            }

            int padding = getPaddingTop() + getPaddingBottom() + 10;

            result = height + padding;

            if (specMode == MeasureSpec.AT_MOST) {
                // Respect AT_MOST value if that was what is called for by
                // measureSpec
                result = Math.min(result, specSize);
            }
        }
        return result;

    }


    /**
     * For any mode other than EXACTLY, the spec size is widened by horizontal padding, 10 px and
     * the thumb diameter. AT_MOST then caps it back. For example, AT_MOST 300 with a thumbRadius
     * of 10 gives 330, which is capped to 300.
     */
    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = specSize;
        if (specMode != MeasureSpec.EXACTLY) {

            int thumbSize = (int) (2 * thumbRadius);
            int padding = getPaddingLeft() + getPaddingRight() + 10;

            result = specSize + padding + thumbSize;

            if (specMode == MeasureSpec.AT_MOST) {
                // Respect AT_MOST value if that was what is called for by
                // measureSpec
                result = Math.min(result, specSize);
            }
        }
        return result;

    }

    public int getWidthWithPadding() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public int getHeightWithPadding() {
        return getHeight() - getPaddingBottom() - getPaddingTop();
    }

    /**
     * Splits the padded width into rangeCount equal integer cells and centres one tick in each.
     * With a width of 400, no padding and 4 steps, spacing is 100 and the ticks sit at 50, 150,
     * 250 and 350; for index 2, thumbX becomes 250.
     */
    private void computePositions() {

        final int spacing = getWidthWithPadding() / rangeCount;
        final int height = getHeightWithPadding();

        centerY = getPaddingTop() + height / 2;
        sliderCenterY = centerY;

        float pos = getPaddingLeft() + spacing / 2;

        for (int i = 0; i < rangeCount; i++) {
            positions[i] = pos;

            // Re-snapping here keeps the thumb on its tick after a resize or a count change.
            if (i == index) {
                thumbX = pos;
                snapX = pos;
            }

            pos = pos + spacing;
        }

    }

    /**
     * Fills a bar barThickness tall, centred on the padded vertical middle. With a thickness of 5,
     * halfThickness is 2, so the bar is drawn 4 px tall.
     */
    private void drawTrack(Canvas canvas, int start, int end, int color) {
        dotPaint.setColor(color);

        final int height = getHeightWithPadding();
        final int halfThickness = barThickness >> 1;
        final int top = getPaddingTop() + (height >> 1);

        canvas.drawRect(start, top - halfThickness, end, top
                + halfThickness, dotPaint);

    }

    /**
     * Overdraws, in filledColor, each tick at or left of the thumb together with its label, on top
     * of the grey ticks drawn by drawLabels.
     */
    private void drawFilled(Canvas canvas){
        LinkedHashMap<Integer, String> textQueue = new LinkedHashMap<>();
        textQueue.put(0, "PENDING");
        textQueue.put(1, "CONFIRMED");

        if(rangeCount == 3)
        {
            textQueue.put(2, "DELIVERED");
        }else {
            textQueue.put(2, pickUp ? "PICK-UP" : "ENROUTE");
            textQueue.put(3, "DELIVERED");
        }

        //draw filled ticks
        dotPaint.setColor(filledColor);
        final int height = getHeightWithPadding();
        final int top2 = getPaddingTop() + (height >> 1);
        for (int i = 0; i < rangeCount; i++) {
            // The comparison uses <=, so a thumb sitting exactly on a tick counts that tick as
            // reached. For index 1 with ticks at 50 and 150, both ticks are filled.
            if(positions[i] <= thumbX ){
                // The alternate colour is not reset within the loop, so any later reached tick in
                // the same pass is drawn in it too.
                if(rejected && i==1) {
                    dotPaint.setColor(0xFFCC001E);
                    textQueue.put(1, "REJECTED");
                }
                canvas.drawCircle(positions[i], top2, tickRadius, dotPaint);


                Rect bounds = new Rect();
                Paint textPaint = new Paint();
                textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                textPaint.setColor(Color.GRAY);
                textPaint.setTextSize(WidgetUtils.dpToPx(EatMubarakWidget.currentActivity,10));
                // Measuring the text bounds centres each label under its tick. A label 60 px wide
                // starts 30 px left of the tick and sits 25 dp below the centre line.
                textPaint.getTextBounds(textQueue.get(i), 0, textQueue.get(i).length(), bounds);
                int width = bounds.width();
                int xOff = width / 2;
                canvas.drawText(textQueue.get(i), positions[i] - xOff, top2 + WidgetUtils.dpToPx(context,25), textPaint);
            }

        }

    }
    /**
     * Draws every tick in emptyColor and every label. It must run before drawFilled so that
     * reached ticks end up painted over.
     */
    private void drawLabels(Canvas canvas) {
        LinkedHashMap<Integer, String> textQueue = new LinkedHashMap<>();
        textQueue.put(0, "PENDING");
        textQueue.put(1, "CONFIRMED");

        if(rangeCount == 3)
        {
            textQueue.put(2, "DELIVERED");
        }else {
            textQueue.put(2, pickUp ? "PICK-UP" : "ENROUTE");
            textQueue.put(3, "DELIVERED");
        }

        //draw empty ticks
        dotPaint.setColor(emptyColor);

        final int height = getHeightWithPadding();
        final int top = getPaddingTop() + (height >> 1);

        for (int i = 0; i < rangeCount; i++) {
            if(rejected && i==1) {
                textQueue.put(1, "REJECTED");
            }
            canvas.drawCircle(positions[i], top, tickRadius, dotPaint);


            Rect bounds = new Rect();
            Paint textPaint = new Paint();
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            textPaint.setColor(Color.GRAY);
            textPaint.setTextSize(WidgetUtils.dpToPx(EatMubarakWidget.currentActivity,10));
            textPaint.getTextBounds(textQueue.get(i), 0, textQueue.get(i).length(), bounds);
            int width = bounds.width();
            int xOff = width / 2;
            canvas.drawText(textQueue.get(i), positions[i] - xOff, top + WidgetUtils.dpToPx(context,25), textPaint);

        }






    }


    /**
     * Makes a ring by clipping to the outer circle, subtracting a circle one third of the radius,
     * and then filling. For a radius of 30 this leaves a band from 10 to 30. save and restore keep
     * the clip from affecting later drawing.
     */
    private void drawRipple(Canvas canvas) {

        if (rippleRadius != 0) {
            canvas.save();

            ripplePaint.setColor(Color.GRAY);

            outerPath.reset();
            outerPath.addCircle(rippleX, rippleY, rippleRadius, Path.Direction.CW);
            canvas.clipPath(outerPath);

            innerPath.reset();
            innerPath.addCircle(rippleX, rippleY, rippleRadius / 3, Path.Direction.CW);
            canvas.clipPath(innerPath, Region.Op.DIFFERENCE);

            canvas.drawCircle(rippleX, rippleY, rippleRadius, ripplePaint);

            canvas.restore();

        }

    }

    public float getBarHeightPercent() {
        return barHeightPercent;
    }

    public int getEmptyColor() {
        return emptyColor;
    }

    public int getFilledColor() {
        return filledColor;
    }

    public int getRangeCount() {
        return rangeCount;
    }

    public float getSliderRadiusPercent() {
        return sliderRadiusPercent;
    }

    public float getSlotRadiusPercent() {
        return slotRadiusPercent;
    }

    /**
     * Draw order matters: grey ticks and labels first, then filled ticks, then the full grey bar
     * from the first tick to the last, then the filled bar up to the thumb, then the thumb and the
     * ripple. Because of this order, the bars lie across the dots.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int interspacing = getWidthWithPadding() / rangeCount;
        final int height = getHeightWithPadding();

        //calculate starting position
        final int startX = getPaddingLeft() + (interspacing >> 1);
        final int top = getPaddingTop() + (height >> 1);

        drawLabels(canvas);
        drawFilled(canvas);
        drawTrack(canvas, (int) positions[0], (int) positions[rangeCount - 1],
                emptyColor);
        drawTrack(canvas, startX, (int) thumbX, filledColor);

        // The thumb takes the rejected colour when rejected is set, and filledColor otherwise.
        dotPaint.setColor(rejected ? 0xFFCC001E :filledColor);
        canvas.drawCircle(thumbX, top, thumbRadius, dotPaint);

        drawRipple(canvas);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recomputing on each size change keeps the ticks spread across the current width.
        updateSizes(h);
        computePositions();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec),
                measureHeight(heightMeasureSpec));
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof RangeSliderState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        final RangeSliderState seekBarState = (RangeSliderState) state;
        super.onRestoreInstanceState(seekBarState.getSuperState());
        // Only index is restored. thumbX follows it the next time computePositions runs, such as
        // on the next size change.
        index = seekBarState.savedIndex;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();

        final RangeSliderState seekBarState = new RangeSliderState(superState);
        seekBarState.savedIndex = index;

        return seekBarState;

    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Every touch event is consumed, so touches never reach views behind this one and the
        // thumb does not move.
        return true;
    }

    public void setBarHeightPercent(final float barHeightPercent) {
        if (barHeightPercent <= 0 || barHeightPercent > 1) {
            throw new IllegalArgumentException(
                    "Bar height percent must be in (0, 1]");
        }
        this.barHeightPercent = barHeightPercent;
    }

    public void setEmptyColor(final int emptyColor) {
        this.emptyColor = emptyColor;
        invalidate();
    }

    public void setFilledColor(final int filledColor) {
        this.filledColor = filledColor;
        invalidate();
    }

    /**
     * Accepts 0 to rangeCount - 1. If called before layout, the thumb takes the provisional
     * position from construction, and the pre-draw pass re-places it from index.
     */
    public void setInitialIndex(final int index) {
        if (index < 0 || index >= rangeCount) {
            throw new IllegalArgumentException("Attempted to set index=" + index
                    + " out of range [0," + rangeCount + "]");
        }

        this.index = index;
        this.snapX = this.thumbX = positions[this.index];
        invalidate();
    }

    public void setOnSlideListener(final OnSlideListener slideListener) {
        this.slideListener = slideListener;
    }

    /**
     * Takes effect on the next draw, because this setter does not call invalidate.
     */
    public void setPickUp(boolean pickUp){
        this.pickUp = pickUp;
    }
    /**
     * A radius of 0 hides the ripple. A positive radius installs a mirrored radial gradient from
     * transparent to black that reaches three times the radius. Since the shader takes priority
     * over the paint's colour for the fill, that colour only contributes alpha.
     */
    public void setRadius(float radius) {
        this.rippleRadius = radius;

        if (radius > 0) {
            RadialGradient gradient = new RadialGradient(rippleX, rippleY, radius * 3,
                    android.graphics.Color.TRANSPARENT, android.graphics.Color.BLACK,
                    Shader.TileMode.MIRROR);
            ripplePaint.setShader(gradient);
        }

        invalidate();


    }

    /**
     * The value must be 2 or more. This resizes and recomputes positions but does not call invalidate.
     */
    public void setRangeCount(final int rangeCount) {
        if(rangeCount<2){
            throw new IllegalArgumentException(
                    "rangeCount must be >= 2");
        }
        this.rangeCount = rangeCount;
        // The old positions are discarded. computePositions refills them and moves thumbX only
        // when index is still below the new count.
        positions = new float[rangeCount];
        computePositions();
    }
    /**
     * Takes effect on the next draw, because this setter does not call invalidate.
     */
    public void setRejection(boolean rejected){
        this.rejected = rejected;
    }

    public void setSliderRadiusPercent(final float sliderRadiusPercent) {
        if (sliderRadiusPercent <= 0 || sliderRadiusPercent > 1) {
            throw new IllegalArgumentException(
                    "Slider radius percent must be in (0, 1]");
        }
        this.sliderRadiusPercent = sliderRadiusPercent;
    }

    public void setSlotRadiusPercent(final float slotRadiusPercent) {
        if (slotRadiusPercent <= 0 || slotRadiusPercent > 1) {
            throw new IllegalArgumentException(
                    "Slot radius percent must be in (0, 1]");
        }
        this.slotRadiusPercent = slotRadiusPercent;
    }

    /**
     * Bar thickness is fixed at 2 dp and both radii at 5 dp, using the context given to the
     * constructor.
     */
    private void updateSizes(final int height) {
        barThickness = WidgetUtils.dpToPx(context,2);
        thumbRadius = WidgetUtils.dpToPx(context,5);
        tickRadius = WidgetUtils.dpToPx(context,5);

    }

    public interface OnSlideListener {

    }

    /**
     * Carries index through a Parcel after the superclass state. Reading in the Parcel constructor
     * must stay in the same order as writeToParcel.
     */
    static class RangeSliderState extends BaseSavedState {
        int savedIndex;

        RangeSliderState(final Parcelable parcel) {
            super(parcel);
        }

        private RangeSliderState(final Parcel in) {
            super(in);
            savedIndex = in.readInt();
        }

        public static final Creator<RangeSliderState> CREATOR = new Creator<RangeSliderState>() {

            @Override
            public RangeSliderState createFromParcel(final Parcel source) {
                return new RangeSliderState(source);
            }

            @Override
            public RangeSliderState[] newArray(int size) {
                return new RangeSliderState[size];
            }

        };


        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(savedIndex);
        }

    }

}
