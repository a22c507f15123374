/*
 * Shows a drawable scaled to fit the view and centred, then lets the user zoom it with a pinch and
 * drag it when it is zoomed. One Matrix holds all scaling and translation and is pushed to the
 * view after each touch event. saveScale tracks the zoom relative to the fitted size origWidth ×
 * origHeight. fitImage recomputes the fit and resets the zoom when the drawable or the measured
 * size changes. Every scale or drag is followed by fixTrans, which keeps the image edges from
 * moving inside the view.
 */
package pk.jalnonix;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that fits its image to the view and lets the user zoom it with two fingers (between
 * the fitted size and maxZoom times that size) and drag the zoomed image, never past its edges.
 */
public class TouchImageView extends AppCompatImageView {

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    private final Matrix matrix = new Matrix();
    /**
     * Scratch buffer for Matrix.getValues in fixTrans, reused so no array is allocated per event.
     */
    private final float[] m = new float[9];
    private int mode = NONE;

    private final PointF last = new PointF();
    private float minScale = 1f;
    /**
     * Upper bound for saveScale, 3× the fitted size unless setMaxZoom changes it. minScale keeps
     * the image from shrinking below the fitted size.
     */
    private float maxScale = 3f;
    // Current zoom relative to the fitted image.
    private float saveScale = 1f;

    private int viewWidth, viewHeight;
    /**
     * Size of the image at saveScale 1, after fitImage; multiplied by saveScale, it gives the
     * current on-screen image size.
     */
    private float origWidth, origHeight;

    private ScaleGestureDetector mScaleDetector;

    public TouchImageView(Context context) {
        super(context);
        sharedConstructing(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sharedConstructing(context);
    }

    private void sharedConstructing(Context context) {
        super.setClickable(true);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        setImageMatrix(matrix);
        setScaleType(ScaleType.MATRIX);

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every event goes to the scale detector first. A pinch then sets ZOOM through
                // onScaleBegin, so the move branch below does no drag while two fingers scale.
                mScaleDetector.onTouchEvent(event);
                PointF curr = new PointF(event.getX(), event.getY());

                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        last.set(curr);
                        mode = DRAG;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mode == DRAG) {
                            // On an axis where the zoomed image still fits inside the view, the
                            // finger delta is dropped, so the image only moves where it overflows.
                            float fixTransX = getFixDragTrans(curr.x - last.x, viewWidth, origWidth * saveScale);
                            float fixTransY = getFixDragTrans(curr.y - last.y, viewHeight, origHeight * saveScale);
                            matrix.postTranslate(fixTransX, fixTransY);
                            fixTrans();
                            last.set(curr.x, curr.y);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    // Lifting any finger ends the gesture. The finger left down does not drag
                    // until a new ACTION_DOWN.
                    case MotionEvent.ACTION_POINTER_UP:
                        mode = NONE;
                        break;
                    default:
                        break;
                }
                setImageMatrix(matrix);
                invalidate();
                // A zoomed image keeps the gesture, so a surrounding pager does not take the drag.
                if (saveScale > minScale) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }
        });
    }

    public void setMaxZoom(float x) {
        maxScale = x;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // During the superclass constructor, viewWidth is still 0, so fitImage returns before
        // using matrix. Later calls reset the zoom to the fitted size.
        saveScale = 1f;
        fitImage();
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            mode = ZOOM;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float mScaleFactor = detector.getScaleFactor();
            float origScale = saveScale;
            saveScale *= mScaleFactor;
            // The factor is recomputed so the matrix reaches the clamp exactly. For example,
            // saveScale 2.8 with factor 1.2 gives 3.36, which is clamped to 3 with a factor of
            // 3/2.8 ≈ 1.071.
            if (saveScale > maxScale) {
                saveScale = maxScale;
                mScaleFactor = maxScale / origScale;
            } else if (saveScale < minScale) {
                saveScale = minScale;
                mScaleFactor = minScale / origScale;
            }

            // While the image fits on either axis, it scales about the view centre so it stays
            // centred. Once it overflows both axes, it scales about the fingers.
            if (origWidth * saveScale <= viewWidth || origHeight * saveScale <= viewHeight) {
                matrix.postScale(mScaleFactor, mScaleFactor, viewWidth / 2f, viewHeight / 2f);
            } else {
                matrix.postScale(mScaleFactor, mScaleFactor, detector.getFocusX(), detector.getFocusY());
            }
            fixTrans();
            return true;
        }
    }

    // Keeps the image edges from moving inside the view.
    private void fixTrans() {
        matrix.getValues(m);
        float transX = m[Matrix.MTRANS_X];
        float transY = m[Matrix.MTRANS_Y];

        float fixTransX = getFixTrans(transX, viewWidth, origWidth * saveScale);
        float fixTransY = getFixTrans(transY, viewHeight, origHeight * saveScale);

        if (fixTransX != 0 || fixTransY != 0) {
            matrix.postTranslate(fixTransX, fixTransY);
        }
    }

    /**
     * Returns the shift that brings trans into its allowed range. For a view of 1000 and content
     * of 1500, the range is -500 to 0, so a trans of -600 returns 100. For content of 800, the
     * range is 0 to 200, so smaller content may sit anywhere inside the view.
     */
    private float getFixTrans(float trans, float viewSize, float contentSize) {
        float minTrans, maxTrans;
        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }
        if (trans < minTrans) {
            return -trans + minTrans;
        }
        if (trans > maxTrans) {
            return -trans + maxTrans;
        }
        return 0;
    }

    private float getFixDragTrans(float delta, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            return 0;
        }
        return delta;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int newWidth = MeasureSpec.getSize(widthMeasureSpec);
        int newHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The same size keeps the current zoom and position; any change in size resets them to the
        // fitted image.
        if (newWidth == viewWidth && newHeight == viewHeight) {
            return;
        }
        viewWidth = newWidth;
        viewHeight = newHeight;
        saveScale = 1f;
        fitImage();
    }

    // Scales the image to fit the view and centres it.
    private void fitImage() {
        Drawable drawable = getDrawable();
        // Without a drawable or before the first measure, the matrix is left as it is; onMeasure
        // or setImageDrawable calls this again later.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        int bmWidth = drawable.getIntrinsicWidth();
        int bmHeight = drawable.getIntrinsicHeight();

        float scaleX = (float) viewWidth / (float) bmWidth;
        float scaleY = (float) viewHeight / (float) bmHeight;
        // The smaller ratio keeps the whole image visible. For a 1080×1920 view and a 2000×1000
        // image, the scale is 0.54, giving 1080×540 shifted down by (1920−540)/2 = 690.
        float scale = Math.min(scaleX, scaleY);
        matrix.setScale(scale, scale);

        float redundantYSpace = (float) viewHeight - (scale * (float) bmHeight);
        float redundantXSpace = (float) viewWidth - (scale * (float) bmWidth);
        matrix.postTranslate(redundantXSpace / 2, redundantYSpace / 2);

        // Equals scale × intrinsic size, here 1080 by 540.
        origWidth = viewWidth - redundantXSpace;
        origHeight = viewHeight - redundantYSpace;
        setImageMatrix(matrix);
    }
}
