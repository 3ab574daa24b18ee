/*
 * Two TokenStore objects built over the same application context share their stored data. A token
 * and the terms flag saved through one are read back through a second, and clear() on the second
 * removes both for the first. Before anything is saved there is no token and getLoginToken returns
 * an empty string, not null.
 */
package app.network.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stored session: the login token and the terms flag, in the app's preferences file. */
@RunWith(RobolectricTestRunner.class)
public class TokenStoreTest {

    @Test
    public void aSavedTokenIsSeenByANewStoreAndClearEndsTheWholeSession() {
        TokenStore store = new TokenStore(ApplicationProvider.getApplicationContext());
        assertFalse(store.getHasLoginToken());
        assertEquals("", store.getLoginToken());

        store.saveLoginToken("token-1");
        store.setTosAccepted(true);
        TokenStore again = new TokenStore(ApplicationProvider.getApplicationContext());
        assertTrue(again.getHasLoginToken());
        assertEquals("token-1", again.getLoginToken());
        assertTrue(again.isTosAccepted());

        again.clear();
        // The first store sees the clear made through the second, so the data lives in storage
        // shared by both objects, not in either object.
        assertFalse(store.getHasLoginToken());
        assertFalse(store.isTosAccepted());
    }
}
