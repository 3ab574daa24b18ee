/*
 * A straight handle line drawn from its local origin along the x axis for its width, with a stroke
 * thickness given in density units. applyThickness turns two end points into position, width
 * (their distance) and rotation (their angle), and shifts the line vertically according to a
 * ThicknessDirection. distanceTo accepts touches within a horizontal span padded to at least 20
 * density units and measures how far they fall outside a vertical band of height getMaxSize. color
 * may be changed for drawing while defaultColor keeps the colour given at construction.
 */
package ly.img.android.pesdk.ui.layer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

import app.audio.pcm.SnapUtilsKt;
import app.audio.pcm.TransformedVector;
import app.core.AppContext;
import app.ui.layer.SelectableElement;

import com.selrevel.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import ly.img.android.pesdk.backend.layer.TransformUILayer;

import androidx.core.content.res.ResourcesCompat;

public final class LineUIElement extends SelectableElement {
    public int color;
    public final int defaultColor;

    public enum ThicknessDirection {
        TOP,
        CENTER,
        BOTTOM
    }

    public LineUIElement(int color, float thickness) {
        this.color = color;
        this.defaultColor = color;
        float[] scaledOffset = getScaledOffset();
        scaledOffset[0] = 0.0f;
        scaledOffset[1] = 0.0f;
        // Height and stroke width both become thickness times density, e.g. thickness 2 at density
        // 3 gives 6 px.
        this.height = density * thickness;
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(thickness * density);
    }

    @Override
    public float distanceTo(TransformedVector transformedVector) {
        Intrinsics.checkNotNullParameter(transformedVector, "vectorPos");
        TransformedVector obtain = TransformedVector.Companion.acquire();
        obtain.setTransformation(getInverseMatrix(), 1.0d, 1.0d);
        obtain.setRawPositions(transformedVector.getSourcePositionXValue(), transformedVector.getSourcePositionYValue(), obtain.getSourceRotationValue());
        // max is the padding needed to stretch a short line to 20 density units; at density 2 a
        // width of 30 gives max 10 and an accepted x range of -10 to 40, while a width of 50 gives
        // max 0 and a range of 0 to 50.
        float max = Math.max((density * 20.0f) - super.getWidth(), 0.0f);
        float width = max + super.getWidth();
        float sourcePositionX = obtain.getSourcePositionXValue();
        // Outside the x range the result is Float.MAX_VALUE, which no real distance can beat;
        // inside, y from 0 to getMaxSize scores 0 and beyond that the overshoot counts, so with
        // getMaxSize 6 a y of 9 scores |3 - 9| - 3 = 3.
        float max2 = (sourcePositionX >= -max && sourcePositionX <= width) ? Math.max(Math.abs((getMaxSize() / 2.0f) - obtain.getSourcePositionYValue()) - (getMaxSize() / 2.0f), 0.0f) : Float.MAX_VALUE;
        TransformedVector.Companion.release(obtain);
        return max2;
    }

    /**
     * (startX, startY) is the start point and (endX, endY) the end point. The line's length becomes the width,
     * and its angle becomes the rotation.
     */
    public final void applyThickness(float startX, float startY, float endX, float endY, ThicknessDirection thicknessDirection) {
        float yShift;
        float offsetFraction;
        Intrinsics.checkNotNullParameter(thicknessDirection, "type");
        position[0] = startX;
        // invalidate runs after only x has been written; setY and the writes to width and rotation
        // follow.
        invalidate();
        int ordinal = thicknessDirection.ordinal();
        // TOP adds nothing to startY, CENTER adds half of getMaxSize and BOTTOM adds all of it, so
        // with getMaxSize 6 and startY 100 the y becomes 100, 103 or 106.
        if (ordinal == 0) {
            yShift = 0.0f;
        } else if (ordinal == 1) {
            yShift = getMaxSize() / 2.0f;
        } else if (ordinal == 2) {
            yShift = getMaxSize();
        } else {
            // Reachable only if ThicknessDirection gains a constant with no branch here; the same
            // holds for the second switch below.
            throw new NoWhenBranchMatchedException();
        }
        setY(yShift + startY);
        float[] scaledOffset = getScaledOffset();
        int ordinal2 = thicknessDirection.ordinal();
        if (ordinal2 == 0) {
            offsetFraction = 0.0f;
        } else if (ordinal2 == 1) {
            offsetFraction = 0.5f;
        } else if (ordinal2 == 2) {
            offsetFraction = 1.0f;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // The vertical anchor fraction follows the same direction: 0 for TOP, 0.5 for CENTER, 1
        // for BOTTOM.
        scaledOffset[1] = offsetFraction;
        width = SnapUtilsKt.distance(startX, startY, endX, endY);
        // From (0, 0) to (0, 10), atan2(-10, 0) is -90 degrees, so rotation is 90 and width is 10.
        rotation = ((float) Math.toDegrees(Math.atan2(startY - endY, startX - endX))) + 180.0f;
    }

    @Override
    public int getDefaultColor() {
        return this.defaultColor;
    }

    @Override
    public float getWidth() {
        return super.getWidth();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // The paint colour is reset from color on each draw, so writes to the public field show on
        // the next draw.
        this.paint.setColor(this.color);
        canvas.drawLine(0.0f, 0.0f, super.getWidth(), 0.0f, this.paint);
    }

    @Override
    public void setWidth(float width) {
        this.width = width;
    }

    public LineUIElement() {
        // Mask 3 sets both bits, so the 0 colour and 0 thickness passed here are replaced by the
        // defaults.
        this(0, 0.0f, 3);
    }

    // Bit 1 of the mask selects the default color, bit 2 the default thickness.
    public LineUIElement(int color, float thickness, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? defaultLineColor() : color, (defaultsMask & 2) != 0 ? defaultThickness() : thickness);
    }

    private static int defaultLineColor() {
        Resources resources = AppContext.getResources();
        Context context = AppContext.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "PESDK.getAppContext()");
        Resources.Theme theme = context.getTheme();
        return ResourcesCompat.getColor(resources, R.color.imgly_sprite_handle_line_color, theme);
    }

    private static float defaultThickness() {
        float f2 = TransformUILayer.cornerInsetX;
        // Returns 2 density units in every case.
        return 2.0f;
    }
}
