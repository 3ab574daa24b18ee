/*
 * Checks MultiRect's fitting helpers and how it reapplies its aspect ratio and minimum size. Each
 * rect is copied into a plain RectF before comparing, because RectF.equals also requires the same
 * class.
 */
package ly.img.android.pesdk.backend.model.chunk;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The editor's crop rect: fitting a source into a frame, and the constraints reapplied on each change. */
@RunWith(RobolectricTestRunner.class)
public class MultiRectTest {

    @Test
    public void fitsInsideOrCoversTheDestination() {
        MultiRect inside = MultiRect.obtainFitRect(200, 100, 100, 100);
        // Fitting 200 by 100 inside 100 by 100 scales by 0.5 to 100 by 50, centred vertically: top
        // 25, bottom 75.
        assertEquals(new RectF(0, 25, 100, 75), new RectF(inside));

        MultiRect cover = MultiRect.fitInto(MultiRect.obtain(), 200, 100, 100, 100, false);
        // Covering keeps scale 1 and centres the 200 width on the 100 wide frame, so the left edge
        // is -50.
        assertEquals(new RectF(-50, 0, 150, 100), new RectF(cover));
        inside.recycle2();
        cover.recycle2();
    }

    @Test
    public void aFixedRatioIsKeptInsideTheLimit() {
        MultiRect rect = MultiRect.obtainFromFloats(0, 0, 400, 200);
        rect.aspectRatio = 2.0;
        rect.setLimitRect(new RectF(0, 0, 300, 300));
        // 400 by 200 is cut to the 300 limit in width, and the ratio of 2 gives 300 / 2 = 150 in
        // height.
        assertEquals(300f, rect.width(), 0.001f);
        assertEquals(150f, rect.height(), 0.001f);
        rect.recycle2();
    }

    @Test
    public void theMinimumSizeGrowsAFreeRectAroundItsCenter() {
        MultiRect rect = MultiRect.obtainFromFloats(40, 40, 60, 60);
        rect.setMinSize(40);
        // A 20 by 20 rect centred on (50, 50) grows to 40 by 40 around the same centre.
        assertEquals(new RectF(30, 30, 70, 70), new RectF(rect));
        rect.recycle2();
    }
}
