package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * DataBinding class
 */
public abstract class AvatarListBinding extends ViewDataBinding {

    //region Fields

    //region Binding fields
    /**
     * The ImageView for the Avatar.
     */
    @NonNull
    public final ImageView avatar;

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
    //endregion

    //endregion

    //region Constructor
    /**
     * Creates the binding for the given views.
     * @param root The binding component.
     * @param rootView The root view.
     * @param idx The local field count.
     * @param avatar The ImageView for the Avatar.
     * @param container The ConstraintLayout for the Container.
     * @param list The RecyclerView for the List.
     * @param hashtag The TextView for the Hashtag.
     */
    public AvatarListBinding(@Nullable Object root, @NonNull View rootView, int idx, @Nullable ImageView avatar, @Nullable ConstraintLayout container, @Nullable RecyclerView list, @Nullable TextView hashtag) {
        // idx is passed on unchanged as the local field count.
        super(root, rootView, idx);
        // avatar, container and list are kept; hashtag, the last parameter, is accepted and
        // dropped.
        this.avatar = avatar;
        this.container = container;
        // The constructor sets neither an adapter nor a layout manager on the list.
        this.list = list;
    }
    //endregion
}
