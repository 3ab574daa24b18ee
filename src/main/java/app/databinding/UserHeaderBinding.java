/*
 * Binds a user header row with an image, a name, a real name and a verified icon, and has no data
 * variables. The public constructor maps five views, and the private one passes them to the
 * superclass in that class's argument order. The dirty flag set by invalidateAll and cleared by
 * executeBindings is what hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;

public class UserHeaderBinding extends ListItemBinding {
    // maps view ids to their index in the bindings array
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Becomes 1 through the constructor's invalidateAll call, so a new header starts with pending
     * bindings.
     */
    public long dirtyFlags = -1;

    static {
        // Indices 1 to 4 follow the ids; index 0 is the root, which reaches the superclass as the
        // ConstraintLayout.
        viewIds.put(R.id.user_image, 1);
        viewIds.put(R.id.user_name, 2);
        viewIds.put(R.id.realname, 3);
        viewIds.put(R.id.verified, 4);
    }

    public UserHeaderBinding(DataBindingComponent bindingComponent, View view) {

        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, viewIds));
    }

    /**
     * Stores bindings from a view
     *
     * @param bindings tuple of bindings from this view
     */
    private UserHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {

        // realname (index 3) is the first argument and verified (index 4) the last; a view of an
        // unexpected type at any index throws ClassCastException at its cast.
        super(bindingComponent, view, 0, (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2],
                (ConstraintLayout) bindings[0], (ImageView) bindings[4]);
        // rootLayout is inherited; its mapping tag is cleared, and the dataBinding tag set next
        // lets the binding be fetched from the view.
        this.rootLayout.setTag(null);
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

    /**
     * No observables are registered, so every localFieldId hits default and returns false, which
     * requests no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            default:

                return false;
        }
    }

    /**
     * Returns true for any variable id without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
