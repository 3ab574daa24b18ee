package com.selrevel.ui.aldatro.videotrim

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.os.Looper
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import app.anim.defaultDuration
import com.selrevel.R
import com.selrevel.ui.aldatro.AldaTroActivity
import com.selrevel.ui.aldatro.mediapicker.MediaFragment
import com.selrevel.ui.aldatro.mediapicker.MediaPickerFragment
import com.selrevel.ui.aldatro.videocover.VideoCoverFragment
import com.selrevel.ui.camerax.SelrevelCameraVideoFragment
import java.io.File
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/** A video recorded in the creation flow opens the trim screen; saving trims it and goes on to the cover screen, which lays out its frames. */
@RunWith(RobolectricTestRunner::class)
class VideoTrimFragmentTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aRecordedVideoIsTrimmedAndHandedToTheCoverScreen() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(AldaTroActivity::class.java, AldaTroActivity.createFlowIntent(context, "post")).setup().get()
        idle()
        val picker = current(activity) as MediaPickerFragment
        (picker.childFragmentManager.fragments.first { it is MediaFragment } as MediaFragment).onSelectionModeChanged(true)
        idle()
        val camera = current(activity) as SelrevelCameraVideoFragment
        camera.binding.thumbnailImage.performClick()
        idle()
        // The recording's file: a three-second video, 720 px high.
        val recording = context.getExternalFilesDir("${Environment.DIRECTORY_MOVIES}/temp")!!.listFiles()!!.single()
        recording.writeBytes(byteArrayOf(1, 2, 3))
        val uri = Uri.parse(recording.path)
        val strip = List(6) { i -> Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF000000.toInt() + i) } }
        for (source in listOf(DataSource.toDataSource(context, uri), DataSource.toDataSource(recording.path))) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720")
            strip.forEachIndexed { i, frame -> ShadowMediaMetadataRetriever.addFrame(source, i * 500_000L, frame) }
        }
        camera.binding.thumbnailImage.performClick()
        idle()

        val trim = current(activity) as VideoTrimFragment
        assertEquals(uri, trim.exoPlayer.currentMediaItem!!.localConfiguration!!.uri)
        // the length is read before the strip's frames are taken, at six equal steps of it
        val colours = { frames: List<Bitmap?>? -> frames?.map { it?.getPixel(0, 0) } }
        await { trim.trimViewModel.trimEnd.value == 3000L && colours(trim.trimViewModel.previewFrames.value) == colours(strip) }
        assertEquals(3000L, trim.trimViewModel.trimEnd.value)
        assertEquals(colours(strip), colours(trim.trimViewModel.previewFrames.value))
        // Save ignores a tap within a second of the last throttled tap, whose time is one static for every screen: an
        // earlier test's tap, on a clock that each test starts again, is cleared. The trimmed file is made at the tap,
        // named after the clock; the cover screen reads its length and lays out six of its frames.
        defaultDuration = 0L
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        trim.binding.textView.performClick()
        val output = recording.parentFile!!.listFiles()!!.single { it != recording }
        for (source in listOf(DataSource.toDataSource(context, Uri.fromFile(output)), DataSource.toDataSource(output.path))) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
            for (i in 0 until 6) ShadowMediaMetadataRetriever.addFrame(source, i * 500_000L, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        }
        // the trimmed file's Uri is posted to the shared view model just before the move to the cover screen
        await {
            Navigation.findNavController(activity.binding.fragmentContainer).currentDestination?.id == R.id.videoCoverFragment &&
                activity.viewModel.imageUri.value?.path?.let { File(it).exists() } == true
        }

        assertEquals(R.id.videoCoverFragment, Navigation.findNavController(activity.binding.fragmentContainer).currentDestination?.id)
        val trimmed = File(activity.viewModel.imageUri.value!!.path!!)
        assertArrayEquals(byteArrayOf(1, 2, 3), trimmed.readBytes())
        val cover = current(activity) as VideoCoverFragment
        await { cover.binding.controlsRow.childCount == 6 }
        assertEquals(6, cover.binding.controlsRow.childCount)
    }

    private fun current(activity: AldaTroActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_media_fragment)!!.childFragmentManager.let {
            it.primaryNavigationFragment ?: it.fragments.last()
        }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
    }
}
