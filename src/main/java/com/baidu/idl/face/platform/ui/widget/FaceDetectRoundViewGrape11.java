/*
 * Draws the same face-capture overlay as the other round view, with a slightly smaller face circle
 * and a progress ring that loops forever. onLayout computes the centre, radius and rectangles that
 * onDraw, getFaceRoundRect and getRound read, so these are only meaningful after the first layout.
 * Callers drive the view through three paths. detectResultReminder shows a message for one frame.
 * processDrawState switches the ring between dashed and solid. startCircleAnimation and
 * stopCircleAnimation run and stop the 30 s sweep that redraws every frame. Because each animation
 * frame redraws, a reminder disappears on the frame after it is shown.
 */
package com.baidu.idl.face.platform.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.baidu.idl.face.platform.ui.R;
import com.baidu.idl.face.platform.utils.DensityUtils;

public class FaceDetectRoundViewGrape11 extends View {

    private static final String TAG = FaceDetectRoundViewGrape11.class.getSimpleName();

    /**
     * 0.37 leaves 63% of the half-width as radius: 340.2 px on a 1080 px wide view.
     */
    public static final float WIDTH_SPACE_RATIO = 0.37f;
    public static final float HEIGHT_RATIO = 0.07f;
    public static final float HEIGHT_EXT_RATIO = 0.2f;
    //虚线参数
    public static final int PATH_WIDTH = 4; //dp
    public static final int PATH_SPACE = 16; //dp
    public static final int PATH_SMALL_SPACE = 12; //dp

    private int bottomMargin;
    public static final float SURFACE_HEIGHT = 1000;
    public static final float SURFACE_RATIO = 0.75f;

    public static final int COLOR_BG = Color.parseColor("#FFFFFF");
    public static final int COLOR_RECT = Color.parseColor("#FFFFFF");
    public static final int COLOR_ROUND = Color.parseColor("#e2e2e9");
    public static final int COLOR_OVAL = Color.parseColor("#2F2F33");

    // 实际空出距离
    private int CIRCLE_SPACE;

    private Paint mTextPaint;
    private Paint mPathPaint;
    private Paint mFaceRoundPaint;
    private Paint mFaceRectPaint;
    private Paint mOvalPaint;

    private Paint mCirclePaint;
    private Paint mBGPaint;

    private PathEffect mFaceRoundPathEffect = null;

    private RectF mOvalRectf;
    private RectF mRectText;
    private RectF mCircleRectf;//外圆区域
    private RectF mBgRectf;
    private Rect mFaceRect;
    private Rect mFaceDetectRect; //检测区域

    private float mSweepAngle = 0;

    /**
     * Face circle centre and radius, recomputed on every onLayout.
     */
    private float mX, mY, mR;
    /**
     * Panel insets in pixels: 15 dp on the sides and 66 dp at the top, with bottomMargin 45 dp.
     */
    private int leftMargin;
    private int topMargin;

    private boolean mIsDrawDash = false;
    private String mReminderContent = "把脸移入框内";
    private float mTH, mTY;
    /**
     * Makes the next draw show the reminder cap. onDraw resets it after every frame.
     */
    private boolean isDrawArc = true;
    private boolean isDrawCircle = true;

    private ValueAnimator valueAnimator;

