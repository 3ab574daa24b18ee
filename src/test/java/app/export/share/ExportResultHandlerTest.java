/*
 * Calls ExportResultHandler on plain activities set up by Robolectric and reads each result code
 * and intent from the activity's shadow. A Success finishes the activity with RESULT_OK and is
 * read back under EXTRA_EXPORTED_SUCCESS, checked by its preview URI alone. A null success and
 * onExportCancel both finish the activity with RESULT_CANCELED. In the null case, the test also
 * expects no result intent at all.
 */
package app.export.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import com.fenriro.sdk.export.data.ExportResult;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The editor hands a finished export back to its caller; a cancel or a missing result closes it without one. */
@RunWith(RobolectricTestRunner.class)
public class ExportResultHandlerTest {

    @Test
    public void aSuccessIsReturnedAsTheActivityResult() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ExportResult.Success success = new ExportResult.Success(List.of(), Uri.parse("file:///preview.jpg"),
                Uri.parse("file:///meta.json"), new Bundle());

        new ExportResultHandler().onExportSuccess(activity, success);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ExportResult.Success returned = shadowOf(activity).getResultIntent().getParcelableExtra("EXTRA_EXPORTED_SUCCESS");
        // Only the preview is compared; the other fields of the returned Success are not checked.
        assertEquals(success.getPreview(), returned.getPreview());
    }

    @Test
    public void noResultOrACancelFinishesWithoutOne() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        new ExportResultHandler().onExportSuccess(activity, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());

        // A second activity is used because the first is already finishing and already has its
        // result set.
        Activity other = Robolectric.setupActivity(Activity.class);
        new ExportResultHandler().onExportCancel(other);
        assertTrue(other.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
    }
}
