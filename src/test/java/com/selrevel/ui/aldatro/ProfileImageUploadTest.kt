/*
 * Before each test, sets defaultDuration to zero, logs Ann in and opens SettingsActivity. openFlow
 * taps a row by its label, builds the AldaTroActivity the row started, and returns it with the
 * picker's MediaFragment grid once the grid has an adapter. Each test writes a file to the cache
 * and selects it on the grid. It then triggers the toolbar's first menu item and idles until the
 * flow finishes or a toast shows. Results are read from the activity result, Robolectric's toast
 * record and the user in ApplicationState's preferences.
 */
package com.selrevel.ui.aldatro

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import app.anim.defaultDuration
import com.selrevel.R
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.selrevel.settings.SettingsActivity
import com.selrevel.tapWord
import com.selrevel.ui.aldatro.mediapicker.MediaFragment
import com.selrevel.ui.aldatro.mediapicker.MediaPickerFragment
import com.selrevel.ui.base.ApplicationState
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendStandIn

/** Settings' avatar and cover rows open the creation flow on images; the image picked is uploaded as the user's. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // images are decoded for real: a file that is no image reads as none
class ProfileImageUploadTest {

    private val backend = BackendStandIn().start()
    private lateinit var settings: SettingsActivity

    @Before
    fun setUp() {
        // defaultDuration is a static value shared across tests, so it is reset here before any
        // screen is built.
        defaultDuration = 0L
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        // Built after the login, so the settings screen starts with Ann as the stored user.
        settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /** The flow that the row opens, with the picker's image grid. */
    private fun openFlow(row: () -> Unit): Pair<AldaTroActivity, MediaFragment> {
        row()
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(AldaTroActivity::class.java.name, intent.component?.className)
        val flow = Robolectric.buildActivity(AldaTroActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = flow.supportFragmentManager.findFragmentById(R.id.nav_host_media_fragment)!!
            .childFragmentManager.fragments.first() as MediaPickerFragment
        // The grid is a child of the picker fragment; first throws NoSuchElementException when no
        // MediaFragment is attached.
        val grid = picker.childFragmentManager.fragments.first { it is MediaFragment } as MediaFragment
        // the grid has loaded the device's images and selected its first (a pick comes after)
        idleUntil { grid.binding.listView.adapter != null }
        return flow to grid
    }

    /** The picker's save, which uploads the picked image. */
    private fun save(flow: AldaTroActivity) {
        val menu = flow.findViewById<Toolbar>(R.id.selrevel_toolbar).menu
        // performIdentifierAction returns true only when the item was found and its action ran, so
        // an unhandled save fails here.
        assertTrue(menu.performIdentifierAction(menu.getItem(0).itemId, 0))
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun anAvatarPickedFromSettingsBecomesTheUsersAvatar() {
        val (flow, grid) = openFlow { tapWord(settings.window.decorView, "Edit avatar") }
        val image = File(flow.cacheDir, "picked.png")
        // A real 40 by 30 PNG, which the native decoder reads as an image.
        image.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        grid.onImageSelected(Uri.fromFile(image))
        save(flow)
        idleUntil { flow.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(flow).resultCode)
        assertEquals(0, ShadowToast.shownToastCount())
        // The avatar is read back from the preferences' user, so the upload's answer must have
        // been stored on the device, not only on the server.
        val avatar = ApplicationState.instance.preferences.user.attributes.avatar
        // the address the server gave the upload
        assertEquals(backend.baseUrl().removeSuffix("api/v2/") + "media/users/" + ApplicationState.instance.preferences.user.userId + "/avatar-1.jpg", avatar)
    }

    @Test
    fun aPickedCoverThatIsNoImageKeepsTheFlowOpenWithAnError() {
        val (flow, grid) = openFlow { tapWord(settings.window.decorView, "Edit cover") }
        // Plain text under a .jpg name: the extension alone is not enough to pass.
        val notAnImage = File(flow.cacheDir, "notes.jpg").apply { writeText("no image") }

        grid.onImageSelected(Uri.fromFile(notAnImage))
        save(flow)
        // Polls for any toast, since this path shows a toast and leaves the flow open.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(flow.getString(R.string.there_was_an_error), ShadowToast.getTextOfLatestToast())
        assertFalse(flow.isFinishing)
        // The elvis folds a null cover into an empty string, so either null or empty passes.
        assertEquals("", ApplicationState.instance.preferences.user.attributes.cover ?: "")
    }
}
