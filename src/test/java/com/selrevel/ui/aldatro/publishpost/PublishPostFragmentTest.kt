/*
 * Runs AldaTroActivity's post flow from the camera to publishing, with Ann seeded and logged in
 * before each test and the backend stopped after it. openCamera waits for the gallery's adapter
 * and then switches the picker to photo or video mode. current returns the navigation host's shown
 * fragment, so each step asserts which screen the flow reached. The photo test captures, saves
 * once too early, applies a filter and publishes with the exclusive switches. The video test sets
 * up a recording and its trimmed file through ShadowMediaMetadataRetriever, then publishes with a
 * picked place.
 */
package com.selrevel.ui.aldatro.publishpost

import android.Manifest
import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.databinding.NotificationSettingsBinding
import app.databinding.PhotoEditorBinding
import app.editor.filter.FilterAdapter
import com.adevinta.leku.LocationPickerActivity
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.tapWord
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.ui.aldatro.AldaTroActivity
import com.selrevel.ui.aldatro.imagefilter.ImageEditorFragment
import com.selrevel.ui.aldatro.mediapicker.MediaFragment
import com.selrevel.ui.aldatro.mediapicker.MediaPickerFragment
import com.selrevel.ui.aldatro.videocover.VideoCoverFragment
import com.selrevel.ui.aldatro.videotrim.VideoTrimFragment
import com.selrevel.ui.camerax.SelrevelCameraFragment
import com.selrevel.ui.camerax.SelrevelCameraVideoFragment
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import standin.backend.BackendStandIn

/**
 * The creation flow's last screens: a photo goes through the image editor's filters to the publish screen, a
 * recorded video through its cover; publishing uploads the post to the backend and ends the flow.
 */
