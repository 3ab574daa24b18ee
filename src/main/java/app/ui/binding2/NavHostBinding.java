/*
 * Abstract data-binding base whose constructor takes a fragment container and passes only the
 * binding component, root and local field count on to ViewDataBinding; MediaBinding extends it.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class NavHostBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    public NavHostBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView navHostFragment) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
