/*
 * Drives the creation activity under Robolectric from the preview step to the cover step, then
 * through a gallery pick and on to publishing. The test sets the view model's step to PREVIEW and
 * calls onAction, idling the main looper after each action so the posted navigation runs. It then
 * registers PNG bytes for a content uri and taps the title to start the pick. It returns that uri
 * as the result and checks that the activity's thumbnail, the cover model's lastUpdate and the
 * seek bar's thumbOffset change. A second onAction must then reach FBPlusPublishFragment.
 */
package com.selrevel.ui.fanbasepluscreation.videocover

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.selrevel.R
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationStep
import com.selrevel.ui.fanbasepluscreation.GalreBexCreationActivity
import com.selrevel.ui.fanbasepluscreation.videopublish.FBPlusPublishFragment
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** After the preview step the creation screen opens the cover screen; a cover picked from the gallery becomes the episode's thumbnail. */
@RunWith(RobolectricTestRunner::class)
class FBPlusCoverFragmentTest {

    /**
     * Built with the test instance, so every test gets its own running backend; tearDown stops it.
     */
    private val backend = BackendStandIn().start()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun picksACoverFromTheGalleryAndGoesOnToPublishing() {
        val activity = Robolectric.buildActivity(GalreBexCreationActivity::class.java,
            GalreBexCreationActivity.createIntent(context)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_media_fragment)!!
        // Setting the step directly skips the earlier screens, so onAction acts as though the
        // preview had just been confirmed.
        activity.viewModel.step.value = GalreBexCreationStep.PREVIEW
        activity.onAction()
        // Navigation is posted to the main looper; without idling, primaryNavigationFragment would
        // still be the previous screen and the cast below would throw.
        shadowOf(Looper.getMainLooper()).idle()
        val cover = host.childFragmentManager.primaryNavigationFragment as FBPlusCoverFragment
        assertEquals(GalreBexCreationStep.COVER, activity.viewModel.step.value)

        val image = Uri.parse("content://media/external/images/media/7")
        // A 40 by 30 bitmap compressed as PNG gives the resolver real image bytes to decode; PNG
        // is lossless, so the quality of 100 changes nothing.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // From here, opening an input stream on this uri through the app's content resolver yields
        // the PNG bytes, so the picked image can be decoded.
        shadowOf(context.contentResolver).registerInputStream(image, ByteArrayInputStream(png.toByteArray()))
        cover.binding.title.performClick()
        // The tap must have started an activity for a result; reading it also takes it off the
        // shadow's queue of started activities.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        // Hands RESULT_OK with the image uri as data back to the activity, matched to the request
        // that started this pick intent.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(image))
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(activity.viewModel.thumbnail.value)
        assertTrue(cover.coverViewModel.lastUpdate > 0)
        assertEquals(96, cover.binding.seekBar.thumbOffset)

        activity.onAction()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is FBPlusPublishFragment)
    }
}
