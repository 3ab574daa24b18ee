/*
 * Binds the revenue tab layout. The abstract class holds final references to its views: balance,
 * love and subscription figures, engagement pie charts, a monthly line chart, three last-payment
 * slots, an empty state and an included toolbar binding. The static inflate overloads all end in
 * inflateInternal with R.layout.fragment_revenue_tab, and the bind overloads end in
 * ViewDataBinding.bind with that id. Whatever object those calls build supplies the views to the
 * constructor. Every view field is marked @Nullable, so readers must check each one before use.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public abstract class FragmentRevenueTabBinding extends ViewDataBinding {
    /**
     * Takes the views in alphabetical order of field name and assigns each to its matching field
     * after the base constructor runs. Nothing is checked for null, so an absent view simply
     * leaves its field null. Many parameters share a type, so swapping two of the same type still
     * compiles and silently mismatches fields.
     */
    public FragmentRevenueTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout allTimeStatisticsContainer,
            CardView cardViewLastPaymentContainerFirst, CardView cardViewLastPaymentContainerSecond,
            CardView cardViewLastPaymentContainerThird, CardView cardViewRevenueContainer,
            ConstraintLayout clEngagementRev, ConstraintLayout clLastMonthsRev, RelativeLayout commentsContainer,
            ImageView commentsIcon, TextView commentsQty, TextView commentsText, ConstraintLayout container,
            View dividerEngagement, View dividerRev, View dividerStats3Rev, TextView engLoveQty, TextView engSubQty,
            PieChart engmtNonRevPieChart, PieChart engmtRevPieChart, LinearLayout engmtRevPieChartContainer,
            RelativeLayout folConatiner, ImageView folIcon, TextView folQty, TextView folText,
            Guideline guidelineVer5Rev, ImageView iconDollarRev, ImageView iconLoveRev, ImageView iconSubsRev,
            ImageView imageView6, ImageView imageView7, ImageView imgLoveIconRev, ImageView imgSubsIconRev,
            ImageView ivRevenueEmptyStateImage, LineChart lastMonthsLineChart, ConstraintLayout lastPaymentContainer,
            ConstraintLayout lastPaymentContainerFirst, ConstraintLayout lastPaymentContainerSecond,
            ConstraintLayout lastPaymentContainerThird, View lastUpdateMiddleDivider, TextView lastUpdated,
            View lastUpdatedDivider, RelativeLayout likesContainer, ImageView likesIcon, TextView likesQty,
            TextView likesText, LinearLayout llBalanceRev, LinearLayout llLovesRev, ConstraintLayout llStatsLovesRev,
            ConstraintLayout llStatsReveRev, ConstraintLayout llStatsSubsRev, LinearLayout llSubscriptionsRev,
            ConstraintLayout loveButton, View loveDivider, ImageView loveIcon, TextView loveText, TextView nextPayment,
            LinearLayout nonRevPieChartContainer, app.databinding.SettingsBinding profileToolbar,
            ConstraintLayout revenueContainer, ConstraintLayout revenueEmptyContainer,
            ConstraintLayout revenueTabContainer, ScrollView scrollViewRev, View separator,
            RelativeLayout storyContainer, ImageView storyIcon, TextView storyQty, TextView storyText,
            ImageView subIcon, TextView subText, ConstraintLayout subsButton, View subscriptionDivider,
            TextView textView25, TextView textView26, TextView textView28, TextView tvBalanceNumberRev,
            TextView tvEngagementNonRevTitle, TextView tvEngagementRevTitle, TextView tvEngagementTitle,
            TextView tvIconNumberRev, TextView tvLastMonthsTitle, TextView tvLastPaymentAmountFirst,
            TextView tvLastPaymentAmountSecond, TextView tvLastPaymentAmountThird, TextView tvLastPaymentFirst,
            TextView tvLastPaymentSecond, TextView tvLastPaymentThird, TextView tvLastPaymentTitle,
            TextView tvLastPaymentYearFirst, TextView tvLastPaymentYearSecond, TextView tvLastPaymentYearThird,
            TextView tvLoveStatsRev, TextView tvLovesAmountRev, TextView tvLovesBalanceRev, TextView tvLovesQtyRev,
            TextView tvLovesQtyStatsRev, TextView tvLovesTitleRev, TextView tvNextPayment, TextView tvNowDateRev,
            TextView tvRevenueEmptyStateTitle, TextView tvRevenueQtyStatsRev, TextView tvRevenueStatsRev,
            TextView tvStatisticsTitle, TextView tvSubsAmountRev, TextView tvSubsBalanceRev, TextView tvSubsQtyRev,
            TextView tvSubsQtyStatsRev, TextView tvSubsStatsRev, TextView tvSubsTitleRev, TextView tvTotalBalanceRev,
            TextView tvYourRevenue, ConstraintLayout viewDetails, TextView viewDetailsText,
            ConstraintLayout viewPayments, TextView viewPaymentsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allTimeStatisticsContainer = allTimeStatisticsContainer;
        this.cardViewLastPaymentContainerFirst = cardViewLastPaymentContainerFirst;
        this.cardViewLastPaymentContainerSecond = cardViewLastPaymentContainerSecond;
        this.cardViewLastPaymentContainerThird = cardViewLastPaymentContainerThird;
        this.cardViewRevenueContainer = cardViewRevenueContainer;
        this.clEngagementRev = clEngagementRev;
        this.clLastMonthsRev = clLastMonthsRev;
        this.commentsContainer = commentsContainer;
        this.commentsIcon = commentsIcon;
        this.commentsQty = commentsQty;
        this.commentsText = commentsText;
        this.container = container;
        this.dividerEngagement = dividerEngagement;
        this.dividerRev = dividerRev;
        this.dividerStats3Rev = dividerStats3Rev;
        this.engLoveQty = engLoveQty;
        this.engSubQty = engSubQty;
        this.engmtNonRevPieChart = engmtNonRevPieChart;
        this.engmtRevPieChart = engmtRevPieChart;
        this.engmtRevPieChartContainer = engmtRevPieChartContainer;
        this.folConatiner = folConatiner;
        this.folIcon = folIcon;
        this.folQty = folQty;
        this.folText = folText;
        this.guidelineVer5Rev = guidelineVer5Rev;
        this.iconDollarRev = iconDollarRev;
        this.iconLoveRev = iconLoveRev;
        this.iconSubsRev = iconSubsRev;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imgLoveIconRev = imgLoveIconRev;
        this.imgSubsIconRev = imgSubsIconRev;
        this.ivRevenueEmptyStateImage = ivRevenueEmptyStateImage;
        this.lastMonthsLineChart = lastMonthsLineChart;
        this.lastPaymentContainer = lastPaymentContainer;
        this.lastPaymentContainerFirst = lastPaymentContainerFirst;
        this.lastPaymentContainerSecond = lastPaymentContainerSecond;
        this.lastPaymentContainerThird = lastPaymentContainerThird;
        this.lastUpdateMiddleDivider = lastUpdateMiddleDivider;
        this.lastUpdated = lastUpdated;
        this.lastUpdatedDivider = lastUpdatedDivider;
        this.likesContainer = likesContainer;
        this.likesIcon = likesIcon;
        this.likesQty = likesQty;
        this.likesText = likesText;
        this.llBalanceRev = llBalanceRev;
        this.llLovesRev = llLovesRev;
        this.llStatsLovesRev = llStatsLovesRev;
        this.llStatsReveRev = llStatsReveRev;
        this.llStatsSubsRev = llStatsSubsRev;
        this.llSubscriptionsRev = llSubscriptionsRev;
        this.loveButton = loveButton;
        this.loveDivider = loveDivider;
        this.loveIcon = loveIcon;
        this.loveText = loveText;
        this.nextPayment = nextPayment;
        this.nonRevPieChartContainer = nonRevPieChartContainer;
        this.profileToolbar = profileToolbar;
        this.revenueContainer = revenueContainer;
        this.revenueEmptyContainer = revenueEmptyContainer;
        this.revenueTabContainer = revenueTabContainer;
        this.scrollViewRev = scrollViewRev;
        this.separator = separator;
        this.storyContainer = storyContainer;
        this.storyIcon = storyIcon;
        this.storyQty = storyQty;
        this.storyText = storyText;
        this.subIcon = subIcon;
        this.subText = subText;
        this.subsButton = subsButton;
        this.subscriptionDivider = subscriptionDivider;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.textView28 = textView28;
        this.tvBalanceNumberRev = tvBalanceNumberRev;
        this.tvEngagementNonRevTitle = tvEngagementNonRevTitle;
        this.tvEngagementRevTitle = tvEngagementRevTitle;
        this.tvEngagementTitle = tvEngagementTitle;
        this.tvIconNumberRev = tvIconNumberRev;
        this.tvLastMonthsTitle = tvLastMonthsTitle;
        this.tvLastPaymentAmountFirst = tvLastPaymentAmountFirst;
        this.tvLastPaymentAmountSecond = tvLastPaymentAmountSecond;
        this.tvLastPaymentAmountThird = tvLastPaymentAmountThird;
        this.tvLastPaymentFirst = tvLastPaymentFirst;
        this.tvLastPaymentSecond = tvLastPaymentSecond;
        this.tvLastPaymentThird = tvLastPaymentThird;
        this.tvLastPaymentTitle = tvLastPaymentTitle;
        this.tvLastPaymentYearFirst = tvLastPaymentYearFirst;
        this.tvLastPaymentYearSecond = tvLastPaymentYearSecond;
        this.tvLastPaymentYearThird = tvLastPaymentYearThird;
        this.tvLoveStatsRev = tvLoveStatsRev;
        this.tvLovesAmountRev = tvLovesAmountRev;
        this.tvLovesBalanceRev = tvLovesBalanceRev;
        this.tvLovesQtyRev = tvLovesQtyRev;
        this.tvLovesQtyStatsRev = tvLovesQtyStatsRev;
        this.tvLovesTitleRev = tvLovesTitleRev;
        this.tvNextPayment = tvNextPayment;
        this.tvNowDateRev = tvNowDateRev;
        this.tvRevenueEmptyStateTitle = tvRevenueEmptyStateTitle;
        this.tvRevenueQtyStatsRev = tvRevenueQtyStatsRev;
        this.tvRevenueStatsRev = tvRevenueStatsRev;
        this.tvStatisticsTitle = tvStatisticsTitle;
        this.tvSubsAmountRev = tvSubsAmountRev;
        this.tvSubsBalanceRev = tvSubsBalanceRev;
        this.tvSubsQtyRev = tvSubsQtyRev;
        this.tvSubsQtyStatsRev = tvSubsQtyStatsRev;
        this.tvSubsStatsRev = tvSubsStatsRev;
        this.tvSubsTitleRev = tvSubsTitleRev;
        this.tvTotalBalanceRev = tvTotalBalanceRev;
        this.tvYourRevenue = tvYourRevenue;
        this.viewDetails = viewDetails;
        this.viewDetailsText = viewDetailsText;
        this.viewPayments = viewPayments;
        this.viewPaymentsText = viewPaymentsText;
    }

    @Nullable
    public final ConstraintLayout allTimeStatisticsContainer;

    /**
     * First of three parallel last-payment slots. Each slot has a CardView, an inner
     * ConstraintLayout and payment, amount and year TextViews whose names end in First, Second or
     * Third. Code that fills them by index must keep the three sets in step.
     */
    @Nullable
    public final CardView cardViewLastPaymentContainerFirst;

    @Nullable
    public final CardView cardViewLastPaymentContainerSecond;

    @Nullable
    public final CardView cardViewLastPaymentContainerThird;

    /**
     * Typed as CardView, so CardView attributes such as corner radius and elevation are available
     * in addition to the plain View methods.
     */
    @Nullable
    public final CardView cardViewRevenueContainer;

    @Nullable
    public final ConstraintLayout clEngagementRev;

    @Nullable
    public final ConstraintLayout clLastMonthsRev;

    /**
     * The comments, likes, story and fol rows each come as a RelativeLayout container, an
     * ImageView icon and two TextViews ending in Qty and Text. The fol container's field is named
     * folConatiner.
     */
    @Nullable
    public final RelativeLayout commentsContainer;

    @Nullable
    public final ImageView commentsIcon;

    @Nullable
    public final TextView commentsQty;

    @Nullable
    public final TextView commentsText;

    @Nullable
    public final ConstraintLayout container;

    /**
     * Divider and separator fields are typed as plain View, so only generic View methods such as
     * setVisibility apply to them.
     */
    @Nullable
    public final View dividerEngagement;

    @Nullable
    public final View dividerRev;

    @Nullable
    public final View dividerStats3Rev;

    @Nullable
    public final TextView engLoveQty;

    @Nullable
    public final TextView engSubQty;

    /**
     * Both engagement charts are MPAndroidChart PieChart instances. Their data and styling go
     * through the chart library's own API, and this class only holds the references.
     */
    @Nullable
    public final PieChart engmtNonRevPieChart;

    @Nullable
    public final PieChart engmtRevPieChart;

    @Nullable
    public final LinearLayout engmtRevPieChartContainer;

    @Nullable
    public final RelativeLayout folConatiner;

    @Nullable
    public final ImageView folIcon;

    @Nullable
    public final TextView folQty;

    @Nullable
    public final TextView folText;

    /**
     * A ConstraintLayout Guideline is a positioning helper that is never drawn. Changing it moves
     * the views constrained to it rather than showing anything.
     */
    @Nullable
    public final Guideline guidelineVer5Rev;

    @Nullable
    public final ImageView iconDollarRev;

    @Nullable
    public final ImageView iconLoveRev;

    @Nullable
    public final ImageView iconSubsRev;

    @Nullable
    public final ImageView imageView6;

    @Nullable
    public final ImageView imageView7;

    @Nullable
    public final ImageView imgLoveIconRev;

    @Nullable
    public final ImageView imgSubsIconRev;

    @Nullable
    public final ImageView ivRevenueEmptyStateImage;

    /**
     * MPAndroidChart LineChart; like the pie charts, it receives its entries through the library's
     * API rather than through this class.
     */
    @Nullable
    public final LineChart lastMonthsLineChart;

    @Nullable
    public final ConstraintLayout lastPaymentContainer;

    @Nullable
    public final ConstraintLayout lastPaymentContainerFirst;

    @Nullable
    public final ConstraintLayout lastPaymentContainerSecond;

    @Nullable
    public final ConstraintLayout lastPaymentContainerThird;

    @Nullable
    public final View lastUpdateMiddleDivider;

    @Nullable
    public final TextView lastUpdated;

    @Nullable
    public final View lastUpdatedDivider;

    @Nullable
    public final RelativeLayout likesContainer;

    @Nullable
    public final ImageView likesIcon;

    @Nullable
    public final TextView likesQty;

    @Nullable
    public final TextView likesText;

    /**
     * Fields prefixed ll are not all LinearLayouts: llStatsLovesRev, llStatsReveRev and
     * llStatsSubsRev are ConstraintLayouts. A cast based on the prefix would therefore fail.
     */
    @Nullable
    public final LinearLayout llBalanceRev;

    @Nullable
    public final LinearLayout llLovesRev;

    @Nullable
    public final ConstraintLayout llStatsLovesRev;

    @Nullable
    public final ConstraintLayout llStatsReveRev;

    @Nullable
    public final ConstraintLayout llStatsSubsRev;

    @Nullable
    public final LinearLayout llSubscriptionsRev;

    /**
     * loveButton and subsButton are ConstraintLayouts, not Buttons, as are viewDetails and
     * viewPayments. Click handling is set with View.setOnClickListener on the layout, and no
     * Button-specific API applies.
     */
    @Nullable
    public final ConstraintLayout loveButton;

    @Nullable
    public final View loveDivider;

    @Nullable
    public final ImageView loveIcon;

    @Nullable
    public final TextView loveText;

    @Nullable
    public final TextView nextPayment;

    @Nullable
    public final LinearLayout nonRevPieChartContainer;

    /**
     * Holds a nested binding object rather than a view, so the toolbar's views are reached through
     * that binding's own fields.
     */
    @Nullable
    public final app.databinding.SettingsBinding profileToolbar;

    /**
     * revenueContainer, revenueEmptyContainer and revenueTabContainer share the ConstraintLayout
     * type, so mixing them up compiles without error.
     */
    @Nullable
    public final ConstraintLayout revenueContainer;

    @Nullable
    public final ConstraintLayout revenueEmptyContainer;

    @Nullable
    public final ConstraintLayout revenueTabContainer;

    /**
     * A ScrollView accepts only one direct child, so content added at runtime must go inside that
     * child rather than into this view.
     */
    @Nullable
    public final ScrollView scrollViewRev;

    @Nullable
    public final View separator;

    @Nullable
    public final RelativeLayout storyContainer;

    @Nullable
    public final ImageView storyIcon;

    @Nullable
    public final TextView storyQty;

    @Nullable
    public final TextView storyText;

    @Nullable
    public final ImageView subIcon;

    @Nullable
    public final TextView subText;

    @Nullable
    public final ConstraintLayout subsButton;

    @Nullable
    public final View subscriptionDivider;

    @Nullable
    public final TextView textView25;

    @Nullable
    public final TextView textView26;

    @Nullable
    public final TextView textView28;

    /**
     * The tv-prefixed fields are TextViews, so numbers must be formatted to strings before
     * setText. A bare int passed to setText is read as a string resource id.
     */
    @Nullable
    public final TextView tvBalanceNumberRev;

    @Nullable
    public final TextView tvEngagementNonRevTitle;

    @Nullable
    public final TextView tvEngagementRevTitle;

    @Nullable
    public final TextView tvEngagementTitle;

    @Nullable
    public final TextView tvIconNumberRev;

    @Nullable
    public final TextView tvLastMonthsTitle;

    /**
     * The amount, payment and year texts come in First, Second and Third sets, matching the three
     * card slots above.
     */
    @Nullable
    public final TextView tvLastPaymentAmountFirst;

    @Nullable
    public final TextView tvLastPaymentAmountSecond;

    @Nullable
    public final TextView tvLastPaymentAmountThird;

    @Nullable
    public final TextView tvLastPaymentFirst;

    @Nullable
    public final TextView tvLastPaymentSecond;

    @Nullable
    public final TextView tvLastPaymentThird;

    @Nullable
    public final TextView tvLastPaymentTitle;

    @Nullable
    public final TextView tvLastPaymentYearFirst;

    @Nullable
    public final TextView tvLastPaymentYearSecond;

    @Nullable
    public final TextView tvLastPaymentYearThird;

    @Nullable
    public final TextView tvLoveStatsRev;

    @Nullable
    public final TextView tvLovesAmountRev;

    @Nullable
    public final TextView tvLovesBalanceRev;

    @Nullable
    public final TextView tvLovesQtyRev;

    @Nullable
    public final TextView tvLovesQtyStatsRev;

    @Nullable
    public final TextView tvLovesTitleRev;

    @Nullable
    public final TextView tvNextPayment;

    @Nullable
    public final TextView tvNowDateRev;

    @Nullable
    public final TextView tvRevenueEmptyStateTitle;

    @Nullable
    public final TextView tvRevenueQtyStatsRev;

    @Nullable
    public final TextView tvRevenueStatsRev;

    @Nullable
    public final TextView tvStatisticsTitle;

    @Nullable
    public final TextView tvSubsAmountRev;

    @Nullable
    public final TextView tvSubsBalanceRev;

    @Nullable
    public final TextView tvSubsQtyRev;

    @Nullable
    public final TextView tvSubsQtyStatsRev;

    @Nullable
    public final TextView tvSubsStatsRev;

    @Nullable
    public final TextView tvSubsTitleRev;

    @Nullable
    public final TextView tvTotalBalanceRev;

    @Nullable
    public final TextView tvYourRevenue;

    @Nullable
    public final ConstraintLayout viewDetails;

    @Nullable
    public final TextView viewDetailsText;

    @Nullable
    public final ConstraintLayout viewPayments;

    @Nullable
    public final TextView viewPaymentsText;

    /**
     * Delegates with a null component; root and attachToRoot pass through unchanged to
     * inflateInternal.
     */
    @NonNull
    public static FragmentRevenueTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentRevenueTabBinding.inflate(inflater, root, attachToRoot, null);
    }

    /**
     * No parent and no attachment, so the returned views are detached until the caller adds the
     * root somewhere.
     */
    @NonNull
    public static FragmentRevenueTabBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentRevenueTabBinding.inflate(inflater, null);
    }

    /**
     * Every inflate path ends here or in the next overload, and both name
     * R.layout.fragment_revenue_tab. Switching the layout resource therefore touches only these
     * two calls.
     */
    @Deprecated
    @NonNull
    public static FragmentRevenueTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRevenueTabBinding>inflateInternal(inflater, R.layout.fragment_revenue_tab, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentRevenueTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentRevenueTabBinding>inflateInternal(inflater, R.layout.fragment_revenue_tab, null, false, component);
    }

    /**
     * Delegates to the two-argument bind with a null component.
     */
    public static FragmentRevenueTabBinding bind(@NonNull View view) {
        return FragmentRevenueTabBinding.bind(view, null);
    }

    @Deprecated
    public static FragmentRevenueTabBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so a view whose layout maps to another binding class
        // fails with ClassCastException.
        return (FragmentRevenueTabBinding)ViewDataBinding.bind(component, view, R.layout.fragment_revenue_tab);
    }
}
