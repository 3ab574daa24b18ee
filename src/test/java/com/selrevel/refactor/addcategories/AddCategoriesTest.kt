/*
 * Opens AddCategories and clicks two of its views, reading after each click the intent Robolectric
 * recorded as the next started activity. The action button must start UserSuggestionsActivity and
 * the title text must start LandingContainer.
 */
package com.selrevel.refactor.addcategories

import com.selrevel.refactor.usersuggestions.UserSuggestionsActivity
import com.selrevel.ui.landing.view.LandingContainer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The add-categories step: its button goes on to who-to-follow, its title to the main screen. */
@RunWith(RobolectricTestRunner::class)
class AddCategoriesTest {

    @Test
    fun buttonsLeadOn() {
        val activity = Robolectric.buildActivity(AddCategories::class.java).setup().get()
        activity.binding.actionButton.performClick()
        // nextStartedActivity removes the intent it returns, so the second check sees only what
        // the title click started.
        assertEquals(UserSuggestionsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        activity.binding.titleText.performClick()
        assertEquals(LandingContainer::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
