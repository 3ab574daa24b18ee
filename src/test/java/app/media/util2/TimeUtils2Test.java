/*
 * Maps a crop MultiRect into a 100x50 source with TimeUtils2.mapToRotatedSource. A 90° turn and a
 * −180° turn are checked by their resulting bounds. A 45° angle must throw IllegalStateException.
 */
package app.media.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.RectF;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mapping a crop rect into a rotated source: quarter turns swap the sides, other angles are refused. */
@RunWith(RobolectricTestRunner.class)
public class TimeUtils2Test {

    @Test
    public void aQuarterTurnMapsTheLeftHalfOntoTheTopHalf() {
        // The rect is the 50x50 square in the left half of the 100-wide source.
        MultiRect rect = MultiRect.obtainFromFloats(0, 0, 50, 50);
        TimeUtils2.mapToRotatedSource(rect, 100, 50, 90);
        // The 0.01 tolerance absorbs float error from the rotation; the square keeps its bounds 0,
        // 0, 50, 50.
        assertEquals(0f, rect.left, 0.01f);
        assertEquals(0f, rect.top, 0.01f);
        assertEquals(50f, rect.right, 0.01f);
        assertEquals(50f, rect.bottom, 0.01f);
        // The rect came from the pool, so it is handed back after the checks.
        rect.recycle2();
    }

    @Test
    public void aHalfTurnKeepsTheSidesAndMirrorsThePosition() {
        MultiRect rect = MultiRect.obtainFromFloats(0, 0, 50, 50);
        // A negative half turn mirrors the square across the 100-wide source: left 0 becomes 100 −
        // 50 = 50, and right 50 becomes 100 − 0 = 100.
        TimeUtils2.mapToRotatedSource(rect, 100, 50, -180);
        assertEquals(new RectF(50, 0, 100, 50), roundedCopy(rect));
        rect.recycle2();
    }

    @Test
    public void otherAnglesAreRefused() {
        MultiRect rect = MultiRect.obtainFromFloats(0, 0, 50, 50);
        assertThrows(IllegalStateException.class, () -> TimeUtils2.mapToRotatedSource(rect, 100, 50, 45));
    }

    private static RectF roundedCopy(RectF rect) {
        // RectF equality compares floats exactly, so the bounds are rounded first to absorb
        // rotation error.
        return new RectF(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }
}
