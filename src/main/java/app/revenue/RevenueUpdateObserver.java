/*
 * Fills the revenue fragment's screen from each RevenueResponse it observes. That covers balance
 * and interaction counts as locale-formatted numbers, a three-month line chart, last-update and
 * next-payment dates, and up to three recent payments. It also builds two interaction pie charts
 * and sets up the revenue-share control. Every write goes through the fragment's binding and its
 * helpers reformatDate, bindPayment, setupPieChart, buildChartColors and getChartTextColor, so the
 * fragment's views must exist when a value arrives. A null response changes nothing. Any
 * exception, including number or date parse failures, leaves onChanged unchecked via rethrow.
 */
package app.revenue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.anim.ViewAnimations;

import com.selrevel.R;
import com.selrevel.refactor.model.data.api.dto.revenue.Charts;
import com.selrevel.refactor.model.data.api.dto.revenue.RevenueMonths;
import com.selrevel.refactor.model.data.api.dto.revenue.RevenuePayment;
import com.selrevel.refactor.model.data.api.dto.revenue.RevenueResponse;
import com.selrevel.refactor.revenue.RevenueFragment;
import com.selrevel.refactor.revenue.RevenueFragmentShareBehavior;
import com.selrevel.ui.landing.view.LandingContainer;
import com.selrevel.ui.utils.NumericConversionUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.github.mikephil.charting.data.PieEntry;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import androidx.lifecycle.Observer;



public final class RevenueUpdateObserver implements Observer {
    /**
     * The fragment whose views, arguments and helper methods onChanged drives; the observer keeps
     * no other state.
     */
    public final RevenueFragment fragment;

