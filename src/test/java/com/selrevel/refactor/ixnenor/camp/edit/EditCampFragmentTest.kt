/*
 * Runs the camp-edit path from the camp detail's "more" sheet through to a saved rename on the
 * backend. The test waits for the detail to show the camp's name. It opens the sheet, invokes its
 * edit action, checks the form is pre-filled, changes the name and saves. It then waits until both
 * the backend and the returned detail screen show the new name. `current` is re-read at every step
 * because navigation swaps the nav host's primary fragment.
 */
package com.selrevel.refactor.ixnenor.camp.edit

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.selrevel.R
import com.selrevel.refactor.common.actionsheet.ModalBottomSheet
import com.selrevel.refactor.ixnenor.camp.CampActivity
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragment
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** The leader's "more" sheet on the camp detail offers "edit camp"; the form comes filled with the camp, and
 *  saving a new name updates the camp on the server and returns to the detail. */
@RunWith(RobolectricTestRunner::class)
class EditCampFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Polls a condition up to 500 times: sleep 20 ms, then drain the main looper. On timeout it
     * returns without failing, leaving the next assertion to fail.
     */
    private fun idleUntil(condition: () -> Boolean) {
        var waited = 0
        while (!condition() && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun renamesTheCamp() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        val camp = backend.addCamp("ann@example.test", "Hikers", "Walks every weekend")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        val activity = Robolectric.buildActivity(CampActivity::class.java, CampActivity.createIntent(camp)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.camp_nav_host) as NavHostFragment
        // A lambda, not a value, because each navigation replaces the primary fragment the host
        // reports.
        val current = { host.childFragmentManager.primaryNavigationFragment }
        // The safe casts let the wait run while the fragment or its binding is not created yet, or
        // the name has not loaded.
        idleUntil { (current() as? CampDetailFragment)?.binding?.headerText?.text?.toString() == "Hikers" }
        val detail = current() as CampDetailFragment

        // On the leader's detail this image opens the "more" sheet, which is looked up by its tag
        // on the activity's fragment manager.
        detail.binding.shareImage.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("ModalBottomSheet") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("ModalBottomSheet") as ModalBottomSheet
        // what a tap on the sheet's "edit camp" row does
        sheet.clickListener(sheet.itemList.first { it.action == R.string.more_option_edit_camp })
        idleUntil { current() is EditCampFragment }

        val form = current() as EditCampFragment
        // The form's text field is pre-filled with the camp's current name.
        assertEquals("Hikers", form.binding.searchInput.text.toString())
        form.binding.searchInput.setText("Trail runners")
        form.requireView().findViewById<TextView>(R.id.actionEnd).performClick()
        // Saving both updates the backend and pops back to the detail; the test waits for both
        // before asserting.
        idleUntil { current() is CampDetailFragment && backend.campExists("Trail runners") }

        assertEquals(true, backend.campExists("Trail runners"))
        // The detail's header can refresh after the backend is updated, so it gets its own wait.
        idleUntil { (current() as CampDetailFragment).binding.headerText.text.toString() == "Trail runners" }
        assertEquals("Trail runners", (current() as CampDetailFragment).binding.headerText.text.toString())
    }
}
