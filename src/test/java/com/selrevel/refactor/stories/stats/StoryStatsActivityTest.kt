package com.selrevel.refactor.stories.stats

import android.view.View
import app.stories.stats.listeners.StoryStatsObserver
import com.selrevel.datasource.api.data.story.stats.StoryStats
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The story stats screen splits the loves into pie shares and shows only the sections that have counts. */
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
        assertEquals(listOf(50f, 25f, 25f, 0f), slices)
        assertEquals(String.format("%.2f", 12.5f), binding.totalRevenue.text.toString())
        assertEquals(View.VISIBLE, binding.revenueLayout.visibility)
        assertEquals(View.VISIBLE, binding.viewsLayout.visibility)
        assertEquals(View.VISIBLE, binding.engagementLayout.visibility)
        assertEquals(View.VISIBLE, binding.statsTitle.visibility)
    }

    @Test
    fun withNoCountsTheEmptyStateReplacesTheTitle() {
        val activity = Robolectric.buildActivity(StoryStatsActivity::class.java).setup().get()

        StoryStatsObserver(activity).onChanged(StoryStats())

        val binding = activity.binding
        assertEquals(View.GONE, binding.revenueLayout.visibility)
        assertEquals(View.GONE, binding.engagementLayout.visibility)
        assertEquals(View.VISIBLE, binding.emptyLayout.visibility)
        assertEquals(View.GONE, binding.statsTitle.visibility)
    }
}
