/*
 * Abstract data-binding base that exposes the count texts, section layouts, pie chart and progress
 * bar of a stats screen. A concrete subclass looks up 67 views and passes them positionally to the
 * constructor. The constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding, then copies the kept views into public final fields. Callers read those fields
 * after construction. The 40 views that are not copied, such as the toolbar, guideline and row
 * icons, cannot be reached through this type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;

/**
 * Base binding for the story stats screen (activity_story_stats). Only 27 of the constructor's view arguments are kept in fields.
 */
abstract public class DashboardBinding extends ViewDataBinding {
    // views
    public final ConstraintLayout loves1000Layout;
    public final ConstraintLayout loves100Layout;
    public final ConstraintLayout loves500Layout;
    public final ConstraintLayout loves1Layout;
    /**
     * Count texts arrive in the order 1, 100, 1000, 500, while the layouts above run 1000, 100,
     * 500, 1. Match each count to its layout by name, not by position, or a text gets paired with
     * the wrong layout.
     */
    public final TextView loves1Count;
    public final TextView loves100Count;
    public final TextView loves1000Count;
    public final TextView loves500Count;
    public final TextView commentsCount;
    public final ConstraintLayout engagementLayout;
    public final ConstraintLayout subscriptionsLayout;
    public final ConstraintLayout cardThree;
    public final ConstraintLayout cardFour;
    /**
     * iconView is the 38th view argument, among settings, notification and menuIcon, which are all
     * ImageViews. It is the only ImageView this binding keeps.
     */
    public final ImageView iconView;
    public final TextView likesCount;
    public final ConstraintLayout commentsLayout;
    public final ConstraintLayout likesLayout;
    public final ConstraintLayout viewsLayout;
    public final TextView emptyLayout;
    /**
     * The only chart in the binding; its type comes from the MPAndroidChart library rather than
     * the platform.
     */
    public final PieChart revenueChart;
    public final TextView totalRevenue;
    public final ProgressBar progressBar;
    public final TextView subscriptionsCount;
    public final TextView detailText;
    public final TextView viewsCount;
    public final ConstraintLayout revenueLayout;
    public final TextView statsTitle;

    /**
     * Arguments are positional and long runs share a type: four ConstraintLayouts, then four
     * ImageViews, then TextViews. For example, loves1Count is the 9th view argument and viewsCount
     * the last. Reordering within a run compiles but binds the wrong views.
     */
    public DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout loves1000Layout, ConstraintLayout loves100Layout, ConstraintLayout loves500Layout, ConstraintLayout loves1Layout, ImageView panelIconOne, ImageView panelIconTwo, ImageView panelIconThree, ImageView panelIconFour, TextView loves1Count, TextView loves100Count, TextView loves1000Count, TextView loves500Count, TextView amount, TextView time, TextView hours, TextView hourLabel, TextView commentsCount, ImageView avatar, ConstraintLayout slabThree, ConstraintLayout slabTwo, ConstraintLayout slabFour, ConstraintLayout slabOne, ConstraintLayout engagementLayout, ConstraintLayout subscriptionsLayout, ConstraintLayout bottomTabButton, ConstraintLayout cardThree, ImageView rowIconOne, ImageView rowIconTwo, ImageView rowIconThree, ImageView rowIconFour, ImageView rowIconFive, ImageView rowIconSix, ConstraintLayout cardFour, ConstraintLayout bottomContainer, Toolbar toolbar, Guideline guideline, ImageView settings, ImageView iconView, ImageView notification, ImageView menuIcon, TextView likesCount, ConstraintLayout commentsLayout, ConstraintLayout likesLayout, ImageView arrowIcon, ConstraintLayout viewsLayout, TextView emptyLayout, PieChart revenueChart, TextView expenseTitle, TextView taxes, TextView royalties, TextView expensesAmountTitle, TextView totalRevenue, ProgressBar progressBar, ConstraintLayout revenueBar, ConstraintLayout revenueLayout, TextView subscriptionsCount, ImageView bottomArrow, TextView statsTitle, TextView streamsText, TextView revenueTitle, TextView restOfTheYear, TextView revenueAmountTitle, TextView revenueText, TextView detailText, TextView revenueAmount, TextView availableBalance, TextView viewsCount
    ) {
        // Java requires this call before any field is assigned. The base class keeps the root view
        // and sizes its table of observed fields from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes the parameter of the same name, so only the argument positions matter,
        // not the order of these statements.
        this.loves1000Layout = loves1000Layout;
        this.loves100Layout = loves100Layout;
        this.loves500Layout = loves500Layout;
        this.loves1Layout = loves1Layout;
        this.loves1Count = loves1Count;
        this.loves100Count = loves100Count;
        this.loves1000Count = loves1000Count;
        this.loves500Count = loves500Count;
        this.commentsCount = commentsCount;
        this.engagementLayout = engagementLayout;
        this.subscriptionsLayout = subscriptionsLayout;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.iconView = iconView;
        this.likesCount = likesCount;
        this.commentsLayout = commentsLayout;
        this.likesLayout = likesLayout;
        this.viewsLayout = viewsLayout;
        this.emptyLayout = emptyLayout;
        this.revenueChart = revenueChart;
        this.totalRevenue = totalRevenue;
        this.progressBar = progressBar;
        this.subscriptionsCount = subscriptionsCount;
        this.detailText = detailText;
        this.viewsCount = viewsCount;
        // revenueLayout is assigned after viewsCount although it is the 55th argument and
        // viewsCount the 67th. This has no effect because each statement reads only its own
        // parameter.
        this.revenueLayout = revenueLayout;
        this.statsTitle = statsTitle;
    }

    public static final int sNoFlags = 0;

}
