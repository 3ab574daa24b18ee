package com.selrevel.refactor.model.data.api.dto.revenue

import com.github.mikephil.charting.data.PieEntry
import com.google.gson.annotations.SerializedName
import kotlin.math.floor

data class RevenueResponse(
    @SerializedName("data")
    val data: RevenueData
) {

    /**
     * Returns the pie entries as percentages, plus the input indexes dropped for being zero or
     * below.
     */
    fun getEntriesFixedForPieCharts(chart: Charts): Pair<ArrayList<PieEntry>, ArrayList<Int>> {

        val listData = when (chart) {
            Charts.REVENUE_CHART -> getRevenueEntriesDataSet()
            Charts.NO_REVENUE_CHART -> getNonRevenueEntriesDataSet()
        }

        return fixEntriesForCharts(listData)
    }

    // Filters any entry data <= 0 so it would not be displayed in chart.
    // Calculate percentage for each Pie Chart piece.
    private fun fixEntriesForCharts(list: ArrayList<Int>): Pair<ArrayList<PieEntry>, ArrayList<Int>> {
        // List that holds entry value calculated to percentage (float value).
        val revenueEntries: ArrayList<Float> = arrayListOf()

        // List that holds indexes of zero value entry data.
        val zeroValueEntriesIndex: ArrayList<Int> = arrayListOf()

        // Final ArrayList for PieEntries.
        val fixedEntries: ArrayList<PieEntry>

        if (list.isNotEmpty()) {
            // If every value is zero, each ratio below is NaN, fails the > 0 test, and every index
            // goes to the zero list.
            val sum = list.reduce { acc, i -> acc + i }.toDouble()

            var maxValue = 0f
            var totalValue = 0f

            list.forEachIndexed { index, i ->

                // Percentage of the sum, rounded down to one decimal place.
                val entry: Double = floor(i.toDouble() / sum * 1000) / 10

                when {

                    entry > 0.0 -> {
                        val entryValue = entry.toFloat()
                        revenueEntries.add(entryValue)

                        // Helps to round the sum of all entries to 100.
                        totalValue += entryValue

                        // Setting temporary maxValue to help adjust sum of all values.
                        if (entryValue > maxValue) {
                            maxValue = entryValue
                        }
                    }

                    else -> zeroValueEntriesIndex.add(index)

                }

            }

            // Helps to round the sum of all entries to 100.
            if (totalValue < 100.0f && totalValue > 0.0f) {
                // Flooring can leave the total below 100, so the gap goes to the first largest
                // entry. Example: 1 and 2 give 33.3 and 66.6, so 66.6 becomes about 66.7.
                val index = revenueEntries.indexOf(maxValue)
                revenueEntries[index] = (100.0f - totalValue + revenueEntries[index])
            }

            // Assigning values (float to PieEntry).
            fixedEntries = ArrayList(
                revenueEntries.map {
                    // Dropped values are skipped, so entry positions no longer match the input
                    // indexes.
                    PieEntry(it)
                }
            )

        } else {
            fixedEntries = arrayListOf()
        }

        return Pair(fixedEntries, zeroValueEntriesIndex)

    }

    /**
     * Zero-list indexes refer to positions here: loves at 0, subscriptions at 1.
     */
    fun getRevenueEntriesDataSet(): ArrayList<Int> {
        return arrayListOf(
            data.attributes.interactions.loves.toInt(),
            data.attributes.interactions.subscriptions.toInt()
        )
    }

    fun getNonRevenueEntriesDataSet(): ArrayList<Int> {
        return arrayListOf(
            data.attributes.interactions.stories.toInt(),
            data.attributes.interactions.followers.toInt(),
            data.attributes.interactions.likes.toInt(),
            data.attributes.interactions.comments.toInt()
        )
    }
}
