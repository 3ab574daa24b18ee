/*
 * Walks from SettingsActivity to UpdatePasswordActivity as a signed-in Ann, fills the old, new and
 * repeated new passwords, and submits. The form finishing is the success signal. The test then
 * signs in with the new password through testUserRepository to confirm the server changed it.
 */
package com.selrevel.refactor.selrevel.password

import android.os.Looper
import android.widget.EditText
import com.selrevel.R
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.selrevel.settings.SettingsActivity
import com.selrevel.tapWord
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

/** Settings' change-password row opens the form, which sends the new password once the old one matches. */
@RunWith(RobolectricTestRunner::class)
class UpdatePasswordActivityTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun changesThePasswordFromSettings() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        tapWord(settings.window.decorView, "Change password")
        // The intent settings started is handed to buildActivity, so the form opens with whatever
        // extras settings put in it.
        val screen = Robolectric.buildActivity(UpdatePasswordActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()

        screen.findViewById<EditText>(R.id.edit_text_old_password).setText("secret")
        screen.findViewById<EditText>(R.id.edit_text_new_password).setText("better")
        screen.findViewById<EditText>(R.id.edit_text_repeat_new_password).setText("better")
        screen.findViewById<android.view.View>(R.id.update_password_button).performClick()

        val end = System.currentTimeMillis() + 10000
        // Waits up to 10 s for the activity to finish; a refused change leaves it open and the
        // assertion below fails.
        while (!screen.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(screen.isFinishing)
        // Signing in with the new password succeeds only once the server has stored it.
        assertEquals(ApiResource.Status.SUCCESS, runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "better") }.status)
    }
}
