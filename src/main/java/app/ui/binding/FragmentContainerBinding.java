/*
 * Base view binding for a layout with a fragment container and a top icon; it passes the
 * component, root and field count to ViewDataBinding and keeps only the container.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends ViewDataBinding {

    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fragmentContainer, AppCompatImageView iconTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
}
