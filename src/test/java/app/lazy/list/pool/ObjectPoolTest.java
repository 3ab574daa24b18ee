/*
 * Checks that two editor object pools hand released objects out again. A recycled Rect comes back
 * as the same instance with its bounds cleared. Recycling the head RecyclableMark returns every
 * mark obtained through it to the pool.
 */
package app.lazy.list.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Rect;
import java.util.HashSet;
import java.util.Set;
import ly.img.android.pesdk.backend.model.chunk.RectRecycler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The editor's object pools: released objects are handed out again, and a mark recycles its whole chain. */
@RunWith(RobolectricTestRunner.class)
public class ObjectPoolTest {

    @Test
    public void aRecycledRectComesBackEmpty() {
        // The bounds 1, 2, 3, 4 are non-empty, so the later check against new Rect() shows they
        // were cleared and not just kept.
        Rect rect = RectRecycler.obtainRect(1, 2, 3, 4);
        RectRecycler.recycle(rect);
        Rect again = RectRecycler.obtain();
        assertSame(rect, again);
        assertEquals(new Rect(), again);
    }

    @Test
    public void recyclingAMarkReleasesEverythingObtainedWithIt() {
        RecyclableMark head = RecyclableMark.POOL.acquire();
        RecyclableMark first = RecyclableMark.POOL.obtain(head);
        RecyclableMark second = RecyclableMark.POOL.obtain(head);
        // Each obtain(head) links the new mark behind the previous one, so head.last follows the
        // newest mark.
        assertSame(second, head.last);

        head.recycle2();

        assertNull(first.getOwner());
        // A set is used because only which marks come back is asserted, not their order; the check
        // holds only if these three are the next marks the pool hands out.
        Set<RecyclableMark> back = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            back.add(RecyclableMark.POOL.acquire());
        }
        assertEquals(Set.of(head, first, second), back);
    }
}
