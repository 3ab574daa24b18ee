package com.selrevel.refactor.stories.publish

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import api.endpoints.StoriesApi
import app.anim.defaultDuration
import app.data.stories.StoriesRepositoryImpl
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.model.repository.selrevel.user.testRetrofit
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.model.repository.stories.getAllStories
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendStandIn
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** The publish screen previews a photo from the camera and publishes it as a story, reports a failed upload once, and closes without media. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is decoded and saved again for real before it is uploaded
class StoriesPublishActivityTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        // The throttled clicks keep their last time in a global; the next test's clock starts again near zero.
        defaultDuration = 0L
        backend.stop()
    }

    private fun intent(file: String?) = Intent(ApplicationProvider.getApplicationContext(), StoriesPublishActivity::class.java)
        .apply { if (file != null) putExtra("image_file", file) }

    @Test
    fun aPhotoIsPublishedAsAStoryFromTheNormalChoice() {
        val activity = openAnnsPhoto()

        assertShownWithSize(activity.binding.normal)
        activity.binding.normal.performClick()
        await { activity.isFinishing }

        assertTrue(activity.isFinishing)
        val stories = runBlocking {
            StoriesRepositoryImpl(testRetrofit(backend.baseUrl()).create(StoriesApi::class.java)).getAllStories()
        }.data!!
        val story = stories.data.single()
        assertEquals("Ann", stories.included.single { it.attributes.id == story.attributes.userId }.attributes.userName)
        // Its picture is served at its address without a token, as the stories row and the viewer load it.
        val picture = OkHttpClient().newCall(Request.Builder().url(story.attributes.media!!.original.url).build()).execute()
            .use { it.body!!.bytes() }
        assertNotNull(BitmapFactory.decodeByteArray(picture, 0, picture.size))
    }

    @Test
    fun aPhotoIsPreviewedAsAnImageAndAFailedUploadIsReportedOnce() {
        val activity = openAnnsPhoto()

        assertEquals("imageData", activity.viewModel.mediaType.value)
        assertEquals(View.VISIBLE, activity.binding.previewImage.visibility)
        assertEquals(View.GONE, activity.binding.playerView.visibility)

        // The server can't be reached, so the upload fails.
        backend.stop()
        assertShownWithSize(activity.binding.normal)
        activity.binding.normal.performClick()
        await { activity.viewModel.publishFailed.value == true }

        assertEquals("There was an error while uploading. Please try again", ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(true, activity.viewModel.uploadErrorShown.value)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun withoutMediaTheScreenCloses() {
        val activity = Robolectric.buildActivity(StoriesPublishActivity::class.java, intent(null)).setup().get()
        assertTrue(activity.isFinishing)
    }

    /** Ann is signed in and opens the publish screen on a photo from the camera. */
    private fun openAnnsPhoto(): StoriesPublishActivity {
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val photo = File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "photo.jpg")
        FileOutputStream(photo).use {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        val activity = Robolectric.buildActivity(StoriesPublishActivity::class.java, intent(Uri.fromFile(photo).toString())).setup().get()
        // The choices are throttled against the clock, which starts near zero here: a second passes before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
