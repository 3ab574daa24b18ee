/*
 * Wraps a layout whose root ConstraintLayout hosts a FragmentContainerView. Only the root layout
 * is exposed as a field, and it is set once at construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ConstraintFragmentBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final ConstraintLayout rootLayout;


    /**
     * No field keeps the fragmentContainer argument; only rootLayout is stored.
     */
    public ConstraintFragmentBinding(
        @NonNull Object bindingComponent,
        @NonNull View root,
        int fieldId,
        @NonNull ConstraintLayout rootLayout,
        @NonNull FragmentContainerView fragmentContainer
    ) {
        super(bindingComponent, root, fieldId);
        this.rootLayout = rootLayout;
    }

}
