/*
 * Runs the user-attributes sync task twice against the test server, whose one attribute has a time
 * to live of 3600 s. The first run reports the fetched list to the callback. It also stores the
 * time to live, in milliseconds, and the sync time in the key-value store. The second run, within
 * that time, makes no request.
 */
package user.attributes.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.instabug.library.internal.storage.KeyValueStore;
import com.instabug.library.networkv2.NetworkManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ContextProvider2;
import app.sdk.core.model.UserAttribute;
import app.sdk.core.network.request.Request2;
import standin.sdkserver.SdkServerStandIn;

/** The user's attributes come from the SDK's server and are not asked for again within their time to live. */
@RunWith(RobolectricTestRunner.class)
public class UserAttributesSyncTest {

    private final SdkServerStandIn server = new SdkServerStandIn();
    /**
     * Written from the task's callback thread and read by the test thread, so additions are
     * synchronized on the list.
     */
    private final List<Object> outcomes = new ArrayList<>();
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        ContextProvider2.init(context);
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void attributesAreFetchedOncePerTimeToLive() throws Exception {
        server.setUserAttribute("plan", "gold", 3600);
        KeyValueStore cache = new KeyValueStore(context, "instabug_user_attributes");
        // Both runs share this context and cache, so the second run sees what the first one
        // stored.
        SyncContext sync = new SyncContext(new NetworkManager(), cache);
        Request2.Builder builder = new Request2.Builder();
        builder.endpoint = "/users/attributes";
        Request2.RequestCallback<Object, Throwable> callback = new Request2.RequestCallback<Object, Throwable>() {
            @Override public void onSuccess(Object response) { synchronized (outcomes) { outcomes.add(response); } }
            @Override public void onError(Throwable error) { synchronized (outcomes) { outcomes.add(error); } }
        };

        new UserAttributesSyncTask(sync, new Request2(builder), callback).run();
        // Waits up to about 10 s for either callback. A timeout leaves the list empty, and the
        // next line then fails.
        for (int i = 0; i < 200 && outcomes.isEmpty(); i++) Thread.sleep(50);

        List<?> attributes = (List<?>) outcomes.get(0);
        UserAttribute plan = (UserAttribute) attributes.get(0);
        assertEquals("plan=gold", plan.key + "=" + plan.value);
        assertEquals(3600_000L, cache.getLong("key_user_attrs_ttl", 0L));
        assertTrue(cache.getLong("key_user_attrs_last_sync", 0L) > 0L);

        new UserAttributesSyncTask(sync, new Request2(builder), callback).run();
        // A skipped request leaves nothing to wait for, so a fixed pause gives any request that
        // does go out time to reach the server before the count.
        Thread.sleep(300);
        assertEquals(1, server.userAttributesRequests());
    }
}