    public FaceDetectRoundViewGrape11(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The software layer gives the view its own bitmap, so the CLEAR paint in onDraw turns the
        // panel transparent inside the face circle.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float pathSpace = DensityUtils.dip2px(context, PATH_SPACE);
        float pathSmallSpace = DensityUtils.dip2px(context, PATH_SMALL_SPACE);
        leftMargin = DensityUtils.dip2px(context, 15);
        topMargin = DensityUtils.dip2px(context, 66);
        bottomMargin = DensityUtils.dip2px(context, 45);
        CIRCLE_SPACE = DensityUtils.dip2px(context, 3);
        // The dash is PATH_SPACE long. The gap is PATH_SMALL_SPACE on screens under 1000 px tall
        // and PATH_SPACE otherwise, with a phase of 1.
        mFaceRoundPathEffect =
                new DashPathEffect(new float[]{pathSpace, displayMetrics.heightPixels
                        < SURFACE_HEIGHT ?
                        pathSmallSpace : pathSpace}, 1);
        int roundWidth = DensityUtils.dip2px(context, 7);

        // 背景画笔
        mBGPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBGPaint.setColor(COLOR_BG);
        mBGPaint.setStyle(Paint.Style.FILL);
        mBGPaint.setAntiAlias(true);
        mBGPaint.setDither(true);

        // 识别过程中，虚线画笔
        mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPathPaint.setColor(COLOR_ROUND);
        mPathPaint.setStrokeWidth(roundWidth);
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setAntiAlias(true);
        mPathPaint.setDither(true);

        // 人脸框内
        mFaceRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFaceRectPaint.setColor(COLOR_RECT);
        mFaceRectPaint.setStrokeWidth(roundWidth);
        mFaceRectPaint.setStyle(Paint.Style.STROKE);
        mFaceRectPaint.setAntiAlias(true);
        mFaceRectPaint.setDither(true);

        // 人脸引导阴影部分外层画笔
        mFaceRoundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFaceRoundPaint.setColor(COLOR_ROUND);
        mFaceRoundPaint.setStyle(Paint.Style.FILL);
        // CLEAR ignores the colour: every pixel this paint covers becomes transparent in the
        // layer.
        mFaceRoundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mFaceRoundPaint.setAntiAlias(true);
        mFaceRoundPaint.setDither(true);

        //文字悬浮框画笔
        mOvalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mOvalPaint.setColor(COLOR_OVAL);
        mOvalPaint.setStyle(Paint.Style.FILL);
        mOvalPaint.setAntiAlias(true);
        mOvalPaint.setDither(true);
        // This must follow setColor, which would otherwise reset alpha to the opaque value of
        // COLOR_OVAL.
        mOvalPaint.setAlpha(150);

        // 识别过程中，外圆画笔
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setColor(getResources().getColor(R.color.color_blue));
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setDither(true);
        mCirclePaint.setStrokeWidth(roundWidth);
        mCirclePaint.setStyle(Paint.Style.STROKE);

        //检测错误画笔
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setStyle(Paint.Style.FILL);// 充满
        mTextPaint.setColor(Color.WHITE);
		mTextPaint.setTextSize(getResources().getDimension(R.dimen.font_size));
		mTextPaint.setTextAlign(Paint.Align.CENTER);

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // fm.top is negative and fm.bottom positive, so mTH is half the line height, used to drop
        // the baseline below the cap's midpoint.
        mTH = (fm.bottom - fm.top) / 2;
    }

    /**
     * The radius is 63% of half of width, capped at cx. The centre is (w/2, h/2) raised by 7%, and
     * the box reaches 1.2 radii above and below with no padding. Example: width 720, w 720, h 1280
     * gives radius 226.8, cy 595.2 and halfHeight 272.16, so the result is Rect(133, 323, 586,
     * 867). The integer halves drop half a pixel on odd sizes.
     */
    public static Rect getPreviewDetectRect(int width, int w, int h) {
        float raduis = width / 2;
        float cx = w / 2;
        float cy = h / 2;
        cy = cy - cy * HEIGHT_RATIO;
        raduis = raduis - raduis * WIDTH_SPACE_RATIO;
        raduis = cx > raduis ? raduis : cx;
        // 半径加上下扩展部分
        float halfHeight = raduis * HEIGHT_EXT_RATIO + raduis;
        int left = (int) (cx - raduis);
        int top = (int) (cy - halfHeight);
        int right = (int) (cx + raduis);
        int bottom = (int) (cy + halfHeight);


        Rect preRect = new Rect(left, top, right, bottom);
        Log.e(TAG, "w-->" + width);
        Log.e(TAG, "FaceRoundView getPreviewDetectRect " + w + "-" + h + "-"
                + preRect.toString());
        return preRect;
    }

    /**
     * This uses invalidate, so it must be called on the UI thread. The message shows only until
     * the next redraw.
     */
    public void detectResultReminder(String str) {
        isDrawArc = true;
        mReminderContent = str;
        invalidate();
    }

    /**
     * Returns the field itself, the square bounding the face circle. It is null before the first
     * layout.
     */
    public Rect getFaceRoundRect() {
        if (mFaceRect != null) {
            Log.e(TAG, mFaceRect.toString());
        }
        return mFaceRect;
    }

