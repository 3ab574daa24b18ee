package app.tasks;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.capture.util.SdkUtils;
import app.core.ContextProvider2;
import app.database.storage.meta.ReportMetadataProvider;

/** A user attribute set by the app is stored for the current user and comes back as report metadata. */
@RunWith(RobolectricTestRunner.class)
public class UserAttributeStoreTest {

    /** The stored attributes once they hold the value, or as they are after ten seconds. */
    private static HashMap<String, String> awaitStored(String key, String value) throws InterruptedException {
        HashMap<String, String> metadata = ReportMetadataProvider.getMetadata();
        for (int i = 0; i < 200 && !value.equals(metadata.get(key)); i++) {
            Thread.sleep(50);
            metadata = ReportMetadataProvider.getMetadata();
        }
        return metadata;
    }

    @Test
    public void anAttributeIsStoredAndASecondValueReplacesTheFirst() throws Exception {
        ContextProvider2.init(ApplicationProvider.getApplicationContext());

        SdkUtils.submitRequest("plan", "free");
        assertEquals("free", awaitStored("plan", "free").get("plan"));
        SdkUtils.submitRequest("plan", "pro");
        SdkUtils.submitRequest("city", "Oslo");
        awaitStored("plan", "pro");

        HashMap<String, String> metadata = awaitStored("city", "Oslo");
        assertEquals("pro", metadata.get("plan"));
        assertEquals("Oslo", metadata.get("city"));
        assertEquals(2, metadata.size());
    }
}
