package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.syvovia.observe.ViewCallback;

import com.selrevel.ui.syvovia.viewmodel.SyvoViaViewModel;

/**
 * DataBinding class
 */
public abstract class SyvoViaBinding extends ViewDataBinding {

    //region Fields

    //region Binding fields
    /**
     * The empty-states container (cl_empties_states).
     */
    @NonNull
    public final View clEmptiesStates;

    /**
     * The shimmer container (cl_shimmer_profile_post).
     */
    @NonNull
    public final View clShimmerProfilePost;

    /**
     * The ConstraintLayout for the Container.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * The episode list (recycler).
     */
    @NonNull
    public final RecyclerView recycler;

    /**
     * The ViewCallback for the Model.
     */
    @Nullable
    public ViewCallback model;
    //endregion

    //endregion

    //region Constructor
    /**
     * Creates the binding for the given views.
     * @param root The binding component.
     * @param rootView The root view.
     * @param idx The local field count.
     * @param clEmptiesStates The empty-states container.
     * @param clShimmerProfilePost The shimmer container.
     * @param container The ConstraintLayout for the Container.
     * @param recycler The episode list.
     * @param loadingView The ConstraintLayout for the LoadingView.
     */
    public SyvoViaBinding(@Nullable Object root, @NonNull View rootView, int idx, @Nullable View clEmptiesStates, @Nullable View clShimmerProfilePost, @Nullable ConstraintLayout container, @Nullable RecyclerView recycler, @Nullable ConstraintLayout loadingView) {
        // idx is passed on as the local field count. The model field, typed ViewCallback, is not
        // set here, while the abstract setViewModel takes a SyvoViaViewModel.
        super(root, rootView, idx);
        // The two containers are plain Views, so a cast is needed for anything beyond the View
        // API.
        this.clEmptiesStates = clEmptiesStates;
        this.clShimmerProfilePost = clShimmerProfilePost;
        this.container = container;
        // loadingView, the last parameter, is dropped; only four views are kept.
        this.recycler = recycler;
    }
    //endregion

    //region Setters
    /**
     * @param model The SyvoViaViewModel to set.
     */
    public abstract void setViewModel(@Nullable SyvoViaViewModel model);
    //endregion
}
