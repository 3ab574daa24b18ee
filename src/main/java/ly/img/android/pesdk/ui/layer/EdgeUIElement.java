/*
 * Draws one corner handle as an L-shaped stroke and turns it to fit its corner: the path runs from
 * (0, max size) up to the origin and across to (width, 0), and getRotation adds 0, 90, 270 or 180
 * degrees for TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT and BOTTOM_RIGHT. Both arms are fixed at 14 density
 * units by getMaxSize and getWidth, and setWidth and setHeight throw rather than resize. The
 * stroke colour comes from a theme colour resource that is resolved once, when the class loads,
 * into handleColor.
 */
package ly.img.android.pesdk.ui.layer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.TypedValue;

import app.audio.pcm.SnapUtilsKt;
import app.audio.pcm.TransformedVector;
import app.core.AppContext;
import app.ui.layer.SelectableElement;

import com.selrevel.R;

import kotlin.jvm.internal.Intrinsics;

import ly.img.android.pesdk.backend.layer.TransformUILayer;

import androidx.core.content.res.ResourcesCompat;

public final class EdgeUIElement extends SelectableElement {
    public static int handleColor;
    public final Path path;
    public final Type type;

    public enum Type {
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT
    }

    public EdgeUIElement(Type type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.path = new Path();
        this.pickable = true;
        // handleColor is copied into the paint per instance here, so assigning the static field
        // later only affects elements built afterwards.
        this.paint.setColor(handleColor);
        this.paint.setStyle(Paint.Style.STROKE);
        float f = density;
        float f2 = TransformUILayer.cornerInsetX;
        // Stroke width is 2 density units, e.g. 6 px at density 3.
        this.paint.setStrokeWidth(f * 2.0f);
        // At density 3 both getMaxSize and getWidth give 42, so the path runs (0, 42) to (0, 0) to
        // (42, 0), with the bend at the local origin.
        this.path.moveTo(0.0f, getMaxSize());
        this.path.lineTo(0.0f, 0.0f);
        this.path.lineTo(getWidth(), 0.0f);
    }

    @Override
    public float distanceTo(TransformedVector transformedVector) {
        Intrinsics.checkNotNullParameter(transformedVector, "vectorPos");
        // Loads the input's source position into a pooled vector configured with the inverse
        // matrix, then returns how far the resulting position is from (0, 0), the bend of the L;
        // the vector is released before returning.
        TransformedVector obtain = TransformedVector.Companion.acquire();
        obtain.setTransformation(getInverseMatrix(), 1.0d, 1.0d);
        obtain.setRawPositions(transformedVector.getSourcePositionXValue(), transformedVector.getSourcePositionYValue(), obtain.getSourceRotationValue());
        float distance = SnapUtilsKt.distance(0.0f, 0.0f, obtain.getSourcePositionXValue(), obtain.getSourcePositionYValue());
        TransformedVector.Companion.release(obtain);
        return distance;
    }

    @Override
    public float getMaxSize() {
        return density * 14.0f;
    }

    @Override
    public int getDefaultColor() {
        return this.paint.getColor();
    }

    @Override
    public float getRotation() {
        float rotation = this.rotation;
        int ordinal = this.type.ordinal();
        // Maps ordinal 0, 1, 2, 3 to 0, 90, 270, 180 degrees on top of the stored rotation;
        // BOTTOM_LEFT with a base rotation of 10 gives 280.
        return rotation + (ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? 180 : 270 : 90 : 0);
    }

    @Override
    public float getWidth() {
        return density * 14.0f;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public void setHeight(float f) {
        throw new RuntimeException("Set height is not supported, change EdgeUIElement.EDGE_HEIGHT_IN_DP instead.");
    }

    @Override
    public void setWidth(float f) {
        throw new RuntimeException("Set width is not supported, change EdgeUIElement.EDGE_WIDTH_IN_DP instead.");
    }

    static {
        // Runs when the class loads, so AppContext must already supply resources and a context;
        // the colour is resolved against the context's theme.
        Resources resources = AppContext.getResources();
        Context context = AppContext.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "IMGLY.getAppContext()");
        Resources.Theme theme = context.getTheme();
        handleColor = ResourcesCompat.getColor(resources, R.color.imgly_sprite_handle_thumb_color, theme);
    }
}
