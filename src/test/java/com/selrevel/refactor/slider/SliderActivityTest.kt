/*
 * Builds the intro slider and checks its first title and page count. It then checks the automatic
 * move to the second page after five seconds of main-looper time. Finally it checks that both
 * buttons open LoginActivity, and that they differ in the go_to_login extra.
 */
package com.selrevel.refactor.slider

import android.os.Looper
import android.text.Html
import com.selrevel.R
import com.selrevel.refactor.selrevel.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The intro slider: it advances by itself every five seconds, and its buttons open the login screen. */
@RunWith(RobolectricTestRunner::class)
class SliderActivityTest {

    @Test
    fun advancesAndOpensLogin() {
        val slider = Robolectric.buildActivity(SliderActivity::class.java).setup().get()
        assertEquals(Html.fromHtml(slider.getString(R.string.slider_text_welcome)).toString(), slider.binding.titleText.text.toString())
        assertEquals(16, slider.binding.viewPager.adapter!!.count)

        // idleFor moves the paused main looper's clock on by five seconds, which runs the delayed
        // advance from page 0 to page 1. Both the pager and the activity's currentPage must show
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(1, slider.binding.viewPager.currentItem)
        assertEquals(1, slider.currentPage)
        assertEquals(Html.fromHtml(slider.getString(R.string.slider_text_follow)).toString(), slider.binding.titleText.text.toString())

        slider.binding.rightButton.performClick()
        val login = shadowOf(slider).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertTrue(login.getBooleanExtra("go_to_login", false))
        slider.binding.leftButton.performClick()
        // With a default of true, this passes only if the left button sets go_to_login explicitly
        // to false.
        assertFalse(shadowOf(slider).nextStartedActivity.getBooleanExtra("go_to_login", true))
    }
}
