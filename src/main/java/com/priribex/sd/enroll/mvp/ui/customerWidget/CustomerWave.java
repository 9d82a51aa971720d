/*
 * Draws a filled band from the left edge across progress percent of the view's width, with a right
 * edge shaped as a sine wave that slides vertically. A ValueAnimator loops phase from 0 to 1 every
 * second and invalidates on each frame. setProgress clamps and stores the percentage, and onDraw
 * reads both values to rebuild the path. The animation starts in the constructor and stops when
 * the view is detached or stopAnimation is called.
 */
package com.priribex.sd.enroll.mvp.ui.customerWidget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.priribex.sd.enroll.R;

/**
 * A page's loading progress: a band as wide as the progress, with a moving wave on its edge.
 */
public class CustomerWave extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private int progress;
    private float phase;

    public CustomerWave(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.colorPrimary));
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setProgress(int progress) {
        // Clamps the value to 0..100, so 150 draws a full-width band and -5 draws nothing.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void stopAnimation() {
        animator.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a width of 400 at progress 25 gives right = 100; dividing by 100f keeps any
        // fractional pixel.
        float right = getWidth() * progress / 100f;
        float height = getHeight();
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(right, 0);
        // Steps down in 2-pixel rows, swinging x around right by up to a quarter of the height.
        // One sine period spans the full height and is shifted by phase, so as phase runs from 0
        // to 1 the wave moves by one whole period each second.
        for (float y = 0; y <= height; y += 2) {
            path.lineTo(right + (float) Math.sin((y / height + phase) * 2 * Math.PI) * height / 4, y);
        }
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, paint);
    }
}
