/*
 * Draws a red filled circle in the top-right of its bounds with a bold white number centred on it,
 * and draws nothing until setCount gets a positive value. The constructor builds both paints once.
 * setCount stores the text and the draw flag and then asks for a redraw. draw reads both of these
 * together with the current bounds.
 */
package com.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import pk.jalnonix.R;

public class BadgeDrawable extends Drawable {
    private float mTextSize;
    private Paint mBadgePaint;// 绘制背景的画笔
    private Paint mTextPaint;//绘制文本的画笔
    private Rect mTxtRect = new Rect();
    private String mCount = "";
    private boolean mWillDraw = false;//这个标识是判断是否需要画

    public BadgeDrawable(Context ctx) {//设置样式
        TypedValue typedValue = new TypedValue();
        ctx.getResources().getValue(R.dimen.badgeTextSize, typedValue, true);//设置textsize大小
        mTextSize = typedValue.getFloat();//文本大小
        mBadgePaint = new Paint();
        mBadgePaint.setColor(Color.RED);//设置paint的颜色
        mBadgePaint.setAntiAlias(true);//设置paint的抗锯齿
        mBadgePaint.setStyle(Paint.Style.FILL);
        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);//设置文本画笔颜色
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);//设置为粗体
        mTextPaint.setTextSize(mTextSize);//设置文本大小
        mTextPaint.setAntiAlias(true);//设置文本画笔的锯齿效果,抗锯齿
         mTextPaint.setTextAlign(Paint.Align.CENTER);//设置画笔文本对其方式
    }

    @Override
    public void draw(Canvas canvas) {
        if(!mWillDraw) {
            return;
        }
        Rect bounds = getBounds();//获取该图片的边框
        float width = bounds.right - bounds.left;
        float height = bounds.bottom - bounds.top;
        // For 48x48 bounds: the minimum is 48, half of that is 24, minus 1 is 23, and halving
        // gives a radius of 11.5. The circle then sits in the top-right quarter with a 1-pixel
        // inset, centred at (35.5, 12.5).
        float radius = ((float)Math.min(width, height)/2 -1)/2;// 圆的半径
        float bgCenterX = width - radius - 1;
        float bgCenterY = radius + 1;
        canvas.drawCircle(bgCenterX, bgCenterY, radius, mBadgePaint);//绘制圆形背景
         mTextPaint.getTextBounds(mCount, 0, mCount.length(), mTxtRect);//获取文本的边长宽
        float textHeight = mTxtRect.bottom - mTxtRect.top;//获取文本长高
        // Digit glyphs lie mostly above the baseline, so moving the baseline down by half their
        // measured height centres them on bgCenterY.
        float textBaseY = bgCenterY + textHeight/2;//文本基线下移半个文本高度
         canvas.drawText(mCount, bgCenterX, textBaseY, mTextPaint);//绘制中心的数字

    }



    public void setCount(int count) {//设置文字
        mCount = Integer.toString(count);//设置count
        // A count of zero or less hides the badge, even though mCount still holds its string.
        mWillDraw = (count > 0);//判断是否需要画数字
        invalidateSelf();//请求重绘
    }

    @Override
    public void setAlpha(int alpha) {
    }



    @Override
    public void setColorFilter(ColorFilter cf) {
    }



    @Override
    public int getOpacity() {
        return 0;
    }
}
