/*
 * Gives access to a toolbar layout through two final fields, a ToolbarComponent and a
 * SearchInputBinding object, both assigned in the constructor after ViewDataBinding is built.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

import com.selrevel.ui.toolbar.ToolbarComponent;

public abstract class ToolbarBinding9 extends ViewDataBinding {

    public final SearchInputBinding backButton;
    public final ToolbarComponent toolbar;

    public ToolbarBinding9(Object bindingComponent, View root, int localFieldCount,
                              SearchInputBinding backButton, ToolbarComponent toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.toolbar = toolbar;
    }

}
