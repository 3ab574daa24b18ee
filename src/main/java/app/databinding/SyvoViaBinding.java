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
     * The View for the TopBar.
     */
    @NonNull
    public final View topBar;

    /**
     * The View for the BottomBar.
     */
    @NonNull
    public final View bottomBar;

    /**
     * The ConstraintLayout for the Container.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * The RecyclerView for the EpisodeList.
     */
    @NonNull
    public final RecyclerView episodeList;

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
     * @param topBar The View for the TopBar.
     * @param bottomBar The View for the BottomBar.
     * @param container The ConstraintLayout for the Container.
     * @param episodeList The RecyclerView for the EpisodeList.
     * @param loadingView The ConstraintLayout for the LoadingView.
     */
    public SyvoViaBinding(@Nullable Object root, @NonNull View rootView, int idx, @Nullable View topBar, @Nullable View bottomBar, @Nullable ConstraintLayout container, @Nullable RecyclerView episodeList, @Nullable ConstraintLayout loadingView) {
        // idx is passed on as the local field count. The model field, typed ViewCallback, is not
        // set here, while the abstract setViewModel takes a SyvoViaViewModel.
        super(root, rootView, idx);
        // topBar and bottomBar are plain Views, so a cast is needed for anything beyond the View
        // API.
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.container = container;
        // loadingView, the last parameter, is dropped; only four views are kept.
        this.episodeList = episodeList;
    }
    //endregion

    //region Setters
    /**
     * @param model The SyvoViaViewModel to set.
     */
    public abstract void setViewModel(@Nullable SyvoViaViewModel model);
    //endregion
}
