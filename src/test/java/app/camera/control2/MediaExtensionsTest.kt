/*
 * Tests two helpers: sortByOrder, which ranks items by a key against an order list and sorts the
 * rest, and the message each TrackDataValidationResult gives for a context. The first test traces
 * an empty order and one whose key function keeps the case as is.
 */
package app.camera.control2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.fenriro.sdk.core.data.TrackDataValidationResult
import com.selrevel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Items named in the order come first, in that order; the rest follow sorted, each item once. */
@RunWith(RobolectricTestRunner::class)
class MediaExtensionsTest {

    @Test
    fun sortByOrderPutsOrderedKeysFirst() {
        val items = listOf("c", "A", "b")
        // No order: items sort by their lowercased key, a, b, c, giving "A", "b", "c".
        assertEquals(listOf("A", "b", "c"), items.sortByOrder(emptyList()) { it.lowercase() })
        // Matching here ignores case: "b" takes the place of "B" and "A" that of "a", unlisted "c"
        // follows, and "z" matches no item and is skipped.
        assertEquals(listOf("b", "A", "c"), items.sortByOrder(listOf("B", "a", "z")) { it })
    }

    /** A rejected track's message names its own fault; an acceptable one has none. */
    @Test
    fun eachTrackValidationResultGetsItsOwnMessage() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // ACCEPTABLE yields null, not a message.
        assertNull(TrackDataValidationResult.ACCEPTABLE.getValidationMessage(context))
        // Each rejected result is paired with a string resource, resolved with context.getString
        // so the displayed text itself is compared.
        mapOf(
            TrackDataValidationResult.BROKEN_FILE to R.string.track_validation_error_broken,
            TrackDataValidationResult.MIN_DURATION to R.string.track_validation_error_min_duration,
            TrackDataValidationResult.NETWORK_URL to R.string.track_validation_error_network_uri,
            TrackDataValidationResult.UNSUPPORTED_FORMAT to R.string.track_validation_error_not_supported,
            TrackDataValidationResult.WRONG_PATH to R.string.track_validation_error_path
        ).forEach { (result, message) -> assertEquals(context.getString(message), result.getValidationMessage(context)) }
    }
}
