/*
 * Draws an animated focus highlight: an outline around targetRect and, optionally, an opaque mask
 * over the rest of a fixed focus box. targetRect comes from onAnimationUpdate. On each frame of a
 * ValueAnimator that has this view as its update listener, the animated RectF replaces targetRect
 * and the view redraws, so the outline moves with the animation. Until the first frame arrives,
 * onDraw returns without drawing.
 */
package com.prisavo.wae.Animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

public class FocusBoxView extends View implements ValueAnimator.AnimatorUpdateListener{
	
    /**
     * Bounds of the masked area in view pixels. The mask fills this box minus targetRect.
     */
    public int focusX;
	public int focusY;
	public int focusWidth;
	public int focusHeight;
	/**
	 * Mask color. 0, which is fully transparent, turns the mask off.
	 */
	public int borderColor;
	RectF targetRect;
    
    public int strokeColor = Color.WHITE;					//	边框颜色 
	public int animDuration = 500;  							//	动画时间;
	public int strokeWidth = 4;								//	画笔的宽度 
    
    public FocusAnimator animator = new FocusAnimator();

    public FocusBoxView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        animator.listener = new FocusAnimator.FocusListener(){
        }; 
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (targetRect == null)
            return;
        
        if (borderColor != 0) {
	        // The mask is drawn only when targetRect lies strictly inside the focus box. If the
	        // target touches any edge, all four strips are skipped. For example, box 0,0,1920,1080
	        // and target 100,100,300,200 give these strips: top 0–1920×0–100, left 0–100×100–200,
	        // right 300–1920×100–200 and bottom 0–1920×200–1080.
	        if (focusX < targetRect.left && focusY < targetRect.top && focusX+focusWidth>targetRect.right && focusY+focusHeight>targetRect.bottom) {
		        // 画上下左右4块, 遮蔽焦点框以外的区域
		        Paint bgPaint = new Paint();
		        bgPaint.setColor(borderColor);
		        RectF region = null;
		        // 上
		        region = new RectF(focusX, focusY, focusX+focusWidth, targetRect.top);
		        canvas.drawRect(region, bgPaint);
		        // 左
		        region = new RectF(focusX, targetRect.top, targetRect.left, targetRect.bottom);
		        canvas.drawRect(region, bgPaint);
		        // 右
		        region = new RectF(targetRect.right, targetRect.top, focusX+focusWidth, targetRect.bottom);
		        canvas.drawRect(region, bgPaint);
		        // 下
		        region = new RectF(focusX, targetRect.bottom, focusX+focusWidth, focusY+focusHeight);
		        canvas.drawRect(region, bgPaint);
	        }
        }
        
        // 画焦点边框
        if (targetRect != null) {
			Paint paint = new Paint();
			paint.setStrokeWidth(strokeWidth);
			paint.setColor(strokeColor);
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.STROKE);
			if (strokeWidth < 2) {
				// 当边框小于2时, 兼容处理. 不使用differ裁剪.
				canvas.drawLine(targetRect.left, targetRect.top,
						targetRect.left, targetRect.bottom, paint);
				canvas.drawLine(targetRect.right, targetRect.top,
						targetRect.right, targetRect.bottom, paint);
				canvas.drawLine(targetRect.left, targetRect.top,
						targetRect.right, targetRect.top, paint);
				canvas.drawLine(targetRect.left, targetRect.bottom,
						targetRect.right, targetRect.bottom, paint);
			} else {
				// 裁剪出中间的空白区域.
				RectF differBox = new RectF(targetRect.left + strokeWidth,
						targetRect.top + strokeWidth, targetRect.right
								- strokeWidth, targetRect.bottom - strokeWidth);
				// With strokeWidth 4 and target 100,100,300,200, everything inside 104,104,296,196
				// is excluded from the drawRect that follows. The clip is not restored and stays
				// in force for the rest of onDraw, and nothing else is drawn after it.
				canvas.clipRect(differBox, Region.Op.DIFFERENCE);
				// 画边框
				canvas.drawRect(targetRect, paint);
			}
		}
        
       
    }

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// The animator must produce RectF values, otherwise this cast throws ClassCastException.
		targetRect = (RectF) animation.getAnimatedValue();
		invalidate();
	}
}
