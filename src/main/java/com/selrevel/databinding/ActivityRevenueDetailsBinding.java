/*
 * Declares the typed view holder for the revenue details screen, exposing every view of
 * R.layout.activity_revenue_details as a final field, plus the nested RevenueFilterSheetBinding
 * for the included filter sheet. It also carries one bindable variable, a RevenueDetailsViewModel.
 * The getter for it lives here, but the setter is left to the concrete subclass so that setting
 * the variable can also trigger a rebind. All static inflate and bind overloads route into
 * ViewDataBinding with this layout id and cast the result back to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsViewModel;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("unchecked")
public abstract class ActivityRevenueDetailsBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout amountConstraint;

  @NonNull
  public final TextView balanceAmountText;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView cancelSearch;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorViewers;

  @NonNull
  public final TextView dataTitleAction;

  @NonNull
  public final TextView dataTitleAction2;

  @NonNull
  public final TextView dataTitleAction3;

  @NonNull
  public final TextView dataTitleAction4;

  @NonNull
  public final ConstraintLayout dataTitlesConstraint;

  @NonNull
  public final View dimBackgroundView;

  @NonNull
  public final ConstraintLayout emptyState;

  @NonNull
  public final TextView emptyStateDescription;

  @NonNull
  public final ImageView emptyStateSearch;

  @NonNull
  public final TextView emptyStateTitle;

  @NonNull
  public final ImageView filterActive;

  @NonNull
  public final ConstraintLayout filterCancelConstraint;

  @NonNull
  public final ImageView filterPasive;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final ImageView filterTextCancel;

  @NonNull
  public final ConstraintLayout filterTextContainer;

  /**
   * Unlike the other fields this is a child binding, not a view; the subclass keeps it in step
   * with this one for invalidation, pending checks, lifecycle owner and execution.
   */
  @NonNull
  public final RevenueFilterSheetBinding include;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final ImageView periodTextCancel;

  @NonNull
  public final ConstraintLayout periodTextContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView revenueTitle;

  @NonNull
  public final EditText search;

  @NonNull
  public final ConstraintLayout searchConstraint;

  @NonNull
  public final ImageView searchIconClose;

  @NonNull
  public final TextView sortByTitle;

  @NonNull
  public final TabItem tabitemAll;

  @NonNull
  public final TabItem tabitemLoves;

  @NonNull
  public final TabItem tabitemSbus;

  @NonNull
  public final TabLayout tablayoutSearch;

  @NonNull
  public final ConstraintLayout titleConstraint;

  @NonNull
  public final TextView totalBalanceTitle;

  // variables
  @Nullable
  protected RevenueDetailsViewModel mViewModel;

  /**
   * Views arrive in alphabetical field order, each stored exactly once; the subclass decides which
   * binding slot feeds which parameter and passes 2 as the observed field count.
   */
  public ActivityRevenueDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout amountConstraint, TextView balanceAmountText,
      LinearLayout bottomSheet, TextView cancelSearch, ConstraintLayout container,
      CoordinatorLayout coordinatorViewers, TextView dataTitleAction, TextView dataTitleAction2,
      TextView dataTitleAction3, TextView dataTitleAction4, ConstraintLayout dataTitlesConstraint,
      View dimBackgroundView, ConstraintLayout emptyState, TextView emptyStateDescription,
      ImageView emptyStateSearch, TextView emptyStateTitle, ImageView filterActive,
      ConstraintLayout filterCancelConstraint, ImageView filterPasive, TextView filterText,
      ImageView filterTextCancel, ConstraintLayout filterTextContainer,
      RevenueFilterSheetBinding include, TextView periodText, ImageView periodTextCancel,
      ConstraintLayout periodTextContainer, ProgressBar progressBar, RecyclerView recycler,
      TextView revenueTitle, EditText search, ConstraintLayout searchConstraint,
      ImageView searchIconClose, TextView sortByTitle, TabItem tabitemAll, TabItem tabitemLoves,
      TabItem tabitemSbus, TabLayout tablayoutSearch, ConstraintLayout titleConstraint,
      TextView totalBalanceTitle) {
    // The base constructor runs first with the component, root and field count; the view fields
    // are assigned afterwards, so the base constructor cannot see them.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountConstraint = amountConstraint;
    this.balanceAmountText = balanceAmountText;
    this.bottomSheet = bottomSheet;
    this.cancelSearch = cancelSearch;
    this.container = container;
    this.coordinatorViewers = coordinatorViewers;
    this.dataTitleAction = dataTitleAction;
    this.dataTitleAction2 = dataTitleAction2;
    this.dataTitleAction3 = dataTitleAction3;
    this.dataTitleAction4 = dataTitleAction4;
    this.dataTitlesConstraint = dataTitlesConstraint;
    this.dimBackgroundView = dimBackgroundView;
    this.emptyState = emptyState;
    this.emptyStateDescription = emptyStateDescription;
    this.emptyStateSearch = emptyStateSearch;
    this.emptyStateTitle = emptyStateTitle;
    this.filterActive = filterActive;
    this.filterCancelConstraint = filterCancelConstraint;
    this.filterPasive = filterPasive;
    this.filterText = filterText;
    this.filterTextCancel = filterTextCancel;
    this.filterTextContainer = filterTextContainer;
    this.include = include;
    this.periodText = periodText;
    this.periodTextCancel = periodTextCancel;
    this.periodTextContainer = periodTextContainer;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.revenueTitle = revenueTitle;
    this.search = search;
    this.searchConstraint = searchConstraint;
    this.searchIconClose = searchIconClose;
    this.sortByTitle = sortByTitle;
    this.tabitemAll = tabitemAll;
    this.tabitemLoves = tabitemLoves;
    this.tabitemSbus = tabitemSbus;
    this.tablayoutSearch = tablayoutSearch;
    this.titleConstraint = titleConstraint;
    this.totalBalanceTitle = totalBalanceTitle;
  }

  @NonNull
  public static ActivityRevenueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component picks the deprecated four-argument overload, which receives root and
    // attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityRevenueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If the base returned a binding of another class for this layout id, this cast would throw
    // ClassCastException.
    return (ActivityRevenueDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_revenue_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRevenueDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument Object overload, so the layout is inflated with a null parent
    // and attachToRoot false.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityRevenueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with root fixed to null and attaching turned off.
    return (ActivityRevenueDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_revenue_details, null, false, component);
  }

  @Deprecated
  public static ActivityRevenueDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view rather than inflating a new one, under the same layout id and cast.
    return (ActivityRevenueDetailsBinding)ViewDataBinding.bind(component, view, R.layout.activity_revenue_details);
  }

  public static ActivityRevenueDetailsBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Nullable
  public RevenueDetailsViewModel getViewModel() {
    // Returns whatever was last stored, which is null until setViewModel runs; reading it causes
    // no rebind.
    return mViewModel;
  }

  /**
   * Left abstract so the subclass can mark the view model dirty and notify observers when it
   * changes, not just store it.
   */
  public abstract void setViewModel(@Nullable RevenueDetailsViewModel viewModel);
}
