/*
 * Abstract data-binding holder for a layout with a toolbar, a title and a subtitle text view, and
 * a fragment container; only the two text views are kept in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ToolbarContainerBinding extends ViewDataBinding {

    public static final int bindingIndex = 0;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * The text views come first and the toolbar third, unlike the order in CreationBinding.
     */
    public ToolbarContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView subtitleView, Toolbar toolbar, FragmentContainerView container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
