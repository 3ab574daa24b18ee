package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsViewModel;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for the revenue details screen. Several field names differ from the constructor
 * parameters that fill them.
 */
abstract public class RevenueDetailsBinding extends ViewDataBinding {
    // views
    public final TextView titleText;
    public final LinearLayout actionRow;
    public final TextView subtitleText;
    public final ConstraintLayout headerLayout;
    public final View divider;
    public final ConstraintLayout bodyLayout;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final TextView thirdLabel;
    public final ImageView thirdIcon;
    /**
     * A nested layout binding, not a plain view.
     */
    public final PayoutFilterBinding summaryCard;
    public final TextView footerLabel;
    public final ImageView footerIcon;
    public final ConstraintLayout contentLayout;
    public final ProgressBar loadingBar;
    public final RecyclerView itemList;
    public final EditText searchField;
    public final ImageView closeIcon;
    public final TabLayout tabs;
    // variables
    public RevenueDetailsViewModel mViewModel;

    /**
     * Arguments are positional and many neighbours share a type (TextView, ImageView,
     * ConstraintLayout). A reordered call compiles but binds the wrong views.
     */
    public RevenueDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout closeButton, TextView logoText, LinearLayout actionRow, TextView amountText, ConstraintLayout headerLayout, CoordinatorLayout coordinator, TextView sales, TextView tax, TextView thesaurus, TextView total, ConstraintLayout slab, View divider, ConstraintLayout bodyLayout, TextView add, ImageView dblArrowDownInverse, TextView earnings, ImageView dblArrowUp, ConstraintLayout earningsTopConstraint, ImageView dblArrowUpInverse, TextView payouts, ImageView dblArrowDown, ConstraintLayout payoutsTopConstraint, PayoutFilterBinding filterButton, TextView filterText, ImageView filterIcon, ConstraintLayout contentLayout, ProgressBar loadingBar, RecyclerView itemList, TextView emptyText, EditText searchField, ConstraintLayout searchConstraint, ImageView searchIcon, TextView revenueHistoryText, TabItem tabItemRevenue, TabItem tabItemEarnings, TabItem tabItemPayouts, TabLayout tabs, ConstraintLayout topConstraint, TextView withdraw
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // titleText is filled from logoText and subtitleText from amountText.
        this.titleText = logoText;
        this.actionRow = actionRow;
        this.subtitleText = amountText;
        this.headerLayout = headerLayout;
        this.divider = divider;
        this.bodyLayout = bodyLayout;
        // The labels come from add, earnings and payouts. The icons come from dblArrowUp,
        // dblArrowUpInverse and dblArrowDown.
        this.firstLabel = add;
        this.secondLabel = earnings;
        this.firstIcon = dblArrowUp;
        this.secondIcon = dblArrowUpInverse;
        this.thirdLabel = payouts;
        this.thirdIcon = dblArrowDown;
        // summaryCard, footerLabel and footerIcon come from filterButton, filterText and
        // filterIcon.
        this.summaryCard = filterButton;
        this.footerLabel = filterText;
        this.footerIcon = filterIcon;
        this.contentLayout = contentLayout;
        this.loadingBar = loadingBar;
        this.itemList = itemList;
        this.searchField = searchField;
        // closeIcon is filled from searchIcon.
        this.closeIcon = searchIcon;
        this.tabs = tabs;
    }

    public static final int sNoFlags = 0;
}
