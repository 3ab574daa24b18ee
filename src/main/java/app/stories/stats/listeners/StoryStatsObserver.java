/*
 * Fills the story stats screen from each StoryStats emission: it writes eight counts as text,
 * shows the summed revenue, draws a pie chart of how loves split across the 1, 100, 500 and 1000
 * tiers, and shows or hides each section. Slice sizes come from love counts, while revenue appears
 * only as the total text. Every step goes through the activity's binding, so that binding must
 * exist before the first emission.
 */
package app.stories.stats.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.selrevel.R;
import com.selrevel.datasource.api.data.story.stats.StoryStats;
import com.selrevel.refactor.stories.stats.StoryStatsActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.Arrays;

import androidx.lifecycle.Observer;

public final class StoryStatsObserver implements Observer<StoryStats> {
    public final StoryStatsActivity activity;

    public StoryStatsObserver(StoryStatsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(StoryStats stats) {
        StoryStatsActivity activity = this.activity;
        // Counts are shown as plain decimal text with no grouping, such as 1500 for fifteen
        // hundred.
        activity.binding.loves1000Count.setText(String.valueOf(stats.getLoves1000count()));
        activity.binding.loves500Count.setText(String.valueOf(stats.getLoves500count()));
        activity.binding.loves100Count.setText(String.valueOf(stats.getLoves100count()));
        activity.binding.loves1Count.setText(String.valueOf(stats.getLoves1count()));
        activity.binding.subscriptionsCount.setText(String.valueOf(stats.getSubscriptionsCount()));
        activity.binding.viewsCount.setText(String.valueOf(stats.getViewsCount()));
        activity.binding.likesCount.setText(String.valueOf(stats.getLikesCount()));
        activity.binding.commentsCount.setText(String.valueOf(stats.getCommentsCount()));

        // An empty text in transparent color keeps the chart blank until data arrives.
        activity.binding.revenueChart.setNoDataText("");
        activity.binding.revenueChart.setNoDataTextColor(Color.TRANSPARENT);
        // Hole radius is a percent of the chart radius, so 90 leaves only a thin ring of slices.
        activity.binding.revenueChart.setHoleRadius(90.0F);
        activity.binding.revenueChart.setTransparentCircleRadius(50.0F);
        activity.binding.revenueChart.setHoleColor(Color.WHITE);

        // Total revenue sums the four per-tier revenue floats and does not depend on the counts
        // used for the slices.
        float totalRevenue = stats.getLoves1revenue() + stats.getLoves100revenue() + stats.getLoves500revenue()
                + stats.getLoves1000revenue();
        TextView totalRevenueView = activity.binding.totalRevenue;
        // %.2f rounds to two decimals in the default locale, so 12.5 becomes 12.50, and some
        // locales print a comma as the separator.
        String totalRevenueText = String.format("%.2f", totalRevenue);
        totalRevenueView.setText(totalRevenueText);

        ArrayList<PieEntry> entries = new ArrayList<>();
        int totalLoves = stats.getLoves1000count() + stats.getLoves100count() + stats.getLoves500count()
                + stats.getLoves1count();
        float loves1Percent = 0.0F;
        float loves100Percent;
        float loves500Percent;
        float loves1000Percent;
        // Checking for a positive total keeps the division away from zero; the four shares then
        // sum to 100 apart from float rounding.
        if (totalLoves > 0) {
            float total = totalLoves;
            // Each share is the tier count times 100 over the total: with counts 6, 3, 1 and 0 for
            // the 1, 100, 500 and 1000 tiers, the total is 10 and the shares are 60, 30, 10 and 0.
            loves1Percent = stats.getLoves1count() * 100.0F / total;
            loves100Percent = stats.getLoves100count() * 100.0F / total;
            loves500Percent = stats.getLoves500count() * 100.0F / total;
            loves1000Percent = stats.getLoves1000count() * 100.0F / total;
        } else {
            // The four zero entries are still added below.
            activity.binding.revenueChart.setVisibility(View.GONE);
            loves1000Percent = 0.0F;
            loves100Percent = 0.0F;
            loves500Percent = 0.0F;
        }
        // Four entries are added on every call, in 1, 100, 500, 1000 tier order.
        entries.add(new PieEntry(loves1Percent));
        entries.add(new PieEntry(loves100Percent));
        entries.add(new PieEntry(loves500Percent));
        entries.add(new PieEntry(loves1000Percent));

        String label = activity.getString(R.string.story_stats_revenue);
        PieDataSet set = new PieDataSet(entries, label);
        // Slice colors, in the same order as the entries
        set.setColors(Arrays.asList(activity.getApplication().getColor(R.color.stats_love),
                activity.getApplication().getColor(R.color.stats_100_love),
                activity.getApplication().getColor(R.color.stats_500_love),
                activity.getApplication().getColor(R.color.stats_1_k_love)));
        PieData data = new PieData(set);
        // This PieData holds a single data set, so the loop touches only that set.
        for (PieDataSet dataSet : data.getDataSets()) {
            dataSet.setDrawIcons(false);
        }
        PieChart chart = activity.binding.revenueChart;
        data.setValueFormatter(new PercentFormatter(chart));
        data.setValueTextSize(12.0F);
        data.setValueTextColor(Color.BLACK);
        // Data is set before the remaining chart options, and invalidate at the end redraws with
        // all of them applied.
        activity.binding.revenueChart.setData(data);
        activity.binding.revenueChart.setDrawHoleEnabled(true);
        // Because the entries already sum to 100, converting them to percentages of their total
        // leaves each value the same, so 60 still shows as 60.
        activity.binding.revenueChart.setUsePercentValues(true);
        activity.binding.revenueChart.setEntryLabelTextSize(12.0F);
        activity.binding.revenueChart.setEntryLabelColor(Color.BLACK);
        activity.binding.revenueChart.getDescription().setEnabled(false);

        // Legend at the top right, laid out vertically
        Legend legend = activity.binding.revenueChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        // setEnabled(false) hides the legend, so the layout options above take effect only if it
        // is enabled again.
        legend.setEnabled(false);
        activity.binding.revenueChart.invalidate();

        // These rows are only ever switched on here, so a later emission with a zero count leaves
        // an earlier row shown.
        if (stats.getSubscriptionsCount() > 0) {
            activity.binding.subscriptionsLayout.setVisibility(View.VISIBLE);
        }
        if (stats.getLoves1000count() > 0) {
            activity.binding.loves1000Layout.setVisibility(View.VISIBLE);
        }
        if (stats.getLoves500count() > 0) {
            activity.binding.loves500Layout.setVisibility(View.VISIBLE);
        }
        if (stats.getLoves100count() > 0) {
            activity.binding.loves100Layout.setVisibility(View.VISIBLE);
        }
        if (stats.getLoves1count() > 0) {
            activity.binding.loves1Layout.setVisibility(View.VISIBLE);
        }
        // When all four love counts are zero, the whole revenue section is hidden and the title
        // switches to the story_stats_title_non text; any love makes the section visible.
        if (stats.getLoves1000count() == 0 && stats.getLoves500count() == 0 && stats.getLoves100count() == 0
                && stats.getLoves1count() == 0) {
            activity.binding.revenueLayout.setVisibility(View.GONE);
            activity.binding.statsTitle.setText(activity.getResources().getText(R.string.story_stats_title_non));
        } else {
            activity.binding.revenueLayout.setVisibility(View.VISIBLE);
        }
        if (stats.getViewsCount() > 0) {
            activity.binding.viewsLayout.setVisibility(View.VISIBLE);
        }
        if (stats.getLikesCount() > 0) {
            activity.binding.likesLayout.setVisibility(View.VISIBLE);
        }
        if (stats.getCommentsCount() > 0) {
            activity.binding.commentsLayout.setVisibility(View.VISIBLE);
        }
        // The engagement section is shown when any of views, likes or comments is nonzero, and
        // hidden when all three are zero.
        if (stats.getViewsCount() == 0 && stats.getLikesCount() == 0 && stats.getCommentsCount() == 0) {
            activity.binding.engagementLayout.setVisibility(View.GONE);
        } else {
            activity.binding.engagementLayout.setVisibility(View.VISIBLE);
        }
        // Only when all eight counts are zero does the empty layout appear and the title hide;
        // nothing here reverses that for a later non-zero emission.
        if (stats.getSubscriptionsCount() == 0 && stats.getLoves1000count() == 0 && stats.getLoves500count() == 0
                && stats.getLoves100count() == 0 && stats.getLoves1count() == 0 && stats.getViewsCount() == 0
                && stats.getLikesCount() == 0 && stats.getCommentsCount() == 0) {
            activity.binding.emptyLayout.setVisibility(View.VISIBLE);
            activity.binding.statsTitle.setVisibility(View.GONE);
        }
    }
}
