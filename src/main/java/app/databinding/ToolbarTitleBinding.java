/*
 * Binds a layout made of a Toolbar root and one title TextView, with no data variables. The
 * binding only tracks a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;

public class ToolbarTitleBinding extends ToolbarOnlyBinding {
    // maps view ids to their index in the bindings array
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.Title, 1);
    }

    public ToolbarTitleBinding(DataBindingComponent bindingComponent, View view) {

        // Two slots: the root Toolbar at index 0 and R.id.Title at index 1.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, viewIds));
    }

    /**
     * Stores bindings from a view
     *
     * @param bindings tuple of bindings from this view
     */
    private ToolbarTitleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {

        // The title at index 1 is passed before the root at index 0 because that is the
        // superclass's argument order.
        super(bindingComponent, view, 0, (TextView) bindings[1], (Toolbar) bindings[0]);
        // Clears the mapping tag on the inherited toolbar, while the dataBinding tag on the view
        // lets the binding be found from the root.
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Check if this needs bindings
     */
    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            default:

                return false;
        }
    }

    /**
     * Accepts any variable id and returns true without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        return variableSet;
    }

    /**
     * Sets the flag to 1 and then schedules executeBindings, which sets it back to 0; between the
     * two, hasPendingBindings returns true.
     */
    @Override
    public void invalidateAll() {

        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
