package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The tool panels' value slider: a horizontal track from min to max, moved in a number of steps,
 * with an optional snap value the thumb sticks to when dragged close to it. The listener hears
 * every change and the value when the finger lifts.
 */
public class SeekSlider extends View {

    public interface OnSeekBarChangeListener {
        void onProgressChanged(SeekSlider slider, float value);

        void onStopTrackingTouch(SeekSlider slider, float value);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private float min = 0f;
    private float max = 1f;
    private int steps = 100;
    private float value = 0f;
    private float neutralStartPoint = Float.NaN;
    private float snapValue = Float.NaN;
    private OnSeekBarChangeListener listener;
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Names a value for the label over the thumb; null (or a null name) shows no label. */
    private kotlin.jvm.functions.Function1<? super Float, String> valueLabel;

    public SeekSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.GRAY);
        trackPaint.setStrokeWidth(2 * density);
        valuePaint.setColor(Color.WHITE);
        valuePaint.setStrokeWidth(2 * density);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(12 * density);
    }

    public kotlin.jvm.functions.Function1<? super Float, String> getValueLabel() {
        return valueLabel;
    }

    public void setValueLabel(kotlin.jvm.functions.Function1<? super Float, String> valueLabel) {
        this.valueLabel = valueLabel;
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
        invalidate();
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public void setSteps(int steps) {
        this.steps = Math.max(1, steps);
    }

    /** A value the thumb snaps to when dragged within two steps of it; null snaps to nothing. */
    public void setSnapValue(Float snapValue) {
        this.snapValue = snapValue == null ? Float.NaN : snapValue;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = Math.max(Math.min(min, max), Math.min(Math.max(min, max), value));
        invalidate();
    }

    /** The value the filled part of the track starts from (a filter's neutral intensity); unset, it starts at min. */
    public float getNeutralStartPoint() {
        return neutralStartPoint;
    }

    public void setNeutralStartPoint(float neutralStartPoint) {
        this.neutralStartPoint = neutralStartPoint;
        invalidate();
    }

    /** Where the value sits between min (0) and max (1). */
    public float getPercentageProgress() {
        return fraction();
    }

    /** Puts the value at [progress] of the way from min to max. */
    public void setPercentageProgress(float progress) {
        setValue(min + progress * (max - min));
    }

    private float fraction() {
        return fractionOf(value);
    }

    private float fractionOf(float v) {
        return max == min ? 0f : (v - min) / (max - min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = 16 * density;
        float y = getHeight() / 2f;
        float width = getWidth() - 2 * pad;
        canvas.drawLine(pad, y, pad + width, y, trackPaint);
        float x = pad + width * fraction();
        float start = Float.isNaN(neutralStartPoint) ? pad : pad + width * Math.max(0f, Math.min(1f, fractionOf(neutralStartPoint)));
        canvas.drawLine(start, y, x, y, valuePaint);
        canvas.drawCircle(x, y, 8 * density, valuePaint);
        String label = valueLabel != null ? valueLabel.invoke(value) : null;
        if (label != null) {
            canvas.drawText(label, x, y - 12 * density, labelPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pad = 16 * density;
        float width = Math.max(getWidth() - 2 * pad, 1f);
        float fraction = Math.max(0f, Math.min(1f, (event.getX() - pad) / width));
        float stepped = Math.round(fraction * steps) / (float) steps;
        float newValue = min + stepped * (max - min);
        if (!Float.isNaN(snapValue) && Math.abs(newValue - snapValue) <= 2 * Math.abs(max - min) / steps) {
            newValue = snapValue;
        }
        setValue(newValue);
        if (listener != null) {
            listener.onProgressChanged(this, value);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                listener.onStopTrackingTouch(this, value);
            }
        }
        return true;
    }
}
