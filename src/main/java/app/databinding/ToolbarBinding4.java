package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * DataBinding class
 */
public abstract class ToolbarBinding4 extends ViewDataBinding {

    //region Fields

    //region Binding fields
    /**
     * The Toolbar for the Toolbar.
     */
    @NonNull
    public final Toolbar toolbar;
    //endregion

    //endregion

    //region Constructor
    /**
     * Creates the binding for the given views.
     *
     * @param root        The binding component.
     * @param rootView    The root view.
     * @param idx         The local field count.
     * @param textView    The TextView of the layout.
     * @param toolbar     The Toolbar for the Toolbar.
     */
    public ToolbarBinding4(@Nullable Object root, @NonNull View rootView, int idx, @Nullable TextView textView, @Nullable Toolbar toolbar) {
        // textView, the first view argument, is not stored; only the toolbar can be reached from
        // this binding.
        super(root, rootView, idx);

        // This Toolbar is the androidx.appcompat one, not android.widget.Toolbar.
        this.toolbar = toolbar;
    }
    //endregion
}
