/*
 * A pickable thumb element that draws one bitmap, loaded from a drawable resource, and reports how
 * far a touch lies from its anchor. The alignment decides where scaledOffset places the anchor
 * within the bitmap: centred for CENTER and bottom-centre for BOTTOM. Width and height come from
 * the bitmap once, in the constructor, and onDraw uses the same bitmap size for its destination
 * rectangle, so the drawn image and the element's size stay in step.
 */
package ly.img.android.pesdk.ui.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.audio.pcm.BitmapUtils;
import app.audio.pcm.SnapUtilsKt;
import app.audio.pcm.TransformedVector;
import app.core.AppContext;
import app.ui.layer.SelectableElement;

import kotlin.jvm.internal.Intrinsics;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;

public final class ArrowThumbUIElement extends SelectableElement {
    public final THUMB_ALIGNMENT alignment;
    public final Bitmap thumbBitmap;

    public enum THUMB_ALIGNMENT {
        CENTER,
        BOTTOM
    }

    public ArrowThumbUIElement(THUMB_ALIGNMENT thumb_alignment, int thumbDrawableId) {
        Intrinsics.checkNotNullParameter(thumb_alignment, "type");
        this.alignment = thumb_alignment;
        this.thumbBitmap = BitmapUtils.loadBitmap(AppContext.getResources(), thumbDrawableId);
        // CENTER (ordinal 0) sets scaledOffset to (0.5, 0.5) and BOTTOM (ordinal 1) sets it to
        // (0.5, 1.0); any other ordinal would leave scaledOffset unchanged.
        int ordinal = thumb_alignment.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                float[] scaledOffset = this.scaledOffset;
                scaledOffset[0] = 0.5f;
                scaledOffset[1] = 1.0f;
            }
        } else {
            float[] scaledOffset = this.scaledOffset;
            scaledOffset[0] = 0.5f;
            scaledOffset[1] = 0.5f;
        }
        Bitmap bitmap = this.thumbBitmap;
        Intrinsics.checkNotNullExpressionValue(bitmap, "paddingThumpBitmap");
        // The element size is copied from the bitmap here and is not re-read later, so a 48 x 64
        // bitmap gives width 48 and height 64.
        this.width = bitmap.getWidth();
        Bitmap bitmap2 = this.thumbBitmap;
        Intrinsics.checkNotNullExpressionValue(bitmap2, "paddingThumpBitmap");
        this.height = bitmap2.getHeight();
        this.pickable = true;
    }

    @Override
    public float distanceTo(TransformedVector transformedVector) {
        Intrinsics.checkNotNullParameter(transformedVector, "vectorPos");
        // Borrows a pooled vector, sets it up with the inverse matrix and the input's source
        // position, and returns the distance of the resulting source position from (0, 0); the
        // vector goes back to the pool before returning.
        TransformedVector obtain = TransformedVector.Companion.obtain();
        TransformedVector.setSourceRadius$default(obtain, getInverseMatrix(), 0.0d, 0.0d, 6, null);
        TransformedVector.setPositions$default(obtain, transformedVector.getSourcePositionX(), transformedVector.getSourcePositionY(), 0.0f, 0.0f, 12, null);
        float distance = SnapUtilsKt.distance(0.0f, 0.0f, obtain.getSourcePositionX(), obtain.getSourcePositionY());
        TransformedVector.Companion.release(obtain);
        return distance;
    }

    @Override
    public int getDefaultColor() {
        // As an Android colour int, -1 is 0xFFFFFFFF, opaque white.
        return -1;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Bitmap bitmap = this.thumbBitmap;
        Intrinsics.checkNotNullExpressionValue(bitmap, "paddingThumpBitmap");
        int width = bitmap.getWidth();
        Bitmap bitmap2 = this.thumbBitmap;
        Intrinsics.checkNotNullExpressionValue(bitmap2, "paddingThumpBitmap");
        // The destination spans (0, 0) to the bitmap's own width and height, and the null source
        // rectangle takes the whole bitmap, so it draws unscaled at the local origin; the pooled
        // rectangle is recycled right after the draw.
        MultiRect obtainFromInts = MultiRect.obtainFromInts(0, 0, width, bitmap2.getHeight());
        Intrinsics.checkNotNullExpressionValue(obtainFromInts, "MultiRect.obtain(0,0, pa\u2026addingThumpBitmap.height)");
        canvas.drawBitmap(this.thumbBitmap, null, obtainFromInts, this.paint);
        obtainFromInts.recycle();
    }
}
