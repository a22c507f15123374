package pl.polidea.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

/**
 * Stand-in for the polidea ZoomView library (not on any registry): a FrameLayout that zooms its
 * children. Pinch zooms between 1x and the maximum zoom around the fingers, dragging pans while
 * zoomed, taps reach the children at the zoomed positions, and a mini map in the mini-map color
 * shows the visible part while zoomed.
 */
public class ZoomView extends FrameLayout {
    private float mZoom = 1f;
    private float mMaxZoom = 2f;
    // content point shown at the view's top-left corner
    private float mPanX;
    private float mPanY;
    private int mMiniMapColor = Color.BLACK;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mPanDetector;
    private boolean mPanning;
    // a zoom or pan gesture took over the touches: the children got ACTION_CANCEL
    private boolean mGestureTookOver;

    public ZoomView(Context context) {
        super(context);
        init(context);
    }

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomAround(mZoom * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mPanDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mZoom <= 1f || mScaleDetector.isInProgress()) {
                    return false;
                }
                mPanning = true;
                mPanX += distanceX / mZoom;
                mPanY += distanceY / mZoom;
                clampPan();
                invalidate();
                return true;
            }
        });
    }

    public void setMaxZoom(float maxZoom) {
        mMaxZoom = Math.max(1f, maxZoom);
        if (mZoom > mMaxZoom) {
            zoomAround(mMaxZoom, 0, 0);
        }
    }

    public void setMiniMapColor(int color) {
        mMiniMapColor = color;
        invalidate();
    }

    /** Sets the zoom, keeping the content point under (focusX, focusY) in place. */
    private void zoomAround(float zoom, float focusX, float focusY) {
        float newZoom = Math.max(1f, Math.min(mMaxZoom, zoom));
        float contentX = focusX / mZoom + mPanX;
        float contentY = focusY / mZoom + mPanY;
        mZoom = newZoom;
        mPanX = contentX - focusX / newZoom;
        mPanY = contentY - focusY / newZoom;
        clampPan();
        invalidate();
    }

    private void clampPan() {
        float maxX = getWidth() - getWidth() / mZoom;
        float maxY = getHeight() - getHeight() / mZoom;
        mPanX = Math.max(0f, Math.min(maxX, mPanX));
        mPanY = Math.max(0f, Math.min(maxY, mPanY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.scale(mZoom, mZoom);
        canvas.translate(-mPanX, -mPanY);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
        if (mZoom > 1f && getWidth() > 0 && getHeight() > 0) {
            drawMiniMap(canvas);
        }
    }

    private void drawMiniMap(Canvas canvas) {
        float margin = 8 * getResources().getDisplayMetrics().density;
        float mapWidth = getWidth() / 4f;
        float mapHeight = getHeight() / 4f;
        float scale = mapWidth / getWidth();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mMiniMapColor);
        mPaint.setAlpha(0x40);
        canvas.drawRect(margin, margin, margin + mapWidth, margin + mapHeight, mPaint);
        mPaint.setAlpha(0xa0);
        float left = margin + mPanX * scale;
        float top = margin + mPanY * scale;
        canvas.drawRect(left, top, left + mapWidth / mZoom, top + mapHeight / mZoom, mPaint);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mScaleDetector.onTouchEvent(ev);
        mPanDetector.onTouchEvent(ev);
        int action = ev.getActionMasked();
        boolean ends = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        if (!mGestureTookOver && (mScaleDetector.isInProgress() || mPanning)) {
            mGestureTookOver = true;
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
        }
        if (mGestureTookOver) {
            if (ends) {
                mGestureTookOver = false;
                mPanning = false;
            }
            return true;
        }
        if (ends) {
            mPanning = false;
        }
        // the children see the touch at the content point under the finger
        Matrix toContent = new Matrix();
        toContent.setScale(1f / mZoom, 1f / mZoom);
        toContent.postTranslate(mPanX, mPanY);
        MotionEvent inContent = MotionEvent.obtain(ev);
        inContent.transform(toContent);
        super.dispatchTouchEvent(inContent);
        inContent.recycle();
        // keep the gesture even when no child takes it, so a later drag or pinch still arrives
        return true;
    }
}
