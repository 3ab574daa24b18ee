/*
 * Abstract data-binding class for the revenue payout layout. It holds final references to
 * seventeen of the layout's views and the bound RevenuePayoutViewModel. Its static factories
 * either wrap an already inflated root (bind) or inflate the layout (inflate). Every factory ends
 * in ViewDataBinding.bind or ViewDataBinding.inflateInternal with R.layout.activity_revenue_payout, and
 * the overloads without a component forward with a null one. The concrete subclass supplies the
 * views through the constructor and implements setViewModel, which is where mViewModel gets
 * written.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.refactor.revenue.revenuepayout.RevenuePayoutViewModel;

public abstract class ActivityRevenuePayoutBinding extends ViewDataBinding {

    public final TextView cancelSearch;
    public final ConstraintLayout container;
    public final TextView dataTitleDate;
    public final TextView dataTitleId;
    public final TextView dataTitlePayment;
    public final ConstraintLayout dataTitlesConstraint;
    public final ConstraintLayout emptyState;
    public final TextView emptyStateDescription;
    public final ImageView emptyStateSearch;
    public final TextView emptyStateTitle;
    public final ProgressBar progressBar;
    public final RecyclerView recycler;
    public final TextView revenueTitle;
    public final EditText search;
    public final ConstraintLayout searchConstraint;
    public final ImageView searchIconClose;
    public final ConstraintLayout titleConstraint;
    /**
     * Set by the subclass's setViewModel and null until a model is given; getViewModel returns it
     * as stored.
     */
    protected RevenuePayoutViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed slots the subclass watches. The view arguments
     * are stored as given, so their order must match the order the subclass passes them in.
     */
    public ActivityRevenuePayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cancelSearch, ConstraintLayout container, TextView dataTitleDate,
        TextView dataTitleId, TextView dataTitlePayment, ConstraintLayout dataTitlesConstraint,
        ConstraintLayout emptyState, TextView emptyStateDescription, ImageView emptyStateSearch,
        TextView emptyStateTitle, ProgressBar progressBar, RecyclerView recycler,
        TextView revenueTitle, EditText search, ConstraintLayout searchConstraint,
        ImageView searchIconClose, ConstraintLayout titleConstraint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelSearch = cancelSearch;
        this.container = container;
        this.dataTitleDate = dataTitleDate;
        this.dataTitleId = dataTitleId;
        this.dataTitlePayment = dataTitlePayment;
        this.dataTitlesConstraint = dataTitlesConstraint;
        this.emptyState = emptyState;
        this.emptyStateDescription = emptyStateDescription;
        this.emptyStateSearch = emptyStateSearch;
        this.emptyStateTitle = emptyStateTitle;
        this.progressBar = progressBar;
        this.recycler = recycler;
        this.revenueTitle = revenueTitle;
        this.search = search;
        this.searchConstraint = searchConstraint;
        this.searchIconClose = searchIconClose;
        this.titleConstraint = titleConstraint;
    }

    @Deprecated
    public static ActivityRevenuePayoutBinding bind(View root,
        Object component) {
        // The result is cast, so the root must belong to a binding of this type.
        return (ActivityRevenuePayoutBinding) ViewDataBinding.bind(component, root, R.layout.activity_revenue_payout);
    }

    public static ActivityRevenuePayoutBinding bind(View root) {
        // Same as the deprecated overload with no custom binding component.
        return bind(root, null);
    }

    @Deprecated
    public static ActivityRevenuePayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot,
        Object component) {
        return (ActivityRevenuePayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_revenue_payout, root, attachToRoot, component);
    }

    public static ActivityRevenuePayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Passes a null component; attachToRoot decides whether the inflated view joins root.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ActivityRevenuePayoutBinding inflate(LayoutInflater inflater) {
        // Resolves to the (LayoutInflater, Object) overload below, so the layout is inflated with
        // no parent, unattached and with a null component.
        return inflate(inflater, null);
    }

    public RevenuePayoutViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass stores the model in mViewModel, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(RevenuePayoutViewModel viewModel);

    @Deprecated
    public static ActivityRevenuePayoutBinding inflate(LayoutInflater inflater,
        Object component) {
        // With a null parent and attachToRoot false, the caller must add the returned root to a
        // view hierarchy itself.
        return (ActivityRevenuePayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_revenue_payout, null, false, component);
    }
}
