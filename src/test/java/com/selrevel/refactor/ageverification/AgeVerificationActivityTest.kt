/*
 * Signs in, opens AgeVerificationActivity, sets its date picker to January 1 of next year and taps
 * validate. It then checks that the latest dialog is showing with the age error title. The backend
 * is started per test instance and stopped after each test.
 */
package com.selrevel.refactor.ageverification

import android.app.AlertDialog
import android.os.Looper
import com.selrevel.R
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendStandIn
import java.util.Calendar

/** The age check refuses a date of birth in the future with the age error. */
@RunWith(RobolectricTestRunner::class)
class AgeVerificationActivityTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun futureDateShowsTheAgeError() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        val activity = Robolectric.buildActivity(AgeVerificationActivity::class.java).setup().get()
        activity.binding.userdate.performClick()
        // Months in updateDate count from 0, so this is January 1 of next year, a future date
        // whatever today is.
        val nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1
        activity.binding.datePicker.updateDate(nextYear, 0, 1)
        activity.binding.validateButton.performClick()
        // Runs the posted work so the dialog exists and is showing before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // When no alertTitle view is found in the dialog, the title falls back to what
        // Robolectric's AlertDialog shadow recorded, and the cast happens only on that branch.
        val title = dialog.findViewById<android.widget.TextView>(R.id.alertTitle)?.text
            ?: shadowOf(dialog as AlertDialog).title
        assertEquals(activity.getString(R.string.alert_age_verification_title), title.toString())
    }
}
