/*
 * Runs the video-choice step of the creation flow against a content provider that serves rows for
 * the files in the companion's videos list. openVideoChoice registers that provider and builds the
 * activity. It confirms the type screen and then waits until the fragment's hasVideos flag and its
 * list adapter both agree with the list. One test taps the second row and follows onAction to the
 * preview, whose player must hold that file's uri and be set to play. The other leaves the list
 * empty and expects the empty layout to show, no uri to be chosen, and onAction to leave the flow
 * on the same screen.
 */
package com.selrevel.ui.fanbasepluscreation.videofilter

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.core.net.toUri
import androidx.test.core.app.ApplicationProvider
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationStep
import com.selrevel.ui.fanbasepluscreation.GalreBexCreationActivity
import com.selrevel.ui.fanbasepluscreation.fanbaseplustypeselection.FBPlusTypeFragment
import com.selrevel.ui.fanbasepluscreation.videopreview.FBPlusPreviewFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Choosing "upload a video" opens the device's videos; the one tapped is what the preview then plays. */
@RunWith(RobolectricTestRunner::class)
class FBPlusFilterFragmentTest {

    private val backend = BackendStandIn().start()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        backend.stop()
    }

    /** MediaStore's video table: each row a file on disk, two minutes long. */
    class VideoStore : ContentProvider() {
        override fun onCreate() = true
        /**
         * Builds one row per file in videos, in list order, with _ID set to the list index, so the
         * first file gets 0; columns it does not know come back null, and the uri, selection,
         * arguments and sort order are ignored.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            // videos is read at query time, not when the provider is created, so a test must
            // assign it before the fragment loads.
            videos.forEachIndexed { index, file ->
                cursor.addRow(projection!!.map {
                    when (it) {
                        MediaStore.Video.Media._ID -> index.toLong()
                        MediaStore.Video.Media.DATA -> file.path
                        MediaStore.Video.Media.DISPLAY_NAME -> file.name
                        MediaStore.Video.Media.BUCKET_DISPLAY_NAME -> "Camera"
                        // Milliseconds: 120000 is the two minutes every row reports.
                        MediaStore.Video.Media.DURATION -> 120000
                        MediaStore.Video.Media.MIME_TYPE -> "video/mp4"
                        else -> null
                    }
                })
            }
            return cursor
        }
        /**
         * Nothing can be written: getType and insert return null, and delete and update report
         * zero rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private fun openVideoChoice(): Pair<GalreBexCreationActivity, FBPlusFilterFragment> {
        // Registers VideoStore under the media authority so the fragment's MediaStore queries
        // reach it; this has to happen before the activity is built.
        Robolectric.setupContentProvider(VideoStore::class.java, "media")
        val activity = Robolectric.buildActivity(GalreBexCreationActivity::class.java,
            GalreBexCreationActivity.createIntent(context)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_media_fragment)!!
        (host.childFragmentManager.primaryNavigationFragment as FBPlusTypeFragment).onCoverConfirmed()
        shadowOf(Looper.getMainLooper()).idle()
        val filter = host.childFragmentManager.primaryNavigationFragment as FBPlusFilterFragment
        // Waits on both the flag and the adapter count because either may still change after the
        // fragment appears; with an empty list an absent adapter gives null, not 0, so the wait
        // goes on until there is an adapter with zero items.
        await { filter.filterViewModel.hasVideos.value == videos.isNotEmpty() && filter.binding.filterList.adapter?.itemCount == videos.size }
        return activity to filter
    }

    @Test
    fun theTappedVideoIsPreviewed() {
        // Temp files supply real paths for the DATA column; videos[0] is the file named older.
        videos = listOf(File.createTempFile("older", ".mp4"), File.createTempFile("newer", ".mp4"))
        val (activity, filter) = openVideoChoice()
        assertEquals(GalreBexCreationStep.SELECT_VIDEO, activity.viewModel.step.value)
        // With videos present the root layout is hidden; in the empty-list test it is visible.
        assertEquals(View.GONE, filter.binding.rootLayout.visibility)

        // Newest first: the second row is the older video.
        val list = filter.binding.filterList
        assertEquals(2, list.adapter!!.itemCount)
        // Position 1 may not be laid out yet when the adapter already counts two items, so this
        // waits until its holder exists.
        await { list.findViewHolderForAdapterPosition(1) != null }
        val older = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(R.id.gallery_image)
        assertShownWithSize(older)
        // The tap alone must set videoUri, here to the older file in row 1.
        older.performClick()
        assertEquals(videos[0].toUri(), activity.viewModel.videoUri.value)

        // With a video chosen, onAction moves the step to PREVIEW; idling runs the navigation to
        // FBPlusPreviewFragment.
        activity.onAction()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_media_fragment)!!
        val preview = host.childFragmentManager.primaryNavigationFragment as FBPlusPreviewFragment
        assertEquals(GalreBexCreationStep.PREVIEW, activity.viewModel.step.value)
        // The player's current item must carry the picked file's uri, and playWhenReady must be
        // true, so playback starts without a further tap.
        assertEquals(videos[0].toUri(), preview.player.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(preview.player.playWhenReady)
    }

    @Test
    fun withNoVideosNextStaysOnTheChoice() {
        // An empty list makes the provider return a cursor with no rows.
        videos = emptyList()
        val (activity, filter) = openVideoChoice()
        assertEquals(View.VISIBLE, filter.binding.rootLayout.visibility)
        assertNull(activity.viewModel.videoUri.value)

        // With videoUri still null, onAction must not navigate away from the video choice.
        activity.onAction()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_media_fragment)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is FBPlusFilterFragment)
    }

    /**
     * Polls done for up to about 10 seconds, idling the main looper and sleeping 20 ms between
     * checks; on timeout it returns quietly and the next assertion reports what went wrong.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Kept in the companion because Robolectric creates VideoStore on its own; being shared by
     * every test in this class, it is assigned at the start of each test.
     */
    companion object {
        var videos: List<File> = emptyList()
    }
}
