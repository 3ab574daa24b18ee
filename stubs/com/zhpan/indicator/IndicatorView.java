// Stand-in for zhpan's IndicatorView (com.zhpan.indicator, not served): a row of page marks, the current one
// in the checked colour and, in the dash style, twice as wide.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a left-aligned row of rounded page marks, with the current one in the checked colour and,
 * in dash style, twice as wide; onMeasure and onDraw size each mark through the same markWidth.
 */
public class IndicatorView extends View {
    public static final int STYLE_CIRCLE = 0;
    public static final int STYLE_DASH = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageSize;
    private int current;
    private int style = STYLE_CIRCLE;
    private int slideMode;
    private int normalColor = Color.LTGRAY;
    private int checkedColor = Color.WHITE;
    private float gap;
    private float sliderSize;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        gap = 4 * density;
        sliderSize = 6 * density;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        if (current >= pageSize) current = 0;
        requestLayout();
        invalidate();
    }

    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    public void setIndicatorStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setSlideMode(int slideMode) {
        // Stored but never read here, unlike the library, whose slide modes set how the slider
        // moves between marks.
        this.slideMode = slideMode;
    }

    public void setSliderGap(float gap) {
        this.gap = gap;
        requestLayout();
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }

    private float markWidth(int index) {
        return style == STYLE_DASH && index == current ? sliderSize * 2 : sliderSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (int i = 0; i < pageSize; i++) width += markWidth(i) + (i > 0 ? gap : 0);
        setMeasuredDimension(resolveSize((int) Math.ceil(width), widthMeasureSpec),
                resolveSize((int) Math.ceil(sliderSize), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = 0;
        float radius = sliderSize / 2;
        for (int i = 0; i < pageSize; i++) {
            float w = markWidth(i);
            paint.setColor(i == current ? checkedColor : normalColor);
            canvas.drawRoundRect(x, 0, x + w, sliderSize, radius, radius, paint);
            x += w + gap;
        }
    }
}
