package com.selrevel.ui.toolbar

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.selrevel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The screens' toolbar shows its title and action; a disabled action is dimmed and an empty one hidden. */
@RunWith(RobolectricTestRunner::class)
class ToolbarComponentTest {

    @Test
    fun theToolbarShowsItsTitleAndRunsItsAction() {
        val toolbar = ToolbarComponent(ApplicationProvider.getApplicationContext(), null)
        val title = toolbar.findViewById<TextView>(R.id.title)
        val action = toolbar.findViewById<TextView>(R.id.actionEnd)
        // No title or action set in the layout: both are hidden.
        assertEquals(View.GONE, title.visibility)
        assertEquals(View.GONE, action.visibility)

        toolbar.setTitle("Edit rules")
        toolbar.setTextAction("Save")
        var saved = 0
        toolbar.setActionEnd { saved++ }
        assertEquals("Edit rules", title.text.toString())
        assertEquals(View.VISIBLE, action.visibility)
        action.performClick()
        assertEquals(1, saved)

        toolbar.setEnableActionEnd(false)
        assertFalse(action.isEnabled)
        toolbar.setEnableActionEnd(true)
        assertTrue(action.isEnabled)
        toolbar.setTextAction("")
        assertEquals(View.GONE, action.visibility)
    }
}
