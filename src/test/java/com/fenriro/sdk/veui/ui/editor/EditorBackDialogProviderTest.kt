/*
 * Checks the editor's back popup as Koin resolves it: it is already showing once created, it is
 * sized to a share of the screen width, and each of two popups from one provider answers a
 * different button. Koin is started before and stopped after each test, so the definition is
 * registered afresh every time.
 */
package com.fenriro.sdk.veui.ui.editor

import android.app.Activity
import android.content.res.Resources
import android.os.Looper
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.fenriro.sdk.veui.di.EditorBackDialogDefinition
import com.selrevel.R
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditorBackDialogProviderTest {

    @Before
    fun setUp() {
        // Each resolution builds a new EditorBackDialogDefinition from the Koin scope and its
        // parameters. The test later resolves this entry as EditorBackDialogProvider.
        startKoin { modules(module { factory { EditorBackDialogDefinition(this, it) } }) }
    }

    @After
    fun tearDown() = stopKoin()

    /** The editor's back popup (the SDK's definition 41): "Discard changes" runs the first action, "Update draft" the second, each closing the popup. */
    @Test
    fun backPopupRunsTheChosenAction() {
        // The anchor button is attached through the activity's content view, and the looper is
        // idled, before any popup is shown against it.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(activity)
        val backButton = Button(activity)
        parent.addView(backButton)
        activity.setContentView(parent)
        shadowOf(Looper.getMainLooper()).idle()

        val provider = GlobalContext.get().get<EditorBackDialogProvider>()
        val chosen = mutableListOf<String>()
        val popup = provider.createPopupWindow(parent, backButton, { chosen += "discard" }, { chosen += "update" })
        assertTrue(popup.isShowing)
        // The expected width is 65% of the system display width, truncated. For example, 1080 px
        // gives 702.
        assertEquals((Resources.getSystem().displayMetrics.widthPixels * 0.65f).toInt(), popup.width)

        // Lets a second of main-looper time pass, so work posted while the popup was being shown
        // has run before the click.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        popup.contentView.findViewById<TextView>(R.id.editorDiscardChangesButton).performClick()
        assertEquals(listOf("discard"), chosen)
        assertFalse(popup.isShowing)

        // chosen still holds the first entry, so the update action must append after "discard"
        // rather than replace it.
        val second = provider.createPopupWindow(parent, backButton, { chosen += "discard" }, { chosen += "update" })
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        second.contentView.findViewById<TextView>(R.id.editorUpdateDraftButton).performClick()
        assertEquals(listOf("discard", "update"), chosen)
        assertFalse(second.isShowing)
    }
}
