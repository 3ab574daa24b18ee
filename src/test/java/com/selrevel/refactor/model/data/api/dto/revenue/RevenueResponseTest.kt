/*
 * Checks getEntriesFixedForPieCharts on a RevenueResponse that Gson parses from JSON built by
 * revenue(). The result is taken apart into the slice entries and the indexes of the slices left
 * out.
 */
package com.selrevel.refactor.model.data.api.dto.revenue

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class RevenueResponseTest {

    /**
     * The four counts fill stories, followers, likes and comments as strings. loves and
     * subscriptions are fixed at "0", and months and payments are empty.
     */
    private fun revenue(stories: Int, followers: Int, likes: Int, comments: Int) = Gson().fromJson(
        """{"data":{"type":"revenue","id":1,"attributes":{"interactions":{"stories":"$stories","followers":"$followers",
        "likes":"$likes","comments":"$comments","loves":"0","subscriptions":"0"},"months":[],"payments":[],"user":"ann"}}}""",
        RevenueResponse::class.java
    )

    @Test
    fun pieSlicesArePercentagesThatAddUpToAHundredWithoutTheEmptyOnes() {
        // Counts 0, 1, 2, 0 give a total of 3. Followers are 1/3 = 33.3% and likes are 2/3 =
        // 66.7%. Stories (index 0) and comments (index 3) are zero, so they are dropped.
        val (entries, dropped) = revenue(0, 1, 2, 0).getEntriesFixedForPieCharts(Charts.NO_REVENUE_CHART)

        assertEquals(2, entries.size)
        assertEquals(33.3f, entries[0].value, 0.001f)
        assertEquals(66.7f, entries[1].value, 0.001f)
        assertEquals(listOf(0, 3), dropped)
    }

    @Test
    fun aChartWithNothingInItHasNoSlices() {
        // With every count zero, all four indexes are reported as dropped and no entry is built.
        val (entries, dropped) = revenue(0, 0, 0, 0).getEntriesFixedForPieCharts(Charts.NO_REVENUE_CHART)

        assertEquals(0, entries.size)
        assertEquals(listOf(0, 1, 2, 3), dropped)
    }
}
