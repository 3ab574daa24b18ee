/*
 * Abstract data-binding base for a layout that holds a fragment container.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding3 extends ViewDataBinding {

    public static final int NO_ID = 0;

    /**
     * The FragmentContainerView argument is not kept in any field; only the superclass state is
     * set.
     */
    public FragmentContainerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                        FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
