/*
 * Passes setUserInfo an EmailVerificationResponse and then null. The days left and the stored
 * email_verified flag must follow the response, while null must leave the days left and the
 * logged-in flag unchanged.
 */
package app.messaging

import com.selrevel.model.EmailVerificationResponse
import com.selrevel.ui.base.ApplicationState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The splash stores the e-mail check's answer in the session; a missing answer changes nothing. */
@RunWith(RobolectricTestRunner::class)
class EmailCheckSessionTest {

    @Test
    fun theEmailCheckAnswerLandsInTheSession() {
        val session = ApplicationState.instance.preferences
        assertFalse(session.isLoggedIn)
        session.setLoggedIn(true)

        session.setUserInfo(EmailVerificationResponse(isVerified = false, daysToValidateEmail = 5))
        assertEquals(5, session.emailValidationDaysLeft)
        // The default of true given to getBoolean means the key must have been written as false,
        // not just left absent.
        assertFalse(session.prefs.getBoolean("email_verified", true))

        session.setUserInfo(null)
        assertEquals(5, session.emailValidationDaysLeft)
        assertTrue(ApplicationState.instance.preferences.isLoggedIn)
    }
}
