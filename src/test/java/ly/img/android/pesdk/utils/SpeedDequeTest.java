package ly.img.android.pesdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The GL thread's work queue: first in, first out, and usable again once drained. */
public class SpeedDequeTest {

    @Test
    public void itemsComeOutInArrivalOrderAndTheDrainedQueueTakesMore() {
        SpeedDeque<String> queue = new SpeedDeque<>();
        queue.add("a");
        queue.add("b");
        queue.add("c");
        assertEquals("a", queue.pop());
        assertEquals("b", queue.pop());
        assertEquals("c", queue.pop());
        assertNull(queue.pop());

        queue.add("d");
        assertEquals("d", queue.pop());
        assertNull(queue.pop());
    }
}