    public RevenueUpdateObserver(RevenueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        try {
            RevenueFragment revenueFragment = this.fragment;
            RevenueResponse it = (RevenueResponse) o;
            Intrinsics.checkNotNullParameter(revenueFragment, "this$0");
            // A null response skips every update, leaving the previous screen contents in place.
            if (it != null) {
                // Current date as "MMM d", dots removed and first letter upper-cased
                String currentDate = new SimpleDateFormat("MMM d").format(Calendar.getInstance().getTime());
                TextView dateView = revenueFragment.getBinding().tvNowDateRev;
                // Dots are stripped because the default locale may abbreviate months with a
                // period. For example, "janv. 5" becomes "janv 5" and then "Janv 5".
                String withoutDots = StringsKt.replace(currentDate, ".", "", false);
                // An empty string gives a null first character and therefore an empty prefix.
                Character firstChar = withoutDots.length() == 0 ? null : withoutDots.charAt(0);
                String first = String.valueOf(firstChar != null
                        ? (Object) Character.valueOf(Character.toUpperCase(firstChar.charValue())) : "");
                String rest = withoutDots.substring(1);
                dateView.setText(first + rest);
                // Each balance and interaction field arrives as a string, is parsed as a float and
                // then formatted with the default locale's grouping. For example, "12345.5" shows
                // as "12,345.5" in an English locale. A non-numeric string throws
                // NumberFormatException, which aborts every later update in this call.
                revenueFragment.getBinding().tvTotalBalanceRev.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(Float.valueOf(Float.parseFloat(it.getData().getAttributes().getBalance().getTotal()))));
                revenueFragment.getBinding().tvLovesQtyRev.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(Float.valueOf(Float.parseFloat(it.getData().getAttributes().getBalance().getLovesAmmount()))));
                // Money values get a dollar prefix: loves earnings with "$ " including a space,
                // subscriptions and revenue with "$" and no space.
                String lovesEarnings = "$ " + NumberFormat.getNumberInstance(Locale.getDefault()).format(Float.valueOf(Float.parseFloat(it.getData().getAttributes().getBalance().getLoves())));
                revenueFragment.getBinding().tvLovesBalanceRev.setText(lovesEarnings);
                revenueFragment.getBinding().tvSubsQtyRev.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(Float.valueOf(Float.parseFloat(it.getData().getAttributes().getBalance().getSubscriptionsAmmount()))));
                revenueFragment.getBinding().tvSubsBalanceRev.setText(new StringBuilder().append('$').append(NumberFormat.getNumberInstance(Locale.getDefault()).format(Float.valueOf(Float.parseFloat(it.getData().getAttributes().getBalance().getSubscriptions())))).toString());
                revenueFragment.getBinding().tvRevenueQtyStatsRev.setText(new StringBuilder().append('$').append(NumberFormat.getNumberInstance(Locale.getDefault()).format(Float.valueOf(Float.parseFloat(it.getData().getAttributes().getBalance().getRevenue())))).toString());
                revenueFragment.getBinding().tvLovesQtyStatsRev.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(Float.valueOf(Float.parseFloat(it.getData().getAttributes().getInteractions().getLoves()))));
                revenueFragment.getBinding().tvSubsQtyStatsRev.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(Float.valueOf(Float.parseFloat(it.getData().getAttributes().getInteractions().getSubscriptions()))));
                // arrayList holds the chart points, and arrayList2 holds the month label for each
                // point at the same index.
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                // The latest three months (the list is newest first), in calendar order.
                List takeLast = CollectionsKt.take(it.getData().getAttributes().getMonths(), 3);
                CollectionsKt.reverse(takeLast);
                // Each month's date is parsed with this pattern and re-rendered as the default
                // locale's short month name. A date that does not match throws ParseException, a
                // checked exception carried out through rethrow.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MMM");
                // f is the x position of each point. Three months map to x = 0, 1 and 2, which
                // line up with label indices 0, 1 and 2 in IndexAxisValueFormatter.
                float f = 0.0f;
                Iterator it2 = takeLast.iterator();
                while (it2.hasNext()) {
                    RevenueMonths revenueMonths = (RevenueMonths) it2.next();
                    arrayList2.add(simpleDateFormat2.format(simpleDateFormat.parse(revenueMonths.getDate())));
                    // The month amount is parsed from its string as the y value.
                    arrayList.add(new Entry(f, Float.parseFloat(revenueMonths.getAmmount())));
                    f += 1.0f;
                }
                LineDataSet lineDataSet = new LineDataSet(arrayList, "dataset");
                // Draws a smoothed, fully opaque filled line with no point markers and no tap
                // highlighting.
                lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                lineDataSet.setHighlightEnabled(false);
                lineDataSet.setFillAlpha(255);
                lineDataSet.setDrawFilled(true);
                lineDataSet.setDrawCircles(false);
                Activity activity = revenueFragment.getActivity();
                Application application;
                // Both fill and line colour fall back to 0, a fully transparent ARGB value, when
                // the fragment has no activity.
                lineDataSet.setFillColor((activity == null || (application = activity.getApplication()) == null) ? 0 : application.getColor(R.color.color_success_green));
                Activity activity2 = revenueFragment.getActivity();
                Application application2;
                int color = (activity2 == null || (application2 = activity2.getApplication()) == null) ? 0 : application2.getColor(R.color.color_success_green);
                lineDataSet.setColor(color);
                LineData lineData = new LineData(CollectionsKt.mutableListOf(new ILineDataSet[]{lineDataSet}));
                // Value labels on the points are turned off; only the axes carry text.
                lineData.setDrawValues(false);
                LineChart lineChart = revenueFragment.getBinding().lastMonthsLineChart;
                XAxis xAxis = lineChart.getXAxis();
                // Forcing the label count to the number of months puts one x label per point; with
                // three months the labels sit at 0, 1 and 2.
                xAxis.setLabelCount(arrayList2.size(), true);
                lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(arrayList2));
                YAxis axisLeft = lineChart.getAxisLeft();
                // Pinning the left axis minimum at zero stops the scale from starting at the
                // smallest monthly amount.
                axisLeft.setAxisMinimum(0.0f);
                lineChart.setData(lineData);
                lineChart.getXAxis().setDrawGridLines(false);
                lineChart.getAxisRight().setEnabled(false);
                lineChart.getDescription().setText("");
                lineChart.getLegend().setEnabled(false);
                // Redraws after data and all axis, description and legend settings are applied.
                lineChart.invalidate();
                String lastUpdated = it.getData().getAttributes().getLastUpdated();
                // A missing date leaves the view's previous text instead of clearing it.
                if (lastUpdated != null) {
                    revenueFragment.getBinding().lastUpdated.setText(revenueFragment.reformatDate(lastUpdated, "MM/dd/yyyy HH:mm'hs'"));
                }
                String nextPayment = it.getData().getAttributes().getNextPayment();
                if (nextPayment != null) {
                    revenueFragment.getBinding().tvNextPayment.setText(revenueFragment.reformatDate(nextPayment, "MM/dd/yyyy"));
                }
                // An empty payment list hides the whole section. Otherwise the second and third
                // slots are hidden first and re-shown only for indices 1 and 2. A list of one or
                // two leaves the unused slots hidden, and payments past the third are skipped.
                if (it.getData().getAttributes().getPayments().isEmpty()) {
                    revenueFragment.getBinding().lastPaymentContainer.setVisibility(View.GONE);
                } else {
                    revenueFragment.getBinding().lastPaymentContainer.setVisibility(View.VISIBLE);
                    revenueFragment.getBinding().lastPaymentContainerSecond.setVisibility(View.GONE);
                    revenueFragment.getBinding().lastPaymentContainerThird.setVisibility(View.GONE);
                    int index = 0;
                    for (Object obj : it.getData().getAttributes().getPayments()) {
                        int nextIndex = index + 1;
                        // The index goes negative only if the counter overflows int, which throws
                        // instead of binding a slot.
                        if (index >= 0) {
                            RevenuePayment revenuePayment = (RevenuePayment) obj;
                            if (index != 0) {
                                if (index != 1) {
                                    if (index == 2) {
                                        revenueFragment.getBinding().lastPaymentContainerThird.setVisibility(View.VISIBLE);
                                        TextView textView = revenueFragment.getBinding().tvLastPaymentThird;
                                        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvLastPaymentThird");
                                        TextView textView2 = revenueFragment.getBinding().tvLastPaymentYearThird;
                                        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvLastPaymentYearThird");
                                        TextView textView3 = revenueFragment.getBinding().tvLastPaymentAmountThird;
                                        Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvLastPaymentAmountThird");
                                        // The element is fetched again by index; it is the same
                                        // payment as revenuePayment, passed to bindPayment with
                                        // the third slot's date, year and amount views.
                                        RevenuePayment revenuePayment2 = (RevenuePayment) it.getData().getAttributes().getPayments().get(index);
                                        Intrinsics.checkNotNullExpressionValue(revenuePayment2, "revenueResponse.data.attributes.payments[index]");
                                        revenueFragment.bindPayment(textView, textView2, textView3, revenuePayment2);
                                    }
                                } else {
                                    revenueFragment.getBinding().lastPaymentContainerSecond.setVisibility(View.VISIBLE);
                                    TextView textView4 = revenueFragment.getBinding().tvLastPaymentSecond;
                                    Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvLastPaymentSecond");
                                    TextView textView5 = revenueFragment.getBinding().tvLastPaymentYearSecond;
                                    Intrinsics.checkNotNullExpressionValue(textView5, "binding.tvLastPaymentYearSecond");
                                    TextView textView6 = revenueFragment.getBinding().tvLastPaymentAmountSecond;
                                    Intrinsics.checkNotNullExpressionValue(textView6, "binding.tvLastPaymentAmountSecond");
                                    RevenuePayment revenuePayment3 = (RevenuePayment) it.getData().getAttributes().getPayments().get(index);
                                    Intrinsics.checkNotNullExpressionValue(revenuePayment3, "revenueResponse.data.attributes.payments[index]");
                                    revenueFragment.bindPayment(textView4, textView5, textView6, revenuePayment3);
                                }
                            } else {
                                // Index 0 fills the first slot. That container is set visible
                                // here, but it is not hidden beforehand like the other two.
                                revenueFragment.getBinding().lastPaymentContainerFirst.setVisibility(View.VISIBLE);
                                TextView textView7 = revenueFragment.getBinding().tvLastPaymentFirst;
                                Intrinsics.checkNotNullExpressionValue(textView7, "binding.tvLastPaymentFirst");
                                TextView textView8 = revenueFragment.getBinding().tvLastPaymentYearFirst;
                                Intrinsics.checkNotNullExpressionValue(textView8, "binding.tvLastPaymentYearFirst");
                                TextView textView9 = revenueFragment.getBinding().tvLastPaymentAmountFirst;
                                Intrinsics.checkNotNullExpressionValue(textView9, "binding.tvLastPaymentAmountFirst");
                                RevenuePayment revenuePayment4 = (RevenuePayment) it.getData().getAttributes().getPayments().get(index);
                                Intrinsics.checkNotNullExpressionValue(revenuePayment4, "revenueResponse.data.attributes.payments[index]");
                                revenueFragment.bindPayment(textView7, textView8, textView9, revenuePayment4);
                            }
                            index = nextIndex;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                }
                // Engagement counts are parsed as long and shortened by formatCount in the
                // LOVES_YOU_HAVE style. The same style is reused for both pie-chart centre totals.
                TextView textView10 = revenueFragment.getBinding().engLoveQty;
                long parseLong = Long.parseLong(it.getData().getAttributes().getInteractions().getLoves());
                NumericConversionUtils.FormatTypes formatTypes = NumericConversionUtils.FormatTypes.LOVES_YOU_HAVE;
                textView10.setText(NumericConversionUtils.INSTANCE.formatCount(parseLong, formatTypes));
                revenueFragment.getBinding().engSubQty.setText(NumericConversionUtils.INSTANCE.formatCount(Long.parseLong(it.getData().getAttributes().getInteractions().getSubscriptions()), formatTypes));
                // The revenue pie's centre total is loves plus subscriptions, parsed as int. For
                // example, 120 + 30 gives 150, which is appended after the centre text string.
                int parseInt = Integer.parseInt(it.getData().getAttributes().getInteractions().getLoves()) + Integer.parseInt(it.getData().getAttributes().getInteractions().getSubscriptions());
                StringBuilder sb = new StringBuilder();
                sb.append(revenueFragment.getString(R.string.pie_chart_center_text));
                sb.append(NumericConversionUtils.INSTANCE.formatCount(parseInt, formatTypes));
                // The first component holds the slice entries; the second is handed to
                // buildChartColors together with the emptiness flag.
                Pair revenueEntries = it.getEntriesFixedForPieCharts(Charts.REVENUE_CHART);
                // With no entries, a single slice of 100 is drawn so the chart still renders. The
                // isEmpty flag passed to buildChartColors and getChartTextColor lets them style
                // that placeholder.
                ArrayList listOf = ((ArrayList) revenueEntries.getFirst()).isEmpty() ? CollectionsKt.arrayListOf(new PieEntry[]{new PieEntry(100.0f)}) : (ArrayList) revenueEntries.getFirst();
                String title = revenueFragment.getString(R.string.pie_chart_revenue_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.pie_chart_revenue_title)");
                Charts chartId = Charts.REVENUE_CHART;
                // Binds the chart by its view id, together with the entries, title, colours, text
                // colour and centre text.
                revenueFragment.setupPieChart(R.id.engmt_rev_pie_chart, listOf, title, revenueFragment.buildChartColors(chartId, ((ArrayList) revenueEntries.getFirst()).isEmpty(), (ArrayList) revenueEntries.getSecond()), revenueFragment.getChartTextColor(chartId, ((ArrayList) revenueEntries.getFirst()).isEmpty()), sb.toString());
                // Stories, followers, likes and comments use the same float parse and locale
                // formatting as the balance fields.
                revenueFragment.getBinding().storyQty.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(Float.valueOf(Float.parseFloat(it.getData().getAttributes().getInteractions().getStories()))));
                revenueFragment.getBinding().storyQty.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(Float.valueOf(Float.parseFloat(it.getData().getAttributes().getInteractions().getStories()))));
                revenueFragment.getBinding().folQty.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(Float.valueOf(Float.parseFloat(it.getData().getAttributes().getInteractions().getFollowers()))));
                revenueFragment.getBinding().likesQty.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(Float.valueOf(Float.parseFloat(it.getData().getAttributes().getInteractions().getLikes()))));
                revenueFragment.getBinding().commentsQty.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(Float.valueOf(Float.parseFloat(it.getData().getAttributes().getInteractions().getComments()))));
                // The non-revenue centre total sums comments, likes, followers and stories. For
                // example, 5 + 40 + 10 + 2 gives 57.
                int parseInt2 = Integer.parseInt(it.getData().getAttributes().getInteractions().getComments()) + Integer.parseInt(it.getData().getAttributes().getInteractions().getLikes()) + Integer.parseInt(it.getData().getAttributes().getInteractions().getFollowers()) + Integer.parseInt(it.getData().getAttributes().getInteractions().getStories());
                StringBuilder sb2 = new StringBuilder();
                sb2.append(revenueFragment.getString(R.string.pie_chart_center_text));
                sb2.append(NumericConversionUtils.INSTANCE.formatCount(parseInt2, formatTypes));
                Pair nonRevenueEntries = it.getEntriesFixedForPieCharts(Charts.NO_REVENUE_CHART);
                // Uses the same single-slice placeholder as the revenue pie when the non-revenue
                // entries are empty.
                ArrayList listOf2 = ((ArrayList) nonRevenueEntries.getFirst()).isEmpty() ? CollectionsKt.arrayListOf(new PieEntry[]{new PieEntry(100.0f)}) : (ArrayList) nonRevenueEntries.getFirst();
                String title2 = revenueFragment.getString(R.string.pie_chart_non_revenue_title);
                Intrinsics.checkNotNullExpressionValue(title2, "getString(R.string.pie_chart_non_revenue_title)");
                Charts chartId2 = Charts.NO_REVENUE_CHART;
                revenueFragment.setupPieChart(R.id.engmt_non_rev_pie_chart, listOf2, title2, revenueFragment.buildChartColors(chartId2, ((ArrayList) nonRevenueEntries.getFirst()).isEmpty(), (ArrayList) nonRevenueEntries.getSecond()), revenueFragment.getChartTextColor(chartId2, ((ArrayList) nonRevenueEntries.getFirst()).isEmpty()), sb2.toString());
                // Minimum total balance from remote config for offering revenue sharing
                FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
                // An unset key makes Remote Config return its default long of 0, so any
                // non-negative balance then qualifies. The comparison is done in float, so a
                // minimum of 50 with a total of "49.99" does not qualify.
                long longValue = remoteConfig.getLong("share_revenue_minimum");
                boolean canShare = false;
                // Outside a profile, the share control belongs to the hosting LandingContainer,
                // which receives the decision and a share behavior. Inside a profile, the
                // toolbar's share icon is shown or hidden here.
                if (!revenueFragment.getArgs().getFromProfile()) {
                    Activity activity3 = revenueFragment.getActivity();
                    // Any other host activity is treated as absent, so no share button is
                    // configured.
                    if (!(activity3 instanceof LandingContainer)) {
                        activity3 = null;
                    }
                    LandingContainer landingContainer = (LandingContainer) activity3;
                    if (landingContainer != null) {
                        if (Float.parseFloat(it.getData().getAttributes().getBalance().getTotal()) >= ((float) longValue)) {
                            canShare = true;
                        }
                        // Called with false as well as true, so the host always receives the
                        // current decision along with the behavior.
                        landingContainer.setRevenueShareButton(canShare, new RevenueFragmentShareBehavior(revenueFragment));
                    }
                } else if (Float.parseFloat(it.getData().getAttributes().getBalance().getTotal()) >= ((float) longValue)) {
                    ImageView imageView = revenueFragment.getBinding().profileToolbar.toolbar.findViewById(R.id.toolbarRevenueShare);
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.profileToolbar.toolbarRevenueShare");
                    ViewAnimations.show(imageView);
                    // Each click builds a new RevenueFragmentShareBehavior for the fragment and
                    // invokes it.
                    imageView.setOnClickListener(v -> new RevenueFragmentShareBehavior(revenueFragment).invoke());
                } else {
                    // Below the minimum, the profile toolbar's share icon is hidden outright
                    // rather than animated.
                    revenueFragment.getBinding().profileToolbar.toolbar.findViewById(R.id.toolbarRevenueShare).setVisibility(View.GONE);
                }
            }
        } catch (Throwable thrown) {
            // Nothing is handled here; every failure, checked or not, propagates to whoever
            // delivers the value.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from date parsing) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type exists only so that callers can write "throw rethrow(...)".
        throw (T) thrown;
    }
}