    /**
     * The face circle's radius in pixels, 0 until onLayout has run.
     */
    public float getRound() {
        return mR;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制背景区域
        canvas.drawRoundRect(mBgRectf, 30f, 30f, mBGPaint);

        //绘制虚线
        if (mIsDrawDash) {
            mPathPaint.setPathEffect(mFaceRoundPathEffect);
        } else {
            mPathPaint.setPathEffect(null);
        }
        //绘制虚线外圆
        canvas.drawCircle(mX, mY, mR + CIRCLE_SPACE, mPathPaint);

        //绘制人脸区域
        canvas.drawCircle(mX, mY, mR, mFaceRoundPaint);

        //绘制提示弹窗和文字
        if (isDrawArc) {
            // Angles 210 to 330 fill the segment between the circle's top and the chord at mY -
            // mR/2, and the text is centred in it.
            canvas.drawArc(mOvalRectf, 210, 120, false, mOvalPaint);
            canvas.drawText(mReminderContent, mX, mTY, mTextPaint);
        }
        isDrawArc = false;

        // 绘制进度条
        canvas.drawArc(mCircleRectf, 180f, mSweepAngle, false, mCirclePaint);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;

        float centerX = width / 2F;
        float centerY = height / 2F;

        // Example for a 1080x1920 view: the centre y is 960 + 67.2 = 1027.2 and the radius is 540
        // - 199.8 = 340.2.
        float mAllY = centerY + centerY * HEIGHT_RATIO; //所有图形的圆心y坐标位置
        float mAllR = centerX - centerX * WIDTH_SPACE_RATIO; // 所有图片的半径
        Log.e("round", "roundBase=" + centerX + ";" + mAllY + ";" + mAllR);

        // Uses right and bottom in the parent's coordinates, so the insets match the view's own
        // edges only when left and top are 0. Like the rectangles below, it is built once on the
        // first layout.
        if (mBgRectf == null) {
            mBgRectf = new RectF(leftMargin, topMargin, right - leftMargin,
                    bottom - bottomMargin);
        }

        Log.e("round", "round=" +left+";"+top+";"+right+";"+bottom);

        if (mFaceRect == null) {
            int rectLeft = (int) (centerX - mAllR);
            int rectTop = (int) (mAllY - mAllR);
            int rectRight = (int) (centerX + mAllR);
            int rectBottom = (int) (mAllY + mAllR);
            mFaceRect = new Rect(rectLeft, rectTop, rectRight, rectBottom);
        }

        if (mFaceDetectRect == null) {
            // A half height of 1.2 radii gives a box 408.24 px tall each way for a radius of
            // 340.2.
            float halfHeight = mAllR * HEIGHT_EXT_RATIO + mAllR;
            int rectLeft = (int) (centerX - mAllR);
            int rectTop = (int) (mAllY - halfHeight);
            int rectRight = (int) (centerX + mAllR);
            int rectBottom = (int) (mAllY + halfHeight);
            mFaceDetectRect = new Rect(rectLeft, rectTop, rectRight, rectBottom);
        }

        mX = centerX;
        mY = mAllY;
        mR = mAllR;

        if (mOvalRectf == null) {
            mOvalRectf = new RectF(mX - mR, mY - mR, mX + mR, mY + mR);
        }

        double delta = Math.PI / 6.0d;
        double dataRatio = Math.sin(delta);
        float roundY0 = mR * (float) dataRatio;
        float roundMaxY = mR;
        // sin(pi/6) = 0.5 puts the chord at mY - 0.5 mR, so the cap's midpoint is mY - 0.75 mR,
        // which is 255.15 px above the centre for mR = 340.2.
        float mIndicateY0 = mY - roundY0 - (roundMaxY - roundY0) / 2f;
        mTY = mIndicateY0 + mTH;

        if (mCircleRectf == null) {
            float rer = mR + CIRCLE_SPACE;
            mCircleRectf = new RectF(mX - rer, mY - rer, mX + rer, mY + rer);
            Log.e("circleRectf", "-->" + mCircleRectf.toString());
        }
    }

    /**
     * 切换虚线效果
     */
    public void processDrawState(boolean isDrawDash) {
        // postInvalidate allows this to be called from a thread other than the UI thread. The new
        // path effect is applied in the next onDraw.
        mIsDrawDash = isDrawDash;
        postInvalidate();
    }

    /**
     * Each call builds a new animator and replaces the field, so stopCircleAnimation can reach
     * only the newest one.
     */
    public void startCircleAnimation() {
        valueAnimator = ValueAnimator.ofFloat(0, 360);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mSweepAngle =
                        Float.parseFloat(String.valueOf(animation.getAnimatedValue()));
                Log.e("sweepAngle", mSweepAngle + "");
                invalidate();
            }
        });
        valueAnimator.setInterpolator(new LinearInterpolator());
        // With infinite repeats the sweep climbs from 0 to 360 over 30 s, jumps back to 0, and
        // continues until cancelled.
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setDuration(30 * 1000);
        valueAnimator.start();
    }

    public void stopCircleAnimation() {
        // Cancelling leaves mSweepAngle at its last value, so the arc stays drawn at that length.
        valueAnimator.cancel();
    }
}
