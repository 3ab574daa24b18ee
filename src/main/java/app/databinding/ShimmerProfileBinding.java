/*
 * Binds a shimmer placeholder for a profile header that has no data variables. mapBindings gathers
 * four views, the private constructor casts them into the superclass, and the usual flag cycle of
 * invalidateAll, executeBindings and hasPendingBindings runs with nothing to update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selrevel.R;

public class ShimmerProfileBinding extends ShimmerBinding2 {

    // maps view ids to their index in the bindings array
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Replaced by 1 when the constructor calls invalidateAll, so a fresh binding reports pending
     * bindings.
     */
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.shimmerProfile, 1);
        viewIds.put(R.id.shimmerName, 2);
        viewIds.put(R.id.text_bio, 3);
    }

    public ShimmerProfileBinding(DataBindingComponent bindingComponent, View view) {

        // Four slots: the root at index 0 and the three ids above at 1 to 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    /**
     * Stores bindings from a view
     *
     * @param bindings tuple of bindings from this view
     */
    private ShimmerProfileBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {

        // The root at index 0 must be a ShimmerFrameLayout. shimmerName and text_bio go in as
        // plain Views and shimmerProfile as an ImageView, in the superclass's argument order.
        super(bindingComponent, view, 0, (ShimmerFrameLayout) bindings[0], (View) bindings[2], (ImageView) bindings[1], (View) bindings[3]);
        // shimmerLayout is inherited; clearing its mapping tag leaves the dataBinding tag, set
        // next, as the way to find this binding from the view.
        this.shimmerLayout.setTag(null);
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
     * No observables are registered, so every change returns false and triggers no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            default:

                return false;
        }
    }

    /**
     * Returns true for any variable id while storing nothing.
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
