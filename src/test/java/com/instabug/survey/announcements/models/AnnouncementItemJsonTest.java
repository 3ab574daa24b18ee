/*
 * Feeds hand-written JSON arrays to the static c.a and inspects what comes back. One well-formed
 * item is cast back and its fields, its nested feature and its options list are read by position.
 * An array holding a bare string must raise JSONException.
 */
package com.instabug.survey.announcements.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementItemJsonTest {

    @Test
    public void parsesItemsWithFeaturesAndOptions() throws JSONException {
        ArrayList items = c.a(new JSONArray("[{\"id\":42,\"description\":\"New\",\"hide_images\":true,"
                + "\"features\":[{\"id\":7,\"title\":\"Dark mode\",\"icon_url\":\"https://x/i.png\"}],"
                + "\"options\":[\"Later\",\"Update\"]}]"));

        c item = (c) items.get(0);
        assertEquals(42L, item.d);
        assertTrue(item.h);
        e feature = (e) item.e.get(0);
        assertEquals(7L, feature.a);
        assertEquals("Dark mode", feature.b);
        // The feature JSON sets only id, title and icon_url, so the field read as c is expected to
        // stay null.
        assertNull(feature.c);
        assertEquals("https://x/i.png", feature.d);
        assertEquals("Update", item.f.get(1));
    }

    @Test(expected = JSONException.class)
    public void malformedItemThrows() throws JSONException {
        // The array's single element is a string, not an object, so the call is expected to throw.
        c.a(new JSONArray("[\"not an object\"]"));
    }
}
