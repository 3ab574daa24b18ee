/*
 * Opens CampActivity with a camp link whose isCreate flag leads to the create form, moves from the
 * form to AdminsCampFragment, picks Bob and saves. The navigation host's primary fragment is read
 * again through the current lambda after each step, since each navigation replaces it. The final
 * check reads the form's admin ViewModel, so the selection made on the admins screen must be
 * carried back to the form.
 */
package com.selrevel.refactor.ixnenor.camp.addadmin

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ixnenor.roomusers.UserAdapter
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.tapWord
import com.selrevel.refactor.ixnenor.camp.CampActivity
import com.selrevel.refactor.ixnenor.camp.create.CreateCampFragment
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

/** The create form's admins row opens the list of the user's friends from the server; picking one and closing the
 *  list brings the form back with that friend chosen as an admin. */
@RunWith(RobolectricTestRunner::class)
class AdminsCampFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Checks first, then sleeps 20 ms and runs main-looper tasks, for at most 500 rounds, about 10
     * seconds of sleep. It returns without failing, so a timeout shows up in the next cast or
     * assertion.
     */
    private fun idleUntil(condition: () -> Boolean) {
        var waited = 0
        while (!condition() && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun picksAnAdminForTheNewCamp() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.follow("ann@example.test", "bob@example.test")
        // Following each other makes Ann and Bob friends, which is the list the admins screen
        // loads.
        backend.follow("bob@example.test", "ann@example.test")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("exampleapp://camp?isCreate=1"))
        val activity = Robolectric.buildActivity(CampActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.camp_nav_host) as NavHostFragment
        val current = { host.childFragmentManager.primaryNavigationFragment }
        idleUntil { current() is CreateCampFragment }
        val form = current() as CreateCampFragment
        assertShownWithSize(form.binding.selectedInterests)
        // tapWord finds the text "Add admins" within the form's view and taps it.
        tapWord(form.requireView(), "Add admins")
        idleUntil { current() is AdminsCampFragment }

        val admins = current() as AdminsCampFragment
        val list: RecyclerView = admins.binding.selectedUser.resultsList
        idleUntil { admins.adapter?.users?.any { it.user.name == "Bob" } == true }
        val bob = admins.adapter!!.users.indexOfFirst { it.user.name == "Bob" }
        // A row exists only once the list has laid it out, so its view holder is awaited as well
        // as the data.
        idleUntil { list.findViewHolderForAdapterPosition(bob) != null }
        val pick = (list.findViewHolderForAdapterPosition(bob) as UserAdapter.UserViewHolder).binding.imageOne
        assertShownWithSize(pick)
        pick.performClick()
        // actionEnd in the admins screen's view is the save action that returns to the form.
        val save = admins.requireView().findViewById<TextView>(R.id.actionEnd)
        assertShownWithSize(save)
        save.performClick()
        idleUntil { current() is CreateCampFragment }

        assertEquals(listOf("Bob"), (current() as CreateCampFragment).adminViewModel.selectedUsers.value!!.map { it.user.name })
    }
}
