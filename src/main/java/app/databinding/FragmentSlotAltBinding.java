package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * DataBinding class
 */
public abstract class FragmentSlotAltBinding extends ViewDataBinding {

    //region Fields
    public static final int DEFAULT_ID = 0;
    //endregion

    //region Constructor
    /**
     * Creates the binding for the given views.
     * @param root The binding component.
     * @param rootView The root view.
     * @param idx The local field count.
     * @param fragmentContainer The FragmentContainerView for the FragmentContainer.
     */
    public FragmentSlotAltBinding(@Nullable Object root, @NonNull View rootView, int idx, @Nullable FragmentContainerView fragmentContainer) {
        // The container argument is discarded here. Nothing but the root view leads to it, and idx
        // goes on as the local field count.
        super(root, rootView, idx);
    }
    //endregion
}
