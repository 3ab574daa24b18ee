/*
 * Binds a layout with no child views of its own, exposing only what ViewDataBinding provides for
 * its root view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public EmptyLayoutBinding(
        @NonNull Object bindingComponent,
        @NonNull View root,
        int fieldId
    ) {
        super(bindingComponent, root, fieldId);
    }
}
