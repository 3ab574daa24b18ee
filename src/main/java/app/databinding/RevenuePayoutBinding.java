/*
 * Binds the revenue payout screen. Its fields hold a cancel-search text, content and empty-state
 * layouts, a progress bar, the payout RecyclerView, a search input and a close icon, plus a
 * mutable RevenuePayoutViewModel. The constructor takes seventeen view arguments and keeps seven.
 * Several are renamed: emptyStateLayout becomes emptyState, loadingIndicator becomes progressBar
 * and close_filter_button becomes searchIconClose. The static inflate helper builds the binding
 * from the activity_revenue_payout layout with no parent.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.refactor.revenue.revenuepayout.RevenuePayoutViewModel;

public abstract class RevenuePayoutBinding extends ViewDataBinding {
    public static final int UNSET = 0;

    @NonNull
    public final TextView cancelSearch;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout emptyState;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView payoutList;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView searchIconClose;

    /**
     * Public and mutable, null until assigned; this class declares no setter for it.
     */
    public RevenuePayoutViewModel revenuePayoutViewModel;

    public RevenuePayoutBinding(
            @NonNull Object _bindingComponent,
            @NonNull View _root,
            int _localFieldCount,
            @NonNull TextView header_title,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView empty_title,
            @NonNull TextView empty_subtitle,
            @NonNull TextView empty_action,
            @NonNull ConstraintLayout statusLayout,
            @NonNull ConstraintLayout emptyStateLayout,
            @NonNull TextView loading_text,
            @NonNull ImageView filter_icon,
            @NonNull TextView search_hint,
            @NonNull ProgressBar loadingIndicator,
            @NonNull RecyclerView payoutList,
            @NonNull TextView footer_text,
            @NonNull EditText searchInput,
            @NonNull ConstraintLayout filter_panel,
            @NonNull ImageView close_filter_button,
            @NonNull ConstraintLayout footerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        // The view passed as header_title is the cancel_search view (slot 6).
        this.cancelSearch = header_title;
        this.contentLayout = contentLayout;
        this.emptyState = emptyStateLayout;
        this.progressBar = loadingIndicator;
        this.payoutList = payoutList;
        this.searchInput = searchInput;
        this.searchIconClose = close_filter_button;
    }

    /**
     * Passes a null parent and attachToParent false. The root view is therefore not attached, and
     * its layout parameters are not resolved against a parent. The caller places it, for example
     * with setContentView(binding.getRoot()).
     */
    public static RevenuePayoutBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_revenue_payout, null, false, null);
    }

}
