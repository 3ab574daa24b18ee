/*
 * Tests the stories gallery activity, whose NavHostFragment opens on StoriesVideoSelectorFragment.
 * A photo URI passed to onImageSelected and confirmed with selectedText finishes the activity,
 * returning the URI as mediaString. A PDF is marked "invalid" and the activity stays open. An mp4
 * navigates to StoriesVideoTrimmerFragment. The last test gives the clip a ten-second duration
 * through Robolectric's metadata shadow and shadows the FFmpeg class with RecordingFFmpeg.
 * Confirming the trim therefore records the encoder arguments instead of running them.
 */
package com.selrevel.refactor.stories.edit

import android.app.Activity
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import com.selrevel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/** The stories gallery opens on the selector; a picked photo goes back to the camera, other files stay; a picked video is cut to its trim. */
@RunWith(RobolectricTestRunner::class)
class VideoTrimmerActivityTest {

    private fun openSelector(): Pair<VideoTrimmerActivity, StoriesVideoSelectorFragment> {
        val activity = Robolectric.buildActivity(VideoTrimmerActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        // single() fails the test unless the host holds exactly one fragment.
        return activity to host.childFragmentManager.fragments.single() as StoriesVideoSelectorFragment
    }

    @Test
    fun aPickedPhotoIsReturnedToTheCaller() {
        val (activity, selector) = openSelector()

        selector.onImageSelected(Uri.parse("file:///sdcard/DCIM/beach.jpg"))
        // Idling delivers the selection's LiveData updates before the confirm click reads them.
        ShadowLooper.idleMainLooper()
        selector.binding.selectedText.performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("file:///sdcard/DCIM/beach.jpg", shadowOf(activity).resultIntent.getStringExtra("mediaString"))
    }

    @Test
    fun anUnsupportedFileKeepsTheGalleryOpen() {
        val (activity, selector) = openSelector()

        selector.onImageSelected(Uri.parse("file:///sdcard/Download/notes.pdf"))
        ShadowLooper.idleMainLooper()
        selector.binding.selectedText.performClick()

        // The view model classifies the PDF as "invalid", and the confirm click then leaves the
        // activity open.
        assertEquals("invalid", selector.viewModel.mediaTypeLiveData.value)
        assertFalse(activity.isFinishing)
    }

    /** Picks /sdcard/DCIM/clip.mp4 in the selector and returns the trimmer that it opens. */
    private fun pickTheClip(): Pair<VideoTrimmerActivity, StoriesVideoTrimmerFragment> {
        val (activity, selector) = openSelector()
        selector.onImageSelected(Uri.parse("file:///sdcard/DCIM/clip.mp4"))
        ShadowLooper.idleMainLooper()
        selector.binding.selectedText.performClick()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        // The trimmer is read as the host's primary navigation fragment once the navigation to it
        // has run.
        return activity to host.childFragmentManager.primaryNavigationFragment as StoriesVideoTrimmerFragment
    }

    @Test
    fun aPickedVideoOpensTheTrimmer() {
        val (activity, trimmer) = pickTheClip()

        assertEquals("/sdcard/DCIM/clip.mp4", trimmer.selectorViewModel.selectedUri.value?.path)
        assertTrue(trimmer.view != null && !activity.isFinishing)
    }

    @Test
    @Config(instrumentedPackages = ["com.arthenica.mobileffmpeg"], shadows = [RecordingFFmpeg::class])
    fun aTenSecondVideoTrimmedAsOpenedIsCutToItsTenSeconds() {
        // The duration is in milliseconds: 10000 is ten seconds, which the trimmer opens on as its
        // full range.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource("/sdcard/DCIM/clip.mp4"), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000")
        val (_, trimmer) = pickTheClip()

        // Done, with the seek bar as it opened (the whole ten seconds).
        trimmer.binding.durationText.performClick()
        val end = System.currentTimeMillis() + 10000
        // Polls in 20 ms rounds for up to ten seconds, idling the main looper, until execute has
        // been called.
        while (RecordingFFmpeg.command == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        // Arguments 3 to 6 are the start -ss 00:00:00 and the length -t 00:00:10, so all 10000 ms
        // are kept. The first three arguments are not checked.
        assertEquals(listOf("-ss", "00:00:00", "-t", "00:00:10"), RecordingFFmpeg.command?.subList(3, 7))
    }

    /** The encoder, which can't run here: it keeps the command it is given and answers success. */
    @Implements(className = "com.arthenica.mobileffmpeg.FFmpeg", isInAndroidSdk = false)
    class RecordingFFmpeg {
        companion object {
            @Volatile var command: List<String>? = null

            @JvmStatic @Implementation
            fun execute(arguments: Array<String>): Int {
                command = arguments.toList()
                // 0 is the success code returned to the caller.
                return 0
            }
        }
    }
}
