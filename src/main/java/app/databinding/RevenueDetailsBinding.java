/*
 * Abstract data-binding base for a revenue details screen that receives 39 views and keeps 21 of
 * them, mostly under names that differ from the parameters. The static inflate method builds a
 * binding from the activity_revenue_details layout without a parent. This type declares no setter
 * for mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsViewModel;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

abstract public class RevenueDetailsBinding extends ViewDataBinding {
    // views
    public final TextView totalAmount;
    public final LinearLayout bottomSheet;
    public final TextView cancelSearch;
    public final ConstraintLayout headerLayout;
    public final View dimBackgroundView;
    public final ConstraintLayout emptyState;
    public final TextView emptyContent;
    public final TextView emptyTitle;
    /**
     * filterActive, filterPasive and filterTextCancel take dblArrowUp, dblArrowUpInverse and
     * dblArrowDown, all ImageViews. dblArrowDownInverse is passed in but kept nowhere.
     */
    public final ImageView filterActive;
    public final ImageView filterPasive;
    public final TextView thirdLabel;
    public final ImageView filterTextCancel;
    /**
     * A nested PayoutFilterBinding taken from the filterButton argument, not a View.
     */
    public final PayoutFilterBinding include;
    public final TextView footerLabel;
    public final ImageView periodTextCancel;
    public final ConstraintLayout periodTextContainer;
    public final ProgressBar progressBar;
    public final RecyclerView itemList;
    public final EditText searchField;
    public final ImageView searchIconClose;
    public final TabLayout tabs;
    // variables
    public RevenueDetailsViewModel mViewModel;

    /**
     * Dropped arguments include closeButton, coordinator, the sales, tax, thesaurus and total
     * texts, emptyText, the three TabItems and withdraw. emptyText, in slot 29, has no field even
     * though emptyTitle and emptyContent exist.
     */
    public RevenueDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout closeButton, TextView logoText, LinearLayout actionRow, TextView amountText, ConstraintLayout headerLayout, CoordinatorLayout coordinator, TextView sales, TextView tax, TextView thesaurus, TextView total, ConstraintLayout slab, View divider, ConstraintLayout bodyLayout, TextView add, ImageView dblArrowDownInverse, TextView earnings, ImageView dblArrowUp, ConstraintLayout earningsTopConstraint, ImageView dblArrowUpInverse, TextView payouts, ImageView dblArrowDown, ConstraintLayout payoutsTopConstraint, PayoutFilterBinding filterButton, TextView filterText, ImageView filterIcon, ConstraintLayout contentLayout, ProgressBar loadingBar, RecyclerView itemList, TextView emptyText, EditText searchField, ConstraintLayout searchConstraint, ImageView searchIcon, TextView revenueHistoryText, TabItem tabItemRevenue, TabItem tabItemEarnings, TabItem tabItemPayouts, TabLayout tabs, ConstraintLayout topConstraint, TextView withdraw
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.totalAmount = logoText;
        this.bottomSheet = actionRow;
        this.cancelSearch = amountText;
        this.headerLayout = headerLayout;
        this.dimBackgroundView = divider;
        this.emptyState = bodyLayout;
        this.emptyContent = add;
        this.emptyTitle = earnings;
        this.filterActive = dblArrowUp;
        this.filterPasive = dblArrowUpInverse;
        this.thirdLabel = payouts;
        this.filterTextCancel = dblArrowDown;
        this.include = filterButton;
        this.footerLabel = filterText;
        this.periodTextCancel = filterIcon;
        this.periodTextContainer = contentLayout;
        this.progressBar = loadingBar;
        this.itemList = itemList;
        this.searchField = searchField;
        this.searchIconClose = searchIcon;
        this.tabs = tabs;
    }

    public static final int sNoFlags = 0;

    /**
     * Passes a null parent with attachToRoot false, so the returned root is detached and
     * LayoutInflater does not resolve the root's layout parameters against a parent. The caller
     * must attach getRoot() itself.
     */
    public static RevenueDetailsBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.selrevel.R.layout.activity_revenue_details, null, false, null);
    }
}
