package com.instabug.library.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A toolbar icon drawn with lines: a back arrow or a cross. The arrow points the other way when
 * rtlEnabled is set.
 */
public class MaterialMenuDrawable extends Drawable {

    public enum IconState {
        ARROW,
        X
    }

    public enum Stroke {
        THIN(2),
        REGULAR(3),
        EXTRA_THIN(1);

        public final int dp;

        Stroke(int dp) {
            this.dp = dp;
        }
    }

    private static final int SIZE_DP = 24;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int size;
    public IconState iconState = IconState.ARROW;
    public boolean rtlEnabled;

    public MaterialMenuDrawable(Context context, int color, Stroke stroke) {
        float density = context.getResources().getDisplayMetrics().density;
        size = (int) (SIZE_DP * density);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(stroke.dp * density);
    }

    public void setIconState(IconState state) {
        iconState = state;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float left = bounds.left + bounds.width() * 0.2f;
        float right = bounds.right - bounds.width() * 0.2f;
        float top = bounds.top + bounds.height() * 0.2f;
        float bottom = bounds.bottom - bounds.height() * 0.2f;
        float middle = bounds.exactCenterY();
        canvas.save();
        if (rtlEnabled) {
            canvas.scale(-1f, 1f, bounds.exactCenterX(), middle);
        }
        if (iconState == IconState.X) {
            canvas.drawLine(left, top, right, bottom, paint);
            canvas.drawLine(left, bottom, right, top, paint);
        } else {
            canvas.drawLine(left, middle, right, middle, paint);
            canvas.drawLine(left, middle, (left + right) / 2f, top, paint);
            canvas.drawLine(left, middle, (left + right) / 2f, bottom, paint);
        }
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
