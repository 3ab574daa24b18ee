package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * DataBinding class
 */
public abstract class InnerListBinding extends ViewDataBinding {

    //region Fields

    //region Binding fields
    /**
     * The ConstraintLayout for the Container.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * The RecyclerView for the List.
     */
    @NonNull
    public final RecyclerView list;

    /**
     * The ToolbarHeaderBinding for the InnerBinding.
     */
    @NonNull
    public final ToolbarHeaderBinding innerBinding;
    //endregion

    //endregion

    //region Constructor
    /**
     * Creates the binding for the given views.
     *
     * @param root        The binding component.
     * @param rootView    The root view.
     * @param idx         The local field count.
     * @param container   The ConstraintLayout for the Container.
     * @param list        The RecyclerView for the List.
     * @param innerBinding The ToolbarHeaderBinding for the InnerBinding.
     */
    public InnerListBinding(@Nullable Object root, @NonNull View rootView, int idx, @Nullable ConstraintLayout container, @Nullable RecyclerView list, @Nullable ToolbarHeaderBinding innerBinding) {
        // idx goes to ViewDataBinding as the local field count.
        super(root, rootView, idx);
        // container and list are stored as given; all three parameters are kept.
        this.container = container;
        this.list = list;
        // innerBinding is the binding of an included layout, not a view; its own views are reached
        // through it.
        this.innerBinding = innerBinding;
    }
    //endregion
}
