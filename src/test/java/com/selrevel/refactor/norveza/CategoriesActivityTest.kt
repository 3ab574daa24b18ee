/*
 * Drives CategoriesActivity under Robolectric against a BackendStandIn backend that holds four
 * categories and one logged-in account. The test waits until both the view model's filters and the
 * list adapter hold all four categories, then clicks every row. It then taps the action button and
 * checks three results: SettingsActivity starts, the local preferences hold three categories, and
 * the backend recorded the first three clicks in order. The private await helper runs the main
 * looper between polls, so work the screen posts there can finish.
 */
package com.selrevel.refactor.norveza

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.norveza.ui.CategoriesAdapter
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.selrevel.settings.SettingsActivity
import com.selrevel.ui.base.ApplicationState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Choosing interests: the backend's categories are listed, up to three can be picked, and saving stores them. */
@RunWith(RobolectricTestRunner::class)
class CategoriesActivityTest {

    /**
     * JUnit makes a new instance for each test, so every test starts its own backend here, and
     * tearDown stops it.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun picksAndSavesInterests() {
        for (name in listOf("Art", "Food", "Music", "Sports")) backend.addDiscoverCategory(name)
        backend.addAccount("Ann", "ann@example.test", "secret")
        // runBlocking waits for the suspend login, so the account is signed in before the activity
        // is built.
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        val activity = Robolectric.buildActivity(CategoriesActivity::class.java).setup().get()
        val list = activity.binding.categoriesList
        // Waits for the data and for the adapter, because row() looks rows up through the
        // adapter's item count.
        await { activity.viewModel.filters.value!!.size == 4 && list.adapter?.itemCount == 4 }
        // Click order matters: the saved list checked at the end is the first three names in this
        // order.
        for (name in listOf("Art", "Food", "Music", "Sports")) row(list, name).performClick()
        // Three at most: the fourth pick is ignored.
        assertEquals(View.VISIBLE, row(list, "Sports").visibility)

        assertShownWithSize(activity.binding.actionButton)
        activity.binding.actionButton.performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Saving finishes after the click, so the test waits for the local preferences before it
        // asks the backend.
        await { ApplicationState.instance.preferences.categories.size == 3 }
        assertEquals(listOf("Art", "Food", "Music"), backend.interests("ann@example.test"))
    }

    /** The unselected name of the row showing this category. */
    private fun row(list: RecyclerView, name: String): TextView {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out. If
        // some never appear, the cast below fails on null.
        await { (0 until list.adapter!!.itemCount).all { list.findViewHolderForAdapterPosition(it) != null } }
        for (i in 0 until list.adapter!!.itemCount) {
            val holder = list.findViewHolderForAdapterPosition(i) as CategoriesAdapter.CategoryViewHolder
            // Matches the exact shown text and checks the view before handing it back to be
            // clicked.
            if (holder.nameView.text.toString() == name) return holder.nameView.also { assertShownWithSize(it) }
        }
        throw AssertionError("no row $name")
    }

    /**
     * Polls for up to 10 000 ms, running the main looper and then sleeping 20 ms each round. On
     * timeout it returns without failing, so the assertion after each call reports the problem.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
