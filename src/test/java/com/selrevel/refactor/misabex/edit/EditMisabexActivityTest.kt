package com.selrevel.refactor.misabex.edit

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendStandIn

/** The flick caption editor opens with the caption, its @ and # buttons append to it, and a save the server refuses closes with a notice. */
@RunWith(RobolectricTestRunner::class)
class EditMisabexActivityTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun editsTheCaptionAndClosesWhenTheSaveIsRefused() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), EditMisabexActivity::class.java)
            .putExtra("caption", "Hi")
            .putExtra("currentMisabexId", 7)
        val activity = Robolectric.buildActivity(EditMisabexActivity::class.java, intent).setup().get()
        assertEquals("Hi", activity.binding.descriptionInput.text.toString())

        activity.binding.statusText.performClick()
        activity.binding.countText.performClick()
        assertEquals("Hi@#", activity.binding.descriptionInput.text.toString())

        // The backend stand-in holds no flicks, so it refuses the save
        activity.binding.titleText.performClick()
        val end = System.currentTimeMillis() + 10000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
        assertEquals("Sorry we found a problem", ShadowToast.getTextOfLatestToast())
    }
}
