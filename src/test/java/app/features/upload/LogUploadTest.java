/*
 * Robolectric test of log uploading. setUp gives ContextProvider2 the application context and
 * starts the local server, and tearDown stops it. The test writes two files to the cache folder
 * and builds a LogSyncState whose uploader points back at that same state. It runs a LogSyncTask
 * over both files, polls until the files are gone and an upload time is saved, then checks what
 * the server recorded.
 */
package app.features.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import com.instabug.library.networkv2.NetworkManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ContextProvider2;
import app.features.data.FeatureConfig;
import standin.sdkserver.SdkServerStandIn;

/** The SDK's log files are uploaded one by one to its server; an uploaded file is deleted. */
@RunWith(RobolectricTestRunner.class)
public class LogUploadTest {

    private final SdkServerStandIn server = new SdkServerStandIn();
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

    private File log(String name, String text) throws Exception {
        File file = new File(context.getCacheDir(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * The uploader takes the state it is stored in, so the state is built first and the field is
     * set afterwards; the two objects refer to each other.
     */
    private static LogSyncState state() {
        LogSyncState state = new LogSyncState();
        state.uploader = new LogUploader(new NetworkManager(), new UploadOptions(), state, new FeatureConfig());
        return state;
    }

    private long lastUpload() {
        // Zero is the default when no upload time has been saved, which is how the poll below
        // tells that no upload has finished yet.
        SharedPreferences preferences = context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
        return preferences.getLong("logs_last_uploaded_at", 0L);
    }

    @Test
    public void logFilesAreUploadedAndDeleted() throws Exception {
        File first = log("first.log", "opened feed");
        File second = log("second.log", "liked a post");

        new LogSyncTask(state(), new File[] {first, second}, "secret", "device-1", "app-token").run();

        // Polls at most 200 times with 50 ms sleeps, about 10 s, until both files are deleted and
        // a time is saved; on timeout the loop just ends and the assertions below fail.
        for (int i = 0; i < 200 && (first.exists() || second.exists() || lastUpload() == 0L); i++) Thread.sleep(50);
        assertEquals(2, server.logs().size());
        // Index 0 holds first.log, so the server recorded the uploads in the order of the array
        // given to the task.
        SdkServerStandIn.LogUpload upload = server.logs().get(0);
        assertEquals("app-token", upload.appToken);
        assertEquals("device-1", upload.user);
        assertEquals("first.log", upload.fileName);
        assertEquals("opened feed", upload.text);
        assertFalse(first.exists() || second.exists());
        assertTrue(lastUpload() > 0L);
    }
}
