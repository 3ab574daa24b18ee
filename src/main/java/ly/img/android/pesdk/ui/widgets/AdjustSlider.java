/*
 * Horizontal ruler slider drawn behind a TextView label that shows the current value. Ticks sit
 * one per unit, tickScale * density pixels apart, placed so that the current value falls at the
 * view's center. Dragging sideways changes the value; updateValue clamps it to [min, max],
 * relabels and redraws. When asked to notify, updateValue treats the listener as a
 * TransformToolPanel and passes it the value, negated when panel.a.H0() is true. viewRect, the
 * label box and the fade gradient are only set once onSizeChanged has run.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.selrevel.R;

import app.audio.pcm.FragmentViewTracker;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.ui.panels.TransformToolPanel;

public class AdjustSlider extends TextView {
    public Paint tickPaint;
    public Paint textMaskPaint;
    public Paint fadePaint;
    public RectF viewRect = new RectF();

    public float value = 0f;
    public ChangeListener changeListener;
    public float density = 1f;
    /**
     * Static, so each new slider's constructor overwrites the one value shared by all instances.
     */
    public static int iconColor = 0xFFFFFFFF & 0x99FFFFFF;
    public static float tickScale = 2f * 5f;
    public RectF textRect = new RectF();
    public LinearGradient fadeGradient;
    public float max = 360f;
    public float min = -360f;
    public float startValue = 0f;

    public AdjustSlider(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray ta = context.obtainStyledAttributes(0, new int[]{R.attr.imgly_icon_color});
        iconColor = ta.getColor(0, 0xffFFFFFF);
        ta.recycle();

        this.tickPaint = new Paint();
        tickPaint.setStyle(Paint.Style.FILL);
        tickPaint.setColor(iconColor);
        tickPaint.setStrokeWidth(density * 2f);

        textMaskPaint = new Paint();
        textMaskPaint.setColor(0x0);
        // DST_IN with a fully transparent color multiplies what is already drawn by zero alpha, so
        // drawing textRect with it erases the ticks under the label.
        textMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        fadePaint = new Paint();
        fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        density = getResources().getDisplayMetrics().density;

        setGravity(Gravity.CENTER);
        updateLabel();
    }

    public void updateValue(float newValue, boolean callCallback) {
        // With the default limits, 400 becomes 360 and -500 becomes -360; if min ever exceeds max,
        // min wins.
        value = Math.max(Math.min(newValue, max), min);
        updateLabel();
        invalidate();
        if (callCallback && changeListener != null) {
            // the listener is the transform tool panel
            TransformToolPanel panel = (TransformToolPanel) changeListener;
            boolean inverted = panel.a.H0();
            panel.a.S0(inverted ? -value : value);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Ticks, fade and text mask go into an offscreen layer, so the DST_IN passes alter only
        // the ticks and not what lies under the view.
        canvas.saveLayer(viewRect, null, Canvas.ALL_SAVE_FLAG);
        float centerY = viewRect.centerY();

        float width = viewRect.width();
        float currentValue = value;

        float sticksWidth = tickScale * density;
        int radius = 1 + 1;
        MultiRect tickRect = MultiRect.p0(0f, 0f, radius * density, radius * density);



        // p is half the visible range in units. In a 400 px view at density 2, ticks are 20 px
        // apart and p is 10; for value 3.5 the loop covers ticks -7 to 13, tick 0 lands at x = 6.5
        // * 20 = 130, and the value itself at 200, the center.
        float p = (width / sticksWidth / 2f);
        float start = currentValue - p;

        int endI = (int) Math.ceil(currentValue + p);
        for (int i = (int) Math.floor(start); i < endI; i++) {
            // Ticks outside [min, max] are skipped, so the ruler ends at its limits.
            if (i < min || i > max) {
                continue;
            }

            float x = (i - start) * tickScale * density;

            // The zero tick is a taller bar, 6 * density high instead of 2 * density.
            if (i == 0) {
                int half = 3;
                MultiRect biggerRect = MultiRect.p0(x, centerY - half * density, x + radius * density, centerY + half * density);

                canvas.drawRect(biggerRect, tickPaint);

                biggerRect.d();
            } else {
                tickRect.offsetTo(x, centerY - radius / 2f * density);
                canvas.drawRect(tickRect, tickPaint);
            }
        }
        tickRect.d();
        // DST_IN with the horizontal gradient keeps ticks fully visible at the center and fades
        // them to nothing at both edges.
        canvas.drawRect(viewRect, fadePaint);

        canvas.drawRect(textRect, textMaskPaint);
        canvas.restore();
        super.dispatchDraw(canvas);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        FragmentViewTracker trackableTouch = FragmentViewTracker.obtain(event);
        // When needsRefresh is set, the current value becomes the base that later moves are
        // measured from.
        if (trackableTouch.needsRefresh) {
            startValue = value;

        } else {
            FragmentViewTracker.TransformDiff state = trackableTouch.getState();
            float diff = state.xDiff;
            // Dragging right lowers the value by one unit per tick spacing: at density 2, a 40 px
            // drag to the right takes 5 to 3. The return below consumes every event.
            updateValue(startValue - diff / tickScale / density, true);
            state.recycle2();

        }
        trackableTouch.recycle2();
        return true;
    }

    public void updateLabel() {
        int digit = 10;
        // Keeps one decimal by truncating toward zero: 12.37 gives 123 and the text 12.3, 5 gives
        // 5.0, and -0.05 gives 0.0.
        float rounded = Math.round((int) (value * digit));
        String string = rounded % digit == 0 ? "" + (rounded / digit) : "" + (rounded / digit);
        setText(string);
        float charTotal = getPaint().measureText(string);

        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        float charHeight = fontMetrics.bottom - fontMetrics.top;
        // textRect is the label's box centered in viewRect; until onSizeChanged sets viewRect it
        // sits around the origin.
        textRect.set(viewRect.centerX() - charTotal / 2f, viewRect.centerY() - charHeight / 2f, viewRect.centerX() + charTotal / 2f, viewRect.centerY() + charHeight / 2f);
    }

    public float getMax() {
        return max;
    }

    public interface ChangeListener {

    }

    public float getMin() {
        return min;
    }

    public float getValue() {
        return value;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewRect.set(0, 0, w, h);
        updateLabel();
        // Under DST_IN only the gradient's alpha matters: 0 at both ends and 1 at the middle.
        fadeGradient = new LinearGradient(0f, 0f, w, 0f,
                new int[]{0x00000000, 0xff000000, 0x00000000},
                new float[]{0f, 0.5f, 1f},
                Shader.TileMode.CLAMP);
        fadePaint.setShader(fadeGradient);
        invalidate();
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setMax(float max) {
        // The current value is not re-clamped here; the new limit applies on the next updateValue.
        this.max = max;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public void setValue(float value) {
        updateValue(value, false);
    }
}
