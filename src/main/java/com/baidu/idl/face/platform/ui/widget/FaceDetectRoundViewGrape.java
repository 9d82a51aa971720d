/*
 * Draws the face-capture overlay. It is a white rounded panel with a circular hole cut through it,
 * a grey ring around the hole, a translucent cap carrying a reminder message across the top of the
 * hole, and a progress arc on the ring. onLayout derives every shape from the view's size and
 * stores the centre, radius and rectangles in fields that onDraw reads, so a layout pass must come
 * before the first draw. detectResultReminder stores a new message and requests one redraw that
 * shows it. The static getPreviewDetectRect computes a comparable face region from raw sizes
 * without needing an instance.
 */
package com.baidu.idl.face.platform.ui.widget;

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
import android.view.View;

import com.baidu.idl.face.platform.ui.R;
import com.baidu.idl.face.platform.utils.DensityUtils;

public class FaceDetectRoundViewGrape extends View {

    private static final String TAG = FaceDetectRoundViewGrape.class.getSimpleName();

    public static final float WIDTH_SPACE_RATIO = 0.33f;
    public static final float WIDTH_SPACE_DETTECT_RATIO = 0.3f;
    public static final float HEIGHT_RATIO = 0.07f;
    public static final float HEIGHT_EXT_RATIO = 0.2f;
    //虚线参数
    public static final int PATH_WIDTH = 4; //dp
    public static final int PATH_SPACE = 16; //dp
    public static final int PATH_SMALL_SPACE = 12; //dp

    /**
     * Panel insets in pixels: 12 dp on the left and right, 66 dp at the top and 45 dp at the
     * bottom.
     */
    private int topMargin, bottomMargin, leftMargin;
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
    private RectF mCircleRectf;//外圆区域
    private RectF mBgRectf;
    private Rect mFaceRect;
    private Rect mFaceDetectRect; //检测区域
    /**
     * Length of the progress arc in degrees, measured clockwise from the 9 o'clock point.
     */
    private float mSweepAngle = 0;

    /**
     * Face circle centre and radius, recomputed on every onLayout.
     */
    private float mX, mY, mR;

    /**
     * Chooses whether onDraw strokes the grey ring dashed or solid.
     */
    private boolean mIsDrawDash = false;
    private String mReminderContent = "把脸移入框内";
    /**
     * mTH is half the font's full height. mTY is the baseline used for the reminder text.
     */
    private float mTH, mTY;
    /**
     * Makes the next draw show the reminder cap. onDraw resets it after every frame.
     */
    private boolean isDrawArc = true;

    public FaceDetectRoundViewGrape(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The software layer gives the view its own bitmap, so the CLEAR paint in onDraw turns the
        // panel transparent inside the face circle.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float pathSpace = DensityUtils.dip2px(context, PATH_SPACE);
        float pathSmallSpace = DensityUtils.dip2px(context, PATH_SMALL_SPACE);
        leftMargin = DensityUtils.dip2px(context, 12);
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
        // This must follow setColor, because setColor would reset alpha to the colour's own opaque
        // value. 150 of 255 makes the cap about 59% opaque.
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
        // fm.top is negative and fm.bottom positive, so mTH is half the line height. Adding it to
        // a vertical midpoint gives a baseline that roughly centres the text.
        mTH = (fm.bottom - fm.top) / 2;
    }

    /**
     * The radius is 67% of half of width, capped at cx. The centre is (w/2, h/2) with y raised by
     * 7%, and the box reaches 1.2 radii above and below. 18 px is added at the top, right and
     * bottom but not the left. Example: width 720, w 720, h 1280 gives radius 241.2, cy 595.2 and
     * halfHeight 289.44, so the result is Rect(118, 287, 619, 902).
     */
    public static Rect getPreviewDetectRect(int width, int w, int h) {
        // The integer halves are taken before widening to float, so an odd size drops the half
        // pixel: 721 gives 360.
        float raduis = width / 2;
        raduis = raduis - raduis * WIDTH_SPACE_RATIO;
        float cx = w / 2;
        float cy = h / 2;
        cy = cy - cy * HEIGHT_RATIO;
        raduis = (cx > raduis) ? raduis : cx;
        // 半径加上下扩展部分
        float halfHeight = raduis * HEIGHT_EXT_RATIO + raduis;
        int left = (int) (cx - raduis);
        int top = (int) (cy - halfHeight - 18);
        int right = (int) (cx + raduis + 18);
        int bottom = (int) (cy + halfHeight + 18);  //确定人脸在preview中的位置

        return new Rect(left, top, right, bottom);
    }

    /**
     * This uses invalidate, so it has to be called on the UI thread.
     */
    public void detectResultReminder(String str) {
        isDrawArc = true;
        mReminderContent = str;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制背景区域
        canvas.drawRoundRect(mBgRectf, 33f, 33f, mBGPaint);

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
            // Angles 210 to 330 span the top of the circle. With FILL and useCenter false, the
            // area between the arc and its chord is filled, from mY - mR/2 up to mY - mR. The text
            // is centred horizontally on mX.
            canvas.drawArc(mOvalRectf, 210, 120, false, mOvalPaint);
            canvas.drawText(mReminderContent, mX, mTY, mTextPaint);
        }
        // Cleared after every frame, so any later redraw leaves the reminder out until
        // detectResultReminder is called again.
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

        // Example for a 1080x1920 view: the centre y is 1027.2 (7% below the middle) and the
        // radius is 361.8.
        float mAllY = centerY + centerY * HEIGHT_RATIO; //所有图形的圆心y坐标位置
        float mAllR = centerX - centerX * WIDTH_SPACE_RATIO; // 所有图片的半径

        // This and the other null-guarded rectangles are built once, from the first layout's size.
        if (mBgRectf == null) {
            // Uses the view's own width and height, whatever its offset in the parent.
            mBgRectf = new RectF(leftMargin, topMargin, width - leftMargin,
                    height - bottomMargin);
        }

        if (mFaceRect == null) {
            int rectLeft = (int) (centerX - mAllR);
            int rectTop = (int) (mAllY - mAllR);
            int rectRight = (int) (centerX + mAllR);
            int rectBottom = (int) (mAllY + mAllR);
            mFaceRect = new Rect(rectLeft, rectTop, rectRight, rectBottom);
        }

        if (mFaceDetectRect == null) {
            // The detect box extends 1.2 radii each way vertically: a radius of 361.8 gives a half
            // height of 434.16, against 361.8 horizontally.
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
        // sin(pi/6) = 0.5 puts the cap's chord at mY - 0.5 mR. The midpoint between that chord and
        // the circle's top is mY - 0.75 mR, which is 271.35 px above the centre for mR = 361.8.
        float mIndicateY0 = mY - roundY0 - (roundMaxY - roundY0) / 2f;
        mTY = mIndicateY0 + mTH;

        if (mCircleRectf == null) {
            float rer = mR + CIRCLE_SPACE;
            mCircleRectf = new RectF(mX - rer, mY - rer, mX + rer, mY + rer);
        }
    }
}
