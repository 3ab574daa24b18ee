/*
 * Checks how MediaUriValidator routes a content Uri by the MIME type its provider reports. Video
 * and image types run the matching validator. Audio and an empty Uri run neither. When the
 * provider reports no type, the Uri's path decides.
 */
package app.media.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import androidx.test.core.app.ApplicationProvider;
import com.fenriro.sdk.core.data.MediaValidationResultType;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Which validator a picked media Uri goes to, by the MIME type its provider reports. */
@RunWith(RobolectricTestRunner.class)
public class MediaUriValidatorTest {

    /** Reports the MIME type given as the Uri's last path segment ("content://media/audio%2Fmpeg"). */
    public static class MimeProvider extends ContentProvider {
        /**
         * Only getType matters to these tests; the other provider methods return empty values.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * The segment "none" makes the provider report no type, which sends the validator to its
         * fallback.
         */
        @Override public String getType(Uri uri) { return "none".equals(uri.getLastPathSegment()) ? null : uri.getLastPathSegment(); }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Each validator lambda appends its name, so the list shows which validators ran and in what
     * order. A new test instance starts it empty.
     */
    private final List<String> used = new ArrayList<>();
    private MediaUriValidator validator;

    @Before
    public void setUp() {
        // The provider is registered under the "media" authority, the one every test Uri uses.
        Robolectric.setupContentProvider(MimeProvider.class, "media");
        // These extension mappings are registered with Robolectric's MimeTypeMap shadow for mp4,
        // jpg and mp3.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp3", "audio/mpeg");
        Context context = ApplicationProvider.getApplicationContext();
        // The two validators return different results, VALID_FILE and BROKEN_FILE, so the return
        // value also shows which one ran.
        validator = new MediaUriValidator(context,
                uri -> { used.add("video"); return MediaValidationResultType.VALID_FILE; },
                uri -> { used.add("image"); return MediaValidationResultType.BROKEN_FILE; });
    }

    private static Uri media(String mime) {
        // appendPath encodes the slash in a type such as "video/mp4" as %2F, so the whole type
        // stays one last segment for getType.
        return new Uri.Builder().scheme("content").authority("media").appendPath(mime).build();
    }

    @Test
    public void videoAndPictureTypesGoToTheirValidators() {
        assertEquals(MediaValidationResultType.VALID_FILE, validator.validate(media("video/mp4")));
        assertEquals(MediaValidationResultType.BROKEN_FILE, validator.validate(media("image/jpeg")));
        assertEquals(List.of("video", "image"), used);
    }

    @Test
    public void audioIsRejectedWithoutRunningAValidatorAndAnEmptyUriIsNotChecked() {
        assertEquals(MediaValidationResultType.UNSUPPORTED_FORMAT, validator.validate(media("audio/mpeg")));
        // An empty Uri gives null, no result at all, and runs neither validator.
        assertNull(validator.validate(Uri.EMPTY));
        assertEquals(List.of(), used);
    }

    @Test
    public void anUnknownTypeFallsBackOnWhetherTheUriNamesAVideo() {
        // Both Uris end in "none", so the provider reports no type and only the "video" or
        // "images" part of the path differs.
        validator.validate(Uri.parse("content://media/external/video/none"));
        validator.validate(Uri.parse("content://media/external/images/none"));
        assertEquals(List.of("video", "image"), used);
    }
}
