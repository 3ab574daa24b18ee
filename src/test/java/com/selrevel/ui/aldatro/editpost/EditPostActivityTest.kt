/*
 * Builds EditPostActivity straight from createEditPostIntent and drives its views. The first test
 * seeds Ann with one post and logs her in. It then types a new caption, taps the save label and
 * polls until the screen finishes, checking the backend's post summary. The second test needs no
 * backend data. It builds LocationPickerActivity from the intent Robolectric recorded and hands
 * the picker's result back to the editor itself.
 */
package com.selrevel.ui.aldatro.editpost

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.adevinta.leku.LocationPickerActivity
import com.selrevel.R
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.tapWord
import com.selrevel.ui.aldatro.editpost.view.EditPostActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** The edit screen saves one's post with its new caption; its location line opens the location picker, and the place typed there becomes the post's location. */
@RunWith(RobolectricTestRunner::class)
class EditPostActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theNewCaptionIsSavedOnTheOwnPost() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addPost("ann@example.test", "Sunset")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        // as the feed's post options open it for Ann's post
        val save = context.getString(R.string.edit_post_save_button)
        // The save label passed in is also the word tapWord searches for, so the screen must show
        // exactly that text.
        val intent = EditPostActivity.createEditPostIntent(context, 1, "Sunset", "", true, save, false)
        val activity = Robolectric.buildActivity(EditPostActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.binding.captionEdit.setText("Sunset at the lake")
        tapWord(activity.window.decorView, save)
        val end = System.currentTimeMillis() + 10000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(activity.isFinishing)
        // Fields are separated by '|'; the third field, the location, stays empty because this
        // edit set none.
        assertEquals(listOf("image|Sunset at the lake||false"), backend.postSummaries())
    }

    @Test
    fun thePlacePickedBecomesTheLocation() {
        // Id 7 with nothing on the backend: only the location picker round trip is used here, and
        // nothing is saved.
        val intent = EditPostActivity.createEditPostIntent(context, 7, "Sunset", "", false, null, false)
        val activity = Robolectric.buildActivity(EditPostActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.binding.titleText.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(LocationPickerActivity::class.java, pick.intent).setup().get()
        picker.placeInput.setText("Porto")
        picker.selectButton.performClick()
        // Robolectric does not pass results between activities, so the picker's result code and
        // intent are delivered to the editor explicitly.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()

        // The picked place is stored in the view model's caption and shown in titleText.
        assertEquals("Porto", activity.viewModel.caption.value)
        assertEquals("Porto", activity.binding.titleText.text.toString())
    }
}
