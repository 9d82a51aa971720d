/*
 * Draws a blue stroked arc that grows clockwise around a circle as a timed progress ring. onLayout
 * fixes the circle's centre and radius from the view's size. startCircleAnimation drives the sweep
 * angle from 0 to 360 degrees and redraws on each update, and stopCircleAnimation cancels the
 * animator. The ring matches the face circle of the sibling round views: the same 0.33 width and
 * 0.07 height ratios, plus a 3 dp gap.
 */
package com.baidu.idl.face.platform.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.baidu.idl.face.platform.ui.R;
import com.baidu.idl.face.platform.utils.DensityUtils;

public class FaceDetectRoundProgressView extends View {

    public static final float WIDTH_SPACE_RATIO = 0.33f;
    public static final float HEIGHT_RATIO = 0.07f;

    private int CIRCLE_SPACE;
    /**
     * Centre and radius of the face circle, written by onLayout and read when the ring rectangle
     * is built.
     */
    private float mX, mY, mR;

    private RectF mCircleRectf;//外圆区域

    // 人脸识别过程中,外圆动画画笔
    private Paint mCirclePaint;
    // 外圆
    private float mSweepAngle = 0;
    private ValueAnimator valueAnimator;

    public FaceDetectRoundProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // Gap in pixels between the face circle's radius and the centre line of the 7 dp wide ring
        // stroke.
        CIRCLE_SPACE = DensityUtils.dip2px(context, 3);
        int circleWidth = DensityUtils.dip2px(context, 7);
        // 识别过程中，外圆画笔
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setColor(getResources().getColor(R.color.color_blue));
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setDither(true);
        mCirclePaint.setDither(true);
        mCirclePaint.setStrokeWidth(circleWidth);
        // STROKE is set last and replaces the FILL set above, so drawArc outlines the arc instead
        // of filling a wedge.
        mCirclePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Angle 180 is the 9 o'clock point, and Android measures angles clockwise, so a growing sweep
     * runs up through the top of the circle.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        // 绘制进度条
        canvas.drawArc(mCircleRectf, 180f, mSweepAngle, false, mCirclePaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        float centerX = width / 2F;
        float centerY = height / 2F;

        // Example for a 1080x1920 view: centre y is 960 + 67.2 = 1027.2, and the radius is 540 -
        // 178.2 = 361.8.
        float mAllY = centerY + centerY * HEIGHT_RATIO; //所有图形的圆心y坐标位置
        float mAllR = centerX - centerX * WIDTH_SPACE_RATIO; // 所有图片的半径

        mX = centerX;
        mY = mAllY;
        mR = mAllR;

        double delta = Math.PI / 6.0d;
        double dataRatio = Math.sin(delta);

        // Built only on the first layout. Later layouts update mX, mY and mR but keep this
        // rectangle.
        if (mCircleRectf == null) {
            float rer = mR + CIRCLE_SPACE;
            mCircleRectf = new RectF(mX - rer, mY - rer, mX + rer, mY + rer);
        }
    }

    public void startCircleAnimation() {
        valueAnimator = ValueAnimator.ofFloat(0, 360);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value arrives as a boxed Float, and the round trip through its
                // string gives the float back.
                mSweepAngle =
                        Float.parseFloat(String.valueOf(animation.getAnimatedValue()));
                invalidate();
            }
        });
        // With a linear interpolator the arc grows 12 degrees per second over each 30 s pass. The
        // repeat count of 1 below gives two passes, 60 s in all, each starting again from 0.
        valueAnimator.setInterpolator(new LinearInterpolator());
        // 执行2次
        valueAnimator.setRepeatCount(1);
        // 30秒超时
        valueAnimator.setDuration(30 * 1000);
        valueAnimator.start();
    }

    public void stopCircleAnimation() {
        // Cancelling fires no further update, so mSweepAngle keeps its last value and the arc
        // stays drawn at that length.
        valueAnimator.cancel();
    }
}
