package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.refactor.discover.hashtagcategoryfeed.HashtagCategoryViewModel;

/**
 * DataBinding class
 */
public abstract class HashtagCategoryBinding extends ViewDataBinding {

    //region Fields

    //region Binding fields
    /**
     * The ConstraintLayout for the ContentLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The ConstraintLayout for the EmptyLayout.
     */
    @NonNull
    public final ConstraintLayout emptyLayout;

    /**
     * The RecyclerView for the HashtagList.
     */
    @NonNull
    public final RecyclerView hashtagList;

    /**
     * The SwipeRefreshLayout for the RefreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The View for the LoadingView.
     */
    @NonNull
    public final View loadingView;

    /**
     * The View for the ErrorView.
     */
    @NonNull
    public final View errorView;

    /**
     * The View for the HeaderView.
     */
    @NonNull
    public final View headerView;

    /**
     * The TextView for the EmptyText.
     */
    @NonNull
    public final TextView emptyText;

    /**
     * The HashtagCategoryViewModel for the ViewModel.
     */
    @Nullable
    public HashtagCategoryViewModel viewModel;
    //endregion

    //endregion

    //region Constructor
    /**
     * Creates the binding for the given views.
     *
     * @param root          The binding component.
     * @param rootView      The root view.
     * @param idx           The local field count.
     * @param contentLayout The ConstraintLayout for the ContentLayout.
     * @param emptyLayout   The ConstraintLayout for the EmptyLayout.
     * @param hashtagList   The RecyclerView for the HashtagList.
     * @param refreshLayout The SwipeRefreshLayout for the RefreshLayout.
     * @param loadingView   The View for the LoadingView.
     * @param errorView     The View for the ErrorView.
     * @param headerView    The View for the HeaderView.
     * @param emptyText     The TextView for the EmptyText.
     * @param emptyRoot     The RelativeLayout for the EmptyRoot.
     */
    public HashtagCategoryBinding(@Nullable Object root, @NonNull View rootView, int idx, @Nullable ConstraintLayout contentLayout, @Nullable ConstraintLayout emptyLayout, @Nullable RecyclerView hashtagList, @Nullable SwipeRefreshLayout refreshLayout, @Nullable View loadingView, @Nullable View errorView, @Nullable View headerView, @Nullable TextView emptyText, @Nullable RelativeLayout emptyRoot) {
        // idx is handed to ViewDataBinding as the local field count. viewModel is not set here and
        // stays null until setViewModel or a direct assignment.
        super(root, rootView, idx);
        // Eight of the nine views are kept in parameter order; emptyRoot, the last one, is
        // dropped.
        this.contentLayout = contentLayout;
        // contentLayout and emptyLayout are both ConstraintLayouts, so swapped arguments compile
        // and end up in each other's field.
        this.emptyLayout = emptyLayout;
        this.hashtagList = hashtagList;
        this.refreshLayout = refreshLayout;
        // loadingView, errorView and headerView are typed View, so a cast is needed for anything
        // beyond the View API.
        this.loadingView = loadingView;
        this.errorView = errorView;
        this.headerView = headerView;
        this.emptyText = emptyText;
    }
    //endregion

    //region Setters
    /**
     * @param viewModel The HashtagCategoryViewModel to set.
     */
    public abstract void setViewModel(@Nullable HashtagCategoryViewModel viewModel);
    //endregion
}
