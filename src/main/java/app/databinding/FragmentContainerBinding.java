package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * DataBinding class
 */
public abstract class FragmentContainerBinding extends ViewDataBinding {

    //region Fields
    public static final int DEFAULT_ID = 0;

    //region Binding fields
    /**
     * The FragmentContainerView for the FragmentContainer.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;
    //endregion

    //endregion

    //region Constructor
    /**
     * Creates the binding for the given views.
     * @param root The binding component.
     * @param rootView The root view.
     * @param idx The local field count.
     * @param fragmentContainer The FragmentContainerView for the FragmentContainer.
     */
    public FragmentContainerBinding(@Nullable Object root, @NonNull View rootView, int idx, @Nullable FragmentContainerView fragmentContainer) {
        // idx is the local field count and is passed on unchanged.
        super(root, rootView, idx);
        // This is the only view kept. Unlike FragmentSlotBinding, this class exposes the container
        // through a field.
        this.fragmentContainer = fragmentContainer;
    }
    //endregion
}
