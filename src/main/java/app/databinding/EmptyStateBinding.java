package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A layout with no variables or observed values. executeBindings only clears the flags.
 */
public class EmptyStateBinding extends SimpleListBinding {

    /**
     * Included layouts; this layout has none.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * This SparseIntArray helps provide a mapping between an xml view layout ID and an integer field denoting the view.
     **/
    public static final android.util.SparseIntArray viewIdIndices = new android.util.SparseIntArray();
    static {
        viewIdIndices.put(com.selrevel.R.id.recyclerviewviews, 1);
        viewIdIndices.put(com.selrevel.R.id.emptyStateLayout, 2);
    }

    /*
     * Bit flags of the bindings that still have to be executed.
     */
    public long dirtyFlags = -1;

    public final FrameLayout mboundView0;

    public EmptyStateBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 3 slots: 0 is the root FrameLayout, and 1 and 2 are the id-mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, viewIdIndices));
    }

    private EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed LiveData slots, so onFieldChange never has a slot to handle.
        super(bindingComponent, root, 0, (TextView) bindings[2], (RecyclerView) bindings[1]);

        mboundView0 = (android.widget.FrameLayout) bindings[0];
        mboundView0.setTag(null);

        root.setTag(com.selrevel.R.id.dataBinding, this);
        // Replaces the initial -1 flags with 0x1 until the first pass clears them.
        invalidateAll();
    }

    /*
     * This method is where all the binding operations actually occur.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to bind. Clearing the flags makes hasPendingBindings return false.
            dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Returns true for any id, and the value is not stored.
            return true;
    }
}
