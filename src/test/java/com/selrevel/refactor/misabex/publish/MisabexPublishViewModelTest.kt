/*
 * Runs MisabexPublishViewModel under Robolectric. One test sets a video path and checks that a
 * frame file appears and the form fields go back to their defaults. The other hands the view model
 * an idle Job and checks that cancelUpload cancels it and clears isUploading. Both tests build the
 * view model through viewModel() and drain the main looper before asserting, so that any posted
 * work has run.
 */
package com.selrevel.refactor.misabex.publish

import android.graphics.Bitmap
import android.os.Looper
import api.endpoints.MisabexApi
import app.di.MisabexUserProvider
import com.selrevel.refactor.model.repository.misabex.MisabexRepository
import com.selrevel.refactor.model.repository.selrevel.user.testRetrofit
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import java.io.File
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever

/** Choosing a video for a flick stores its first frame for the upload and resets the form; cancelling stops the upload. */
@RunWith(RobolectricTestRunner::class)
class MisabexPublishViewModelTest {

    // No request is sent in these tests
    private val baseUrl = "http://localhost/api/"

    /**
     * A new view model for each call, with a user provider whose two repositories both point at
     * baseUrl.
     */
    private fun viewModel() = MisabexPublishViewModel(
        MisabexUserProvider(MisabexRepository(testRetrofit(baseUrl).create(MisabexApi::class.java)), testUserRepository(baseUrl))
    )

    @Test
    fun choosingAVideoStoresItsFirstFrameAndResetsTheForm() {
        // Registers a 4×4 bitmap as the frame at time 0 for exactly this path with the retriever
        // shadow. The path must match the one set on videoPath below, or the shadow has no frame
        // for it.
        ShadowMediaMetadataRetriever.addFrame("/videos/flick.mp4", 0, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        val viewModel = viewModel()
        // These are non-default values, so the later asserts can only pass if choosing a video
        // resets them: the caption back to empty and saveToGallery back to true.
        viewModel.captionText.value = "an old caption"
        viewModel.saveToGallery.value = false

        // Setting the LiveData is the whole trigger: no method is called, and the view model
        // reacts to the new value.
        viewModel.videoPath.value = "/videos/flick.mp4"
        shadowOf(Looper.getMainLooper()).idle()

        // The `!!` fails the test if no frame path was stored after idling.
        val frame = File(viewModel.firstFramePath.value!!)
        assertTrue(frame.name.endsWith("_pic.jpg") && frame.exists())
        assertEquals("", viewModel.captionText.value)
        assertEquals(true, viewModel.saveToGallery.value)
    }

    @Test
    fun cancellingStopsTheRunningUpload() {
        val viewModel = viewModel()
        // Puts the view model in the uploading state by hand, using a plain Job with no work, so
        // the asserts see only what cancelUpload does to the job and the flag.
        viewModel.isUploading.value = true
        viewModel.uploadJob = Job()

        viewModel.cancelUpload()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(viewModel.uploadJob.isCancelled)
        assertEquals(false, viewModel.isUploading.value)
    }
}
