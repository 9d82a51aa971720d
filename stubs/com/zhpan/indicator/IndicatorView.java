/*
 * Stand-in for the zhpan ViewPager indicator (com.zhpan.indicator), which no registry serves: a row
 * of sliders, one per page of the ViewPager2 it follows, the current page's slider in the checked
 * colour. Written from this project's callers, with only the members they use.
 */
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor = 0xFFCCCCCC;
    private int checkedColor = 0xFF00C0D3;
    private float sliderWidth = 16f;
    private float sliderHeight = 6f;
    /**
     * slideMode and indicatorStyle are stored but never read, so this stub always draws rounded
     * bars and switches colour at once, while the library draws circles, dashes or rounded rects
     * by style and animates the move by mode.
     */
    private int slideMode;
    private int indicatorStyle;
    private int pageSize;
    private int currentPosition;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        return this;
    }

    public IndicatorView setSliderWidth(float sliderWidth) {
        this.sliderWidth = sliderWidth;
        return this;
    }

    public IndicatorView setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
        return this;
    }

    public IndicatorView setSlideMode(int slideMode) {
        this.slideMode = slideMode;
        return this;
    }

    public IndicatorView setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        return this;
    }

    public void setupWithViewPager(ViewPager2 viewPager) {
        pageSize = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getItemCount();
        currentPosition = viewPager.getCurrentItem();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                invalidate();
            }
        });
        setVisibility(pageSize > 1 ? VISIBLE : INVISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = sliderWidth / 2;
        float total = pageSize * sliderWidth + (pageSize - 1) * gap;
        float left = (getWidth() - total) / 2;
        float top = (getHeight() - sliderHeight) / 2;
        for (int i = 0; i < pageSize; i++) {
            paint.setColor(i == currentPosition ? checkedColor : normalColor);
            RectF slider = new RectF(left, top, left + sliderWidth, top + sliderHeight);
            canvas.drawRoundRect(slider, sliderHeight / 2, sliderHeight / 2, paint);
            left += sliderWidth + gap;
        }
    }
}
