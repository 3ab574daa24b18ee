/*
 * Exercises WeakSet through add, remove, nextFrom and its iterator, always passing true as the
 * flag. It reads the refs array to check that a freed slot is reused rather than the array
 * growing.
 */
package app.audio.pcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The event sets' weak membership: by identity, once per item, freed slots reused. */
public class WeakSetTest {

    @Test
    public void anItemPresentBehindAFreedSlotIsNotAddedTwice() {
        WeakSet<Object> set = new WeakSet<>();
        Object first = new Object();
        Object second = new Object();
        set.add(first, true);
        set.add(second, true);
        // Frees the first slot while second stays in the slot after it.
        assertTrue(set.remove(first, true));

        // Re-adding second must find it past the freed slot instead of filling that slot; one
        // remove then empties the set, so no second copy exists.
        set.add(second, true);
        assertTrue(set.remove(second, true));
        assertNull(set.nextFrom(0));
        assertFalse(set.remove(second, true));
    }

    @Test
    public void aFreedSlotTakesTheNextNewItem() {
        WeakSet<Object> set = new WeakSet<>();
        Object first = new Object();
        Object second = new Object();
        set.add(first, true);
        set.remove(first, true);

        set.add(second, true);
        assertSame(second, set.nextFrom(0));
        // A length of 1 shows second took first's freed slot rather than the array growing.
        assertEquals(1, set.refs.length);
    }

    @Test
    public void iterationVisitsEachLiveMemberOnceAndSkipsFreedSlots() {
        WeakSet<Object> set = new WeakSet<>();
        Object first = new Object();
        Object second = new Object();
        Object third = new Object();
        set.add(first, true);
        set.add(second, true);
        set.add(third, true);
        // A duplicate add is ignored: iteration yields second once, then third, in slot order.
        set.add(second, true);
        set.remove(first, true);

        List<Object> seen = new ArrayList<>();
        for (Object item : set) {
            seen.add(item);
        }
        assertEquals(Arrays.asList(second, third), seen);
    }
}
