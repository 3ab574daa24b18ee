/*
 * Checks that a click on login_signup_button in DorreVoActivity starts UserSuggestionsActivity
 * with fromFollowingsScreen set to false.
 */
package com.selrevel.refactor.dorrevo

import com.selrevel.R
import com.selrevel.refactor.usersuggestions.UserSuggestionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The disclaimer step: its button opens who-to-follow, not as seen from the followings screen. */
@RunWith(RobolectricTestRunner::class)
class DorreVoActivityTest {

    @Test
    fun buttonOpensUserSuggestions() {
        val activity = Robolectric.buildActivity(DorreVoActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.login_signup_button).performClick()
        // Robolectric records the intent of each startActivity call; if none was started, this is
        // null and the next line throws.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(UserSuggestionsActivity::class.java.name, next.component?.className)
        // The default of true makes the assertion fail when the extra is missing, not only when it
        // is set to true.
        assertFalse(next.getBooleanExtra("fromFollowingsScreen", true))
    }
}
