package com.selrevel.refactor.stories.publish

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The publish screen previews a photo from the camera, reports a failed upload once, and closes without media. */
@RunWith(RobolectricTestRunner::class)
class StoriesPublishActivityTest {

    private fun intent(file: String?) = Intent(ApplicationProvider.getApplicationContext(), StoriesPublishActivity::class.java)
        .apply { if (file != null) putExtra("image_file", file) }

    @Test
    fun aPhotoIsPreviewedAsAnImageAndAFailedUploadIsReported() {
        val activity = Robolectric.buildActivity(StoriesPublishActivity::class.java, intent("file:///sdcard/DCIM/photo.jpg")).setup().get()

        assertEquals("imageData", activity.viewModel.mediaType.value)
        assertEquals(View.VISIBLE, activity.binding.previewImage.visibility)
        assertEquals(View.GONE, activity.binding.playerView.visibility)

        activity.viewModel.publishFailed.value = true
        assertEquals("There was an error while uploading. Please try again", ShadowToast.getTextOfLatestToast())
        assertEquals(true, activity.viewModel.uploadErrorShown.value)
    }

    @Test
    fun withoutMediaTheScreenCloses() {
        val activity = Robolectric.buildActivity(StoriesPublishActivity::class.java, intent(null)).setup().get()
        assertTrue(activity.isFinishing)
    }
}
