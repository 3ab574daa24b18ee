/*
 * Checks that dates compare and hash at whole-second precision: 999 ms apart they are equal with
 * equal hashes, and 1000 ms apart they differ.
 */
package ly.img.android.serializer._3.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** The serialized date keeps whole seconds only, so dates less than a second apart are equal. */
public class IMGLYJsonDateTest {

    @Test
    public void datesEqualWithinOneSecond() {
        IMGLYJsonDate date = new IMGLYJsonDate();
        date.setTime(1577934245000L);
        IMGLYJsonDate near = new IMGLYJsonDate();
        // The base time is a whole second, so adding 999 ms stays inside the same second and
        // adding 1000 ms reaches the next one.
        near.setTime(date.getTime() + 999);
        assertEquals(date, near);
        near.setTime(date.getTime() + 1000);
        assertNotEquals(date, near);
    }

    @Test
    public void equalDatesHashAlike() {
        IMGLYJsonDate date = new IMGLYJsonDate();
        date.setTime(1577934245000L);
        IMGLYJsonDate near = new IMGLYJsonDate();
        near.setTime(date.getTime() + 999);
        assertEquals(date.hashCode(), near.hashCode());
    }
}
