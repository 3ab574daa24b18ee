/*
 * Runs one Robolectric test against DeviceInfo's static accessors: ContextProvider2 gets the test
 * application first, then two uuid reads must agree, and a read after clear() must be non-null and
 * differ from the first.
 */
package com.instabug.library.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ContextProvider2;

/** The SDK's anonymous user: one uuid per device until clear() starts a new user. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void theUuidIsKeptUntilClearedThenANewOneIsMade() {
        ContextProvider2.init(ApplicationProvider.getApplicationContext());

        String uuid = DeviceInfo.getUuid();
        assertNotNull(uuid);
        // A second read with the same value shows the uuid is kept between calls.
        assertEquals(uuid, DeviceInfo.getUuid());

        DeviceInfo.clear();
        String next = DeviceInfo.getUuid();
        assertNotNull(next);
        assertNotEquals(uuid, next);
    }
}
