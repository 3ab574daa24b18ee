/*
 * mapBindings fills a three-slot array with the root toolbar and the two child views listed in
 * viewsWithIds, and the private constructor casts those slots for the parent class. dirtyFlags
 * holds whether a rebind is pending: the constructor sets it through invalidateAll,
 * executeBindings resets it, and hasPendingBindings reports it, all under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

/**
 * Binds following_toolbar: the toolbar root, its title and the logo. It has no variables or
 * observed fields, so binding only clears the dirty flag.
 */
public class ToolbarBinding7 extends ToolbarBinding5 {

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The values are slots in the bindings array: title goes to 1 and logo_image to 2, leaving
        // 0 for the root, which the constructor casts to Toolbar.
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.logo_image, 2);
    }

    public long dirtyFlags = -1L;

    public ToolbarBinding7(DataBindingComponent bindingComponent, View root) {
        // 3 is the array size, one slot for the root plus one per entry in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private ToolbarBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (Toolbar) bindings[0], (ImageView) bindings[2]);
        // The root's tag is cleared before setRootTag, so it carries only the tag data binding
        // sets for this binding.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this class sets; any nonzero value makes hasPendingBindings
            // return true until executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable is accepted, and true is returned even though nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
