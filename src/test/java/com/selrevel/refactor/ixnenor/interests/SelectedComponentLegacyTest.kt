/*
 * Tests SelectedComponentLegacy's `populate` for its two modes using four items named a to d.
 * Interest mode builds buttons, and admin mode fills one text line that the "view more" click
 * widens.
 */
package com.selrevel.refactor.ixnenor.interests

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.core.feature.common.data.remote.model.RoomUserItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The camp screens' selected list shows at most three interests as buttons, or the admins as one line that "view more" expands. */
@RunWith(RobolectricTestRunner::class)
class SelectedComponentLegacyTest {

    /**
     * Ids run from 1 to 4, so the list has one item more than the component shows at first.
     */
    private val items = listOf("a", "b", "c", "d").mapIndexed { i, name -> RoomUserItem(i + 1, name, "", "interest") }

    @Test
    fun interestsShowTheFirstThreeAsButtons() {
        val component = SelectedComponentLegacy(ApplicationProvider.getApplicationContext(), null)

        component.populate(SelectedComponentLegacy.TypeSelectedComponent.INTEREST, items)

        // Four items in, three buttons out; the fourth is only reachable through "view more",
        // which is checked as visible next.
        assertEquals(3, component.binding.interestContainer.childCount)
        assertEquals(View.VISIBLE, component.binding.viewMore.visibility)
        assertEquals(View.GONE, component.binding.adminContainer.visibility)
    }

    @Test
    fun adminsShowOneLineThatViewMoreExpands() {
        val component = SelectedComponentLegacy(ApplicationProvider.getApplicationContext(), null)

        component.populate(SelectedComponentLegacy.TypeSelectedComponent.ADMIN, items)
        // Each name gets an "@" prefix and the names are joined by four spaces, stopping after the
        // third.
        assertEquals("@a    @b    @c", component.binding.adminContainer.text.toString())

        component.binding.viewMore.performClick()
        // After the click, all four names appear with the same separator.
        assertEquals("@a    @b    @c    @d", component.binding.adminContainer.text.toString())
    }
}
