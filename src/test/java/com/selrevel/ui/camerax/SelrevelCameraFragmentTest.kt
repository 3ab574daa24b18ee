/*
 * openCameraTile starts AldaTroActivity for a flow name and switches the picker's media grid into
 * photo or video mode, which navigates to the matching camera fragment; currentFragment then reads
 * that fragment from the nav host. The photo test turns on the flash and takes a picture, then
 * expects a return to the picker with a .jpg path. The gallery test answers the pick intent with a
 * content Uri and expects that Uri back in the picker. The video test starts and stops recording
 * with two taps on one button and expects an .mp4 Uri in the activity's view model.
 */
package com.selrevel.ui.camerax

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.os.Looper
import androidx.camera.core.ImageCapture
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import com.selrevel.R
import com.selrevel.tapWord
import com.selrevel.ui.aldatro.AldaTroActivity
import com.selrevel.ui.aldatro.mediapicker.MediaFragment
import com.selrevel.ui.aldatro.mediapicker.MediaPickerFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/** The media grid's camera tile opens the photo or video camera of the creation flow. */
@RunWith(RobolectricTestRunner::class)
class SelrevelCameraFragmentTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun photoTakenReturnsToThePickerWithItsFile() {
        // Only the camera permission is granted for the photo tests; the video test also grants
        // audio recording.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        val activity = openCameraTile("avatar", video = false)
        val camera = currentFragment(activity) as SelrevelCameraFragment
        // The flow string passed to the intent reaches the camera fragment unchanged.
        assertEquals("avatar", camera.flow)

        // Flash (on the back lens), then the shutter.
        camera.binding.galleryImage.performClick()
        assertTrue(camera.flashOn)
        // Turning the flash on must also set the flash mode on the image capture use case.
        assertEquals(ImageCapture.FLASH_MODE_ON, camera.imageCapture!!.flashMode)
        // tapWord finds the view that shows this text and clicks it.
        tapWord(camera.requireView(), "Take photo")
        idle()

        val controller = Navigation.findNavController(activity.binding.fragmentContainer)
        assertEquals(R.id.mediaPickerFragment, controller.currentDestination?.id)
        // imagePath holds a Uri string; parsing it and taking its path gives the saved photo's
        // file.
        val photo = File(Uri.parse(controller.currentBackStackEntry!!.arguments!!.getString("imagePath")).path!!)
        assertTrue(photo.name.endsWith(".jpg"))
        assertTrue(photo.length() > 0)
    }

    @Test
    fun imagePickedFromTheGalleryGoesOnLikeAPhoto() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        val activity = openCameraTile("cover", video = false)
        val camera = currentFragment(activity) as SelrevelCameraFragment

        camera.binding.switchImage.performClick()
        // Robolectric records the intent started for a result, and receiveResult delivers the
        // answer through the activity as if the gallery had returned it.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        assertEquals("image/*", pick.intent.type)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/7")))
        idle()

        val controller = Navigation.findNavController(activity.binding.fragmentContainer)
        assertEquals(R.id.mediaPickerFragment, controller.currentDestination?.id)
        // A picked image's content Uri is passed on as the same string, unlike the photo's file
        // Uri.
        assertEquals("content://media/external/images/7", controller.currentBackStackEntry!!.arguments!!.getString("imagePath"))
    }

    @Test
    fun videoRecordsFromFirstTapToSecondAndGoesToTheFlow() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val activity = openCameraTile("post", video = true)
        val camera = currentFragment(activity) as SelrevelCameraVideoFragment

        // The front lens has no flash: the flash button does nothing there.
        camera.binding.flipImage.performClick()
        // The view bound as closeImage acts as the flash button here; on the front lens
        // flashEnabled stays false.
        camera.binding.closeImage.performClick()
        assertFalse(camera.flashEnabled)

        camera.binding.thumbnailImage.performClick()
        idle()
        assertTrue(camera.isRecording)
        // The lens cannot be flipped while recording.
        assertFalse(camera.binding.flipImage.isEnabled)
        // The trim screen that the recording goes on to reads its length.
        val recording = context.getExternalFilesDir("${Environment.DIRECTORY_MOVIES}/temp")!!.listFiles()!!.single()
        // The duration is registered under the Uri made from the plain file path, which is the key
        // that this setup gives the retriever; without a duration the trim screen has no length to
        // read.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, Uri.parse(recording.path)), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        // The second tap on the same button stops the recording.
        camera.binding.thumbnailImage.performClick()
        idle()

        // The finished video's Uri is posted to the activity's shared view model.
        val video = File(activity.viewModel.videoUri.value!!.path!!)
        assertTrue(video.name.endsWith(".mp4"))
        assertTrue(video.exists())
    }

    /**
     * onSelectionModeChanged(true) leads to the video camera and false to the photo camera, as the
     * casts in the tests show; each idle lets navigation finish before the next lookup.
     */
    private fun openCameraTile(flow: String, video: Boolean): AldaTroActivity {
        val activity = Robolectric.buildActivity(
            AldaTroActivity::class.java, AldaTroActivity.createFlowIntent(context, flow)
        ).setup().get()
        idle()
        val picker = currentFragment(activity) as MediaPickerFragment
        val grid = picker.childFragmentManager.fragments.first { it is MediaFragment } as MediaFragment
        grid.onSelectionModeChanged(video)
        idle()
        return activity
    }

    /**
     * Falls back to the last child fragment when the host has no primary navigation fragment.
     */
    private fun currentFragment(activity: AldaTroActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_media_fragment)!!
        return host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.last()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
