/*
 * Connects a shorter profile menu of three text entries to its fields, and binds no data.
 * mapBindings fills four slots: three from the ids below and the tagged root at slot 0. The
 * constructor passes them to the parent, clears the root tag and sets one dirty bit, which the
 * next executeBindings simply clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ProfileMenuSmallBinding extends TextDetailBinding {

    /**
     * Slots 1 to 3 hold the menu entries; unlike ProfileMenuBinding there is no invite_to_stage
     * slot.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_full_profile, 1);
        sViewsWithIds.put(R.id.change_my_avatar, 2);
        sViewsWithIds.put(R.id.move_to_audience, 3);
    }

    public ProfileMenuSmallBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ProfileMenuSmallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the parent's parameter order: slot 2, slot 3, the root at slot 0, then slot
        // 1.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since there are no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Returns true for every id and stores nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        // The pass only resets the flag; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
