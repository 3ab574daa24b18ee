/*
 * A touchable hue strip: a horizontal gradient through the hue circle fills the view, and a
 * vertical marker line shows the hue of the selected color. Each touch event, every move included,
 * maps the finger's x to a hue, stores the fully saturated, full-value color, redraws and notifies
 * the listener. setSelectedColor moves the marker without notifying.
 */
package ly.img.android.pesdk.ui.widgets.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour picker strip: the hues from left to right; touching it picks the hue under the finger
 * (full saturation and value) and tells the listener.
 */
public class ColorPickerView extends View {

    /** Told about each colour the user picks. */
    public interface OnColorPickerSelectionListener {
        void onColorPickerSelection(int selectedColor);
    }

    /**
     * Red sits at both ends so the gradient closes the hue circle; with null positions the seven
     * colors are spaced evenly, one every sixth of the width.
     */
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorPickerSelectionListener listener;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setColor(Color.WHITE);
        markerPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setListener(OnColorPickerSelectionListener listener) {
        this.listener = listener;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt on each size change because the gradient spans the view's width; the end is kept
        // at least 1 so the gradient never has zero length.
        paint.setShader(new LinearGradient(0, 0, Math.max(w, 1), 0, HUES, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        float[] hsv = new float[3];
        Color.colorToHSV(selectedColor, hsv);
        // Hue runs 0 to 360 across the width, e.g. green (hue 120) on a 300 px strip puts the
        // marker at x 100. White, black and greys have hue 0 and are marked at the left edge.
        float x = hsv[0] / 360f * getWidth();
        canvas.drawLine(x, 0, x, getHeight(), markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The x is clamped to 0..1 of the width, so drags past either edge pick the end hue; the
        // divisor is at least 1 so a zero-width view does not divide by zero.
        float fraction = Math.max(0f, Math.min(1f, event.getX() / Math.max(getWidth(), 1)));
        // E.g. a touch at x 150 on a 300 px strip gives fraction 0.5, hue 180, which is cyan.
        selectedColor = Color.HSVToColor(new float[]{fraction * 360f, 1f, 1f});
        invalidate();
        if (listener != null) {
            listener.onColorPickerSelection(selectedColor);
        }
        return true;
    }
}
