package app.databinding;

import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a layout whose only view is the root TextView, with no variables.
 */
public class ItemTextBinding extends TitleOnlyBinding {

    /**
     * Included layouts; this layout has none.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No view of this layout needs an id mapping.
     **/
    private static final android.util.SparseIntArray viewIdIndices = null;
    /*
     * Bit flags of the bindings that still have to be executed.
     */
    public long dirtyFlags = -1;

    public ItemTextBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One slot: index 0 is the root, which is the TextView passed to the base. viewIdIndices
        // is null because no view needs an id lookup.
        super(bindingComponent, root, 0, (TextView) androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, viewIdIndices)[0]);

        titleText.setTag(null);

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
