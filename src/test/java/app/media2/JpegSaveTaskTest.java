/*
 * Calls run() directly on the test thread for a JpegSaveTask holding an 8 by 8 ARGB_8888 bitmap.
 * Its FileCallback records each delivered Uri and turns onError into a test failure. The main
 * looper is idled after run() because the Uri is handed back there, so the list stays empty until
 * then. The saved file must exist and must have a name that starts with bug_ and ends with _.jpg.
 */
package app.media2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ContextProvider2;

/** A bug report's screenshot is saved as a JPEG file and handed back on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class JpegSaveTaskTest {

    @Test
    public void theScreenshotIsSavedAndItsUriDelivered() {
        Context context = ApplicationProvider.getApplicationContext();
        ContextProvider2.init(context);
        List<Uri> saved = new ArrayList<>();
        FileCallback callback = new FileCallback() {
            // Rethrowing as AssertionError makes any save failure fail the test, with the cause
            // attached.
            @Override public void onError(Throwable th) { throw new AssertionError(th); }
            @Override public void onFileReady(Uri uri) { saved.add(uri); }
        };

        new JpegSaveTask(context, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), callback).run();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one Uri must arrive for one run.
        assertEquals(1, saved.size());
        File file = new File(saved.get(0).getPath());
        assertTrue(file.getName().startsWith("bug_") && file.getName().endsWith("_.jpg"));
        assertTrue(file.exists());
    }
}
