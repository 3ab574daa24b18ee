package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * DataBinding class
 */
public abstract class FragmentSlotBinding extends ViewDataBinding {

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
    public FragmentSlotBinding(@Nullable Object root, @NonNull View rootView, int idx, @Nullable FragmentContainerView fragmentContainer) {
        // fragmentContainer is accepted but not stored, so this binding has no view field; the
        // container can be reached only through the root view.
        super(root, rootView, idx);
    }
    //endregion
}
