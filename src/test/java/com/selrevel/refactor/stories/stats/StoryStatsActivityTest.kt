/*
 * Two tests build StoryStatsActivity without extras and push a StoryStats straight into
 * StoryStatsObserver. They then read the pie slices, the revenue total and the section visibility
 * from the binding. A third test starts a BackendStandIn, where a second account opens the first
 * account's story in StoriesViewerActivity. The owner then opens the stats for story 1, and the
 * test waits for the view model to complete and reads a view count of one. await polls a condition
 * while idling the main looper.
 */
package com.selrevel.refactor.stories.stats

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import api.endpoints.StoriesApi
import app.data.stories.StoriesRepositoryImpl
import app.stories.stats.listeners.StoryStatsObserver
import com.selrevel.datasource.api.data.story.stats.StoryStats
import com.selrevel.model.StoryUser
import com.selrevel.refactor.model.data.api.dto.stories.StoriesMapper
import com.selrevel.refactor.model.repository.selrevel.user.testRetrofit
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.model.repository.stories.getAllStories
import com.selrevel.refactor.stories.view.StoriesViewerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** The story stats screen splits the loves into pie shares and shows only the sections that have counts; a story's viewer is counted in them. */
@RunWith(RobolectricTestRunner::class)
class StoryStatsActivityTest {

    @Test
    fun lovesBecomePieSharesAndTheRevenueTotal() {
        val activity = Robolectric.buildActivity(StoryStatsActivity::class.java).setup().get()

        StoryStatsObserver(activity).onChanged(
            StoryStats(loves1count = 2, loves100count = 1, loves500count = 1, loves1revenue = 0.5f, loves100revenue = 12f, viewsCount = 3)
        )

        val binding = activity.binding
        val slices = binding.revenueChart.data.dataSets.single().entries.map { it.value }
        // The counts 2, 1 and 1 make 4 loves, so the slices are 2/4 = 50, 1/4 = 25 and 25 percent.
        // The fourth slice has no count and is 0.
        assertEquals(listOf(50f, 25f, 25f, 0f), slices)
        // The revenues 0.5 + 12 = 12.5 are formatted with two decimals in the default locale, as
        // 12.50 here.
        assertEquals(String.format("%.2f", 12.5f), binding.totalRevenue.text.toString())
        assertEquals(View.VISIBLE, binding.revenueLayout.visibility)
        assertEquals(View.VISIBLE, binding.viewsLayout.visibility)
        assertEquals(View.VISIBLE, binding.engagementLayout.visibility)
        assertEquals(View.VISIBLE, binding.statsTitle.visibility)
    }

    @Test
    fun aViewerOfTheStoryIsCountedInItsStats() {
        // Only this test needs a backend. The finally block stops it even when an assertion fails.
        val backend = BackendStandIn().start()
        try {
            backend.addAccount("Ann", "ann@example.test", "secret")
            backend.addAccount("Bob", "bob@example.test", "secret")
            backend.addStory("ann@example.test")
            // Bob opens Ann's story from the feed's stories row (his own bubble, the live placeholder, then Ann).
            runBlocking { testUserRepository(backend.baseUrl()).login("bob@example.test", "secret") }
            val repository = StoriesRepositoryImpl(testRetrofit(backend.baseUrl()).create(StoriesApi::class.java))
            val row: ArrayList<StoryUser> = StoriesMapper.storyResponseToStoryList(runBlocking { repository.getAllStories() }.data!!)
            val viewer = StoriesViewerActivity.createIntent(ApplicationProvider.getApplicationContext(), row, 2)
            Robolectric.buildActivity(StoriesViewerActivity::class.java, viewer).setup()
            // If the view is never recorded, await gives up after ten seconds, and the count
            // assertion below fails.
            await { backend.viewedStory("bob@example.test", 1) }

            // Ann opens her story's stats, as its options' "view" row does.
            runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
            val intent = Intent(ApplicationProvider.getApplicationContext(), StoryStatsActivity::class.java)
                .putExtra("storyId", 1).putExtra("storyImage", "")
            val activity = Robolectric.buildActivity(StoryStatsActivity::class.java, intent).setup().get()
            // isCompleted marks the stats load as done, and idling delivers it to the binding.
            await { activity.viewModel.isCompleted.value == true }

            assertEquals("1", activity.binding.viewsCount.text.toString())
            assertEquals(View.VISIBLE, activity.binding.viewsLayout.visibility)
        } finally {
            backend.stop()
        }
    }

    /**
     * Polls every 20 ms for up to ten seconds, idling the main looper so posted results arrive. On
     * timeout it returns without failing and leaves that to the assertions.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun withNoCountsTheEmptyStateReplacesTheTitle() {
        val activity = Robolectric.buildActivity(StoryStatsActivity::class.java).setup().get()

        // A StoryStats built from its defaults carries no counts. The engagement section is then
        // hidden and the empty layout replaces the title.
        StoryStatsObserver(activity).onChanged(StoryStats())

        val binding = activity.binding
        assertEquals(View.GONE, binding.revenueLayout.visibility)
        assertEquals(View.GONE, binding.engagementLayout.visibility)
        assertEquals(View.VISIBLE, binding.emptyLayout.visibility)
        assertEquals(View.GONE, binding.statsTitle.visibility)
    }
}