@RunWith(RobolectricTestRunner::class)
class PublishPostFragmentTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val backend = BackendStandIn().start()

    @Before
    fun logIn() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun aFilteredPhotoIsPublishedWithItsCaption() {
        // Robolectric reports a permission as denied until it is granted on the application's
        // shadow.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        val activity = openCamera(video = false)
        (current(activity) as SelrevelCameraFragment).binding.backImage.performClick()
        // Polls through both the move to the editor and the capture's thumbnail reaching its view
        // model.
        await { (current(activity) as? ImageEditorFragment)?.viewModel?.thumbnail?.value != null }

        val editor = current(activity) as ImageEditorFragment
        val list = editor.requireView().findViewById<RecyclerView>(R.id.filters_recycler)
        await { (list.adapter?.itemCount ?: 0) > 0 }
        // The unfiltered photo and nine filters, in their order.
        assertEquals(10, list.adapter!!.itemCount)
        // "Add" before any filter: the editor holds no picture yet, so the save fails; the editor stays, with its toast.
        val editorBinding = DataBindingUtil.getBinding<PhotoEditorBinding>(editor.requireView())!!
        editorBinding.titleText.performClick()
        await { ShadowToast.getTextOfLatestToast() == "FAIL GETTING IMAGE" }
        assertSame(editor, current(activity))
        assertTrue(backend.postSummaries().isEmpty())
        // The strip scrolls to the eighth preview, as a swipe does; MONOCHROME shows in the editor, then on to publishing.
        list.scrollToPosition(7)
        var frames = 0
        // Idles in 20 ms steps, up to 100 of them, until the scrolled-to row is bound, since
        // RecyclerView binds it on a later layout pass.
        while (list.findViewHolderForAdapterPosition(7) == null && frames++ < 100) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        val monochrome = list.findViewHolderForAdapterPosition(7)!!.itemView
        assertShownWithSize(monochrome)
        monochrome.performClick()
        val adapter = list.adapter as FilterAdapter
        assertEquals("MONOCHROME", adapter.items[7].name)
        // assertSame: the editor shows the very Bitmap the preview holds for the chosen filter.
        assertSame(adapter.items[7].bitmap, (editorBinding.editorView.source.drawable as BitmapDrawable).bitmap)
        editorBinding.titleText.performClick()
        // With a filter applied, the same Add tap now saves and moves on to publishing.
        await { current(activity) is PublishPostFragment }

        val publish = current(activity) as PublishPostFragment
        val binding = publishBinding(publish)
        binding.editView.setText("Sunset")
        assertShownWithSize(binding.subtitle)
        // subtitle is the Post action; its label is checked before it is tapped.
        assertEquals(context.getString(R.string.label_post), binding.subtitle.text.toString())
        // For subscribers only: without the agreement, Post only asks for it.
        tapWord(publish.requireView(), context.getString(R.string.exclusive_content_switch))
        binding.subtitle.performClick()
        await { ShadowToast.getTextOfLatestToast() == context.getString(R.string.accept_agreement) }
        // Still empty: the refused Post sent nothing to the backend.
        assertTrue(backend.postSummaries().isEmpty())
        tapWord(publish.requireView(), context.getString(R.string.exclusive_content_agreement_switch))
        binding.subtitle.performClick()
        await { backend.postSummaries().isNotEmpty() }
        // The last field is true for the exclusive post; the location field is empty.
        assertEquals(listOf("image|Sunset||true"), backend.postSummaries())
        await { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aVideoIsPublishedWithItsCoverAndThePlaceTyped() {
        // Camera and audio permissions are both granted before the video camera opens.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val activity = openCamera(video = true)
        val camera = current(activity) as SelrevelCameraVideoFragment
        camera.binding.thumbnailImage.performClick()
        idle()
        // The first tap has made the recording file; single fails if the temp movies folder holds
        // none or more than one.
        val recording = context.getExternalFilesDir("${Environment.DIRECTORY_MOVIES}/temp")!!.listFiles()!!.single()
        recording.writeBytes(byteArrayOf(1, 2, 3))
        // The three-second duration is registered under both a Uri and a path source, so the
        // lookup matches whichever form the app uses.
        for (source in listOf(DataSource.toDataSource(context, Uri.parse(recording.path)), DataSource.toDataSource(recording.path))) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        }
        camera.binding.thumbnailImage.performClick()
        idle()
        // The trim screen's result (its own test trims): a three-second video with a first frame.
        val trim = current(activity) as VideoTrimFragment
        val trimmed = File(recording.parentFile, "trimmed.mp4").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        for (source in listOf(DataSource.toDataSource(context, Uri.fromFile(trimmed)), DataSource.toDataSource(trimmed.path))) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
            // A 90 by 160 frame at time 0 gives the cover screen a bitmap, which the await below
            // checks through imageBitmap.
            ShadowMediaMetadataRetriever.addFrame(source, 0, Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888))
        }
        // Setting outputUri is what moves the flow from trimming to the cover screen.
        trim.trimViewModel.outputUri.value = Uri.fromFile(trimmed)
        await { current(activity) is VideoCoverFragment && activity.viewModel.imageBitmap.value != null }

        (current(activity) as VideoCoverFragment).onRefresh()
        // The cover fragment's onRefresh advances the flow to publishing.
        await { current(activity) is PublishPostFragment }
        val publish = current(activity) as PublishPostFragment
        val binding = publishBinding(publish)
        binding.editView.setText("Our walk")
        // The place line opens the picker; the place typed there comes back to the form.
        binding.title.performClick()
        // The place picker is built from the recorded for-result intent, and its result is handed
        // back by hand.
        val pick = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(LocationPickerActivity::class.java, pick.intent).setup().get()
        picker.placeInput.setText("Lisbon")
        picker.selectButton.performClick()
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
        assertEquals("Lisbon", binding.title.text.toString())

        binding.subtitle.performClick()
        await { backend.postSummaries().isNotEmpty() }
        // A video with caption "Our walk", the picked place Lisbon, and not exclusive.
        assertEquals(listOf("video|Our walk|Lisbon|false"), backend.postSummaries())
        await { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    /**
     * getBinding returns the NotificationSettingsBinding already attached to the publish
     * fragment's view.
     */
    private fun publishBinding(publish: PublishPostFragment) =
        DataBindingUtil.getBinding<NotificationSettingsBinding>(publish.requireView())!!

    private fun openCamera(video: Boolean): AldaTroActivity {
        val activity = Robolectric.buildActivity(AldaTroActivity::class.java, AldaTroActivity.createFlowIntent(context, "post")).setup().get()
        idle()
        val picker = current(activity) as MediaPickerFragment
        val media = picker.childFragmentManager.fragments.first { it is MediaFragment } as MediaFragment
        // As a user sees it: the gallery has loaded (its adapter picks its first tile) before the camera is chosen.
        val gallery = MediaFragment::class.java.getDeclaredField("adapter").apply { isAccessible = true }
        await { gallery.get(media) != null }
        // true leads to SelrevelCameraVideoFragment and false to SelrevelCameraFragment, as the
        // tests' casts expect.
        media.onSelectionModeChanged(video)
        idle()
        return activity
    }

    private fun current(activity: AldaTroActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_media_fragment)!!.childFragmentManager.let {
            // Falls back to the last added child when no primary navigation fragment is set; last
            // throws on an empty list.
            it.primaryNavigationFragment ?: it.fragments.last()
        }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }
}
