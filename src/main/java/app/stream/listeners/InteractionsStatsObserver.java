/*
 * Renders each InteractionsLive update into the streaming stats panel. The counts of loves, likes
 * and comments are written as text, then turned into shares of their sum that feed the progress
 * bars, percentage labels and a pie chart. The duration is formatted as hours, minutes and
 * seconds, and the loves amount as two decimals. Text views are always updated; the pie chart is
 * only set up when a view with id pcStatsChart exists in the activity.
 */
package app.stream.listeners;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Typeface;
import android.widget.TextView;

import com.selrevel.R;
import com.selrevel.refactor.model.data.api.dto.live.InteractionsLive;
import com.selrevel.refactor.stream.activities.StreamingActivity;
import com.selrevel.ui.utils.NumericConversionUtils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Arrays;

import androidx.core.content.ContextCompat;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.formatter.PercentFormatter;

public final class InteractionsStatsObserver implements Observer {
    public final StreamingActivity activity;

    public InteractionsStatsObserver(StreamingActivity streamActivity) {
        this.activity = streamActivity;
    }

    @Override
    public final void onChanged(Object o) {
        StreamingActivity activity = this.activity;
        InteractionsLive interactionsLive2 = (InteractionsLive) o;
        String[] requiredPermissions = StreamingActivity.requiredPermissions;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(interactionsLive2, "it");
        Intrinsics.checkNotNullParameter(interactionsLive2, "interactions");
        // The total is an int sum of the three counts, e.g. 3 loves, 1 like and 0 comments give 4.
        // The viewer line adds getTotalViews() after the localized label and a space.
        int total = interactionsLive2.getLoves() + interactionsLive2.getLikes() + interactionsLive2.getComments();
        activity.getBinding().eighthItem.amountText.setText(String.valueOf(total));
        activity.getBinding().eighthItem.rateText.setText(String.valueOf(interactionsLive2.getLoves()));
        activity.getBinding().eighthItem.earningsText.setText(String.valueOf(interactionsLive2.getLikes()));
        activity.getBinding().eighthItem.labelText.setText(String.valueOf(interactionsLive2.getComments()));
        activity.getBinding().eighthItem.countText.setText(activity.getResources().getString(R.string.live_stats_viewers) + ' ' + interactionsLive2.getTotalViews());
        float commentsPercent = 0.0f;
        // Each share is 100 × count / total in float, guarded so that a total of 0 gives 0 instead
        // of dividing by zero. With 3, 1, 0 out of 4 the shares are 75.0, 25.0 and 0.0.
        float lovesPercent = total > 0 ? (((float) 100) * ((float) interactionsLive2.getLoves())) / ((float) total) : 0.0f;
        float likesPercent = total > 0 ? (((float) 100) * ((float) interactionsLive2.getLikes())) / ((float) total) : 0.0f;
        if (total > 0) {
            commentsPercent = (((float) 100) * ((float) interactionsLive2.getComments())) / ((float) total);
        }
        // The cast to int truncates, so a share of 66.67 shows as progress 66, and the three bars
        // may sum to less than 100.
        activity.getBinding().eighthItem.progressThird.setProgress((int) lovesPercent);
        activity.getBinding().eighthItem.progressSecond.setProgress((int) likesPercent);
        activity.getBinding().eighthItem.progressFirst.setProgress((int) commentsPercent);
        // String.format without a Locale uses the device default, so the decimal separator may be
        // a comma; 66.666 becomes "66.7" before the '%' is appended. Arrays.copyOf only builds the
        // one-element varargs array.
        activity.getBinding().eighthItem.valueText.setText(String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(lovesPercent)}, 1)) + '%');
        activity.getBinding().eighthItem.statusText.setText(String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(likesPercent)}, 1)) + '%');
        activity.getBinding().eighthItem.titleText.setText(String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(commentsPercent)}, 1)) + '%');
        TextView textView = activity.getBinding().eighthItem.periodText;
        // The duration is cut to an int and treated as seconds. Under 60 it only fills the last
        // field; 45 gives "00:00:" + padTwoDigits(45).
        int duration = (int) interactionsLive2.getDuration();
        String durationText;
        if (duration >= 60) {
            // For 60 to 3599 seconds, minutes and leftover seconds are split out: 125 gives
            // minutes 2 and seconds 5, each passed through padTwoDigits after a "00:" hours field.
            int minutes = (int) Math.floor(((double) duration) / ((double) 60));
            if (minutes >= 60) {
                // From 3600 seconds the hours are split first. For 3725, hours is 1, remainder
                // 125, remainderMinutes 2 and seconds 5, each passed through padTwoDigits and
                // joined with colons.
                int hours = (int) Math.floor(((double) duration) / ((double) 3600));
                int remainder = duration - hours * 3600;
                int remainderMinutes = (int) Math.floor(((double) remainder) / ((double) 60));
                durationText = NumericConversionUtils.INSTANCE.padTwoDigits(hours) + ":" + NumericConversionUtils.INSTANCE.padTwoDigits(remainderMinutes) + ":"
                        + NumericConversionUtils.INSTANCE.padTwoDigits(remainder - remainderMinutes * 60);
            } else {
                durationText = "00:" + NumericConversionUtils.INSTANCE.padTwoDigits(minutes) + ':'
                        + NumericConversionUtils.INSTANCE.padTwoDigits(duration - minutes * 60);
            }
        } else {
            durationText = "00:00:" + NumericConversionUtils.INSTANCE.padTwoDigits(duration);
        }
        textView.setText(durationText);
        // The loves amount is shown with two decimals, again using the default locale's separator.
        activity.getBinding().eighthItem.footerText.setText(String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(interactionsLive2.getLovesAmount())}, 1)));
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Only non-zero shares get a slice. Colors are added in the same order as entries, so the
        // i-th color belongs to the i-th slice. When total is 0 both lists stay empty.
        if (lovesPercent > 0.0f) {
            entries.add(new PieEntry(lovesPercent));
            colors.add(Integer.valueOf(activity.getApplication().getColor(R.color.stats_500_love)));
        }
        if (likesPercent > 0.0f) {
            entries.add(new PieEntry(likesPercent));
            colors.add(Integer.valueOf(activity.getApplication().getColor(R.color.color_active_blue)));
        }
        if (commentsPercent > 0.0f) {
            entries.add(new PieEntry(commentsPercent));
            colors.add(Integer.valueOf(activity.getApplication().getColor(R.color.color_success_green)));
        }
        // The transparent color is later used for entry labels and value text, so the slices show
        // no text.
        int transparentColor = ContextCompat.getColor(activity, R.color.transparent);
        // findViewById returns null when the layout has no such chart; each step below is guarded,
        // and the method returns before any data is built.
        PieChart pieChart = (PieChart) activity.findViewById(R.id.pcStatsChart);
        if (pieChart != null) {
            pieChart.setUsePercentValues(true);
        }
        if (pieChart != null) {
            Description description = pieChart.getDescription();
            if (description != null) {
                description.setEnabled(false);
            }
        }
        if (pieChart != null) {
            pieChart.setCenterText("");
        }
        if (pieChart != null) {
            pieChart.setDrawCenterText(true);
        }
        if (pieChart != null) {
            Legend legend = pieChart.getLegend();
            if (legend != null) {
                legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
                legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
                legend.setOrientation(Legend.LegendOrientation.VERTICAL);
                legend.setDrawInside(false);
                legend.setTextColor(ContextCompat.getColor(activity, R.color.color_grey_500));
                legend.setEnabled(false);
            }
        }
        if (pieChart != null) {
            pieChart.setEntryLabelColor(transparentColor);
        }
        if (pieChart != null) {
            pieChart.setEntryLabelTextSize(16.0f);
        }
        if (pieChart != null) {
            pieChart.setDrawHoleEnabled(true);
        }
        if (pieChart == null) {
            return;
        }
        pieChart.setHoleRadius(90.0f);
        pieChart.setHoleColor(ContextCompat.getColor(activity, R.color.transparent));
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        pieDataSet.setDrawValues(false);
        pieDataSet.setColors(colors);
        PieData pieData = new PieData(pieDataSet);
        // PercentFormatter is given the chart so it can check the setUsePercentValues(true)
        // setting made above; with transparent value text it still produces no visible labels.
        pieData.setValueFormatter(new PercentFormatter(pieChart));
        pieData.setValueTextSize(12.0f);
        pieData.setValueTypeface(Typeface.DEFAULT_BOLD);
        pieData.setValueTextColor(transparentColor);
        // New data replaces the old dataset on every update. Highlights are cleared so a slice
        // selected earlier does not stay marked, then the chart is redrawn.
        pieChart.setData(pieData);
        pieChart.highlightValues(null);
        pieChart.setLastHighlighted(null);
        pieChart.invalidate();
        pieChart.invalidate();
    }
}
