/*
 * Drives the camp flow end to end under Robolectric against a BackendStandIn started for each test
 * instance. The flow goes from the camps list to the create-camp form, then into SelectedFragment,
 * and back again. The form's interests view model has to finish loading before "Add interests" is
 * tapped, and the picker then builds one header and one list per category. The picked interest is
 * read from the picker's view model and then, after navigating up, from the form's view model,
 * showing that both screens share the selection.
 */
package com.selrevel.refactor.ixnenor.interests

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ixnenor.interests.InterestViewHolder
import app.ixnenor.interests.InterestsAdapter
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.tapWord
import com.selrevel.refactor.ixnenor.camp.CampActivity
import com.selrevel.refactor.ixnenor.camp.create.CreateCampFragment
import com.selrevel.refactor.ixnenor.camp.list.CampsFragment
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

/** The camp form's "suggested interests" opens the interest picker with the server's categories; tapping an
 *  interest picks it, and back on the form the camp carries it. */
@RunWith(RobolectricTestRunner::class)
class SelectedFragmentTest {

    /**
     * JUnit makes a fresh test-class instance per test method, so each test starts its own
     * backend, and `tearDown` stops it.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Polls up to 500 times, about ten seconds at 20 ms each, and does not fail on timeout; the
     * assertions that follow catch a condition that never came true.
     */
    private fun idleUntil(condition: () -> Boolean) {
        var waited = 0
        while (!condition() && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun picksAnInterestForTheCamp() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addRoomInterest("Sport", "Running")
        backend.addRoomInterest("Sport", "Cycling")
        backend.addRoomInterest("Music", "Jazz")
        // Signs in through the repository against this backend's URL before the activity is built.
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        val activity = Robolectric.buildActivity(CampActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.camp_nav_host) as NavHostFragment
        // A lambda rather than a value, because each navigation swaps the primary fragment and
        // every call has to re-read it.
        val current = { host.childFragmentManager.primaryNavigationFragment }
        assertShownWithSize((current() as CampsFragment).binding.createCamp)
        (current() as CampsFragment).binding.createCamp.performClick()
        idleUntil { current() is CreateCampFragment }
        val form = current() as CreateCampFragment
        // the categories and their interests load with the form's (activity-wide) view model
        idleUntil { form.interestsViewModel.loading.value == false }
        assertShownWithSize(form.binding.suggestedInterests)
        tapWord(form.requireView(), "Add interests")
        idleUntil { current() is SelectedFragment }

        val picker = current() as SelectedFragment
        val sections = picker.binding.listLayout
        idleUntil { sections.childCount > 0 }
        // Two categories give four children: a header TextView at even indices 0 and 2, each
        // followed by its RecyclerView at 1 and 3.
        assertEquals(4, sections.childCount)
        // Headers carry a leading space before the category name, and so do the interest titles
        // checked below.
        assertEquals(" Sport", (sections.getChildAt(0) as TextView).text.toString())
        assertEquals(" Music", (sections.getChildAt(2) as TextView).text.toString())
        val sport = sections.getChildAt(1) as RecyclerView
        idleUntil { sport.findViewHolderForAdapterPosition(0) != null }
        val running = sport.findViewHolderForAdapterPosition(0) as InterestViewHolder
        assertEquals(" Running", running.title.text.toString())
        assertShownWithSize(running.title)
        running.title.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the tap, the picker's selection holds exactly Running.
        assertEquals(listOf("Running"), picker.viewModel.selectedOptions.value!!.values.map { it.nameItem })

        host.navController.navigateUp()
        idleUntil { current() is CreateCampFragment }
        // The form reads the same selection, keyed by the picked interest's id, which is expected
        // to be 1.
        assertEquals(listOf(1), (current() as CreateCampFragment).interestsViewModel.selectedOptions.value!!.keys.toList())
    }

    /** A row the list reuses for another interest takes that interest's colour: grey while it is picked, white
     *  otherwise, also for an interest picked on an earlier visit and then unpicked. */
    @Test
    fun aReusedRowShowsTheColourOfItsInterest() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addRoomInterest("Sport", "Running")
        backend.addRoomInterest("Sport", "Cycling")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val activity = Robolectric.buildActivity(CampActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.camp_nav_host) as NavHostFragment
        val current = { host.childFragmentManager.primaryNavigationFragment }
        (current() as CampsFragment).binding.createCamp.performClick()
        idleUntil { current() is CreateCampFragment }
        idleUntil { (current() as CreateCampFragment).interestsViewModel.loading.value == false }
        // Taps "Add interests" on whichever fragment is current, waits for the picker, and waits
        // for at least two sections so index 1 (the Sport list) exists. It then waits for Sport's
        // first row to be laid out.
        fun openSport(): RecyclerView {
            tapWord(current()!!.requireView(), "Add interests")
            idleUntil { current() is SelectedFragment }
            val sections = (current() as SelectedFragment).binding.listLayout
            idleUntil { sections.childCount > 1 }
            val sport = sections.getChildAt(1) as RecyclerView
            idleUntil { sport.findViewHolderForAdapterPosition(0) != null }
            return sport
        }
        val grey = activity.getColor(R.color.color_grey_500)
        val white = activity.getColor(R.color.color_white)
        // Rebinds a holder to another position directly, as a recycled row would be, and returns
        // its title's background colour; it returns null when the background is not a plain
        // ColorDrawable.
        fun colourOf(sport: RecyclerView, holder: InterestViewHolder, position: Int): Int? {
            (sport.adapter as InterestsAdapter).bindViewHolder(holder, position)
            return (holder.title.background as? ColorDrawable)?.color
        }

        var sport = openSport()
        val running = sport.findViewHolderForAdapterPosition(0) as InterestViewHolder
        running.title.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The row that shows picked Running is rebound to position 1, unpicked Cycling, and must
        // turn white rather than keep its grey.
        assertEquals(white, colourOf(sport, running, 1))
        // A fresh holder of view type 0 bound to position 0, the picked Running, must come out
        // grey.
        assertEquals(grey, colourOf(sport, sport.adapter!!.createViewHolder(sport, 0) as InterestViewHolder, 0))

        host.navController.navigateUp()
        idleUntil { current() is CreateCampFragment }
        // Reopening the picker brings Running back as already picked from the first visit, so the
        // tap below unpicks it.
        sport = openSport()
        val again = sport.findViewHolderForAdapterPosition(0) as InterestViewHolder
        again.title.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After that unpick, rebinding Running's row gives white.
        assertEquals(white, colourOf(sport, again, 0))
    }
}
