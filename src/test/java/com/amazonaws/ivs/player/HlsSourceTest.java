/*
 * handleLoad and handleError must not call the listener directly but post to the main-looper
 * Handler. Nothing arrives until the looper is idled; then the source itself and a LoadError
 * arrive in the order the calls were made.
 */
package com.amazonaws.ivs.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** An HLS source reports its load and load errors to its listener on the handler's thread. */
@RunWith(RobolectricTestRunner.class)
public class HlsSourceTest {

    @Test
    public void loadAndErrorReachTheListener() {
        List<Object> events = new ArrayList<>();
        HlsSource source = new HlsSource(new Handler(Looper.getMainLooper()), new Source.Listener() {
            @Override
            public void onLoad(Source loaded) {
                events.add(loaded);
            }

            @Override
            public void onError(LoadError error) {
                events.add(error);
            }
        });

        source.handleLoad();
        source.handleError("manifest not found");
        // An empty list before idling shows that delivery is posted through the Handler, not made
        // inside the handle calls.
        assertEquals(0, events.size());
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertSame(source, events.get(0));
        LoadError error = (LoadError) events.get(1);
        assertEquals("manifest not found", error.message);
        // An error raised from a message alone carries an empty id.
        assertEquals("", error.id);
    }
}
