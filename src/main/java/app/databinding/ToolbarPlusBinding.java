/*
 * Binds a toolbar whose root view is itself the Toolbar and which holds three images: back, a logo
 * and a plus icon. It holds no data variables. Construction maps four slots, clears the toolbar's
 * tag, registers the binding on it and marks a rebind pending. executeBindings() only clears that
 * mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ToolbarPlusBinding extends ToolbarBinding3 {

    /**
     * Three ids fill slots 1 to 3, and slot 0 is the Toolbar root.
     */
    public static final SparseIntArray toolbarViewIds;
    static {
        toolbarViewIds = new SparseIntArray();
        toolbarViewIds.put(R.id.image_back, 1);
        toolbarViewIds.put(R.id.image_fbplus_logo, 2);
        toolbarViewIds.put(R.id.image_plus, 3);
    }
    public long dirtyFlags = -1L;

    public ToolbarPlusBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots hold the root plus the three image ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, toolbarViewIds));
    }

    private ToolbarPlusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to Toolbar and becomes the base class's toolbar field, the same view
        // whose tag is cleared next.
        super(bindingComponent, root, 0
            , (Toolbar) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            );
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending, so the single bit 0x1 is enough when nothing is
            // bound.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted and its value is ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so field changes never mark this binding dirty.
        return false;
    }
}
