/*
 * Concrete binding for the stream-end layout. It resolves seven views into a seven-slot array with
 * mapBindings and hands them to the parent in its parameter order. Nothing is bound to these
 * views, so the dirty-flag word is the only state. invalidateAll sets it, hasPendingBindings
 * checks it, and executeBindings clears it.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class StreamEndBindingImpl extends StreamEndBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six view ids take slots 1 to 6, and slot 0 is the root streamerEndConstraint. That gives the
     * count of 7 used in the public constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.live_ended_title, 1);
        sViewsWithIds.put(R.id.live_ended_description, 2);
        sViewsWithIds.put(R.id.ivStats, 3);
        sViewsWithIds.put(R.id.live_ended_button_dismiss, 4);
        sViewsWithIds.put(R.id.tvShareBottomMessage, 5);
        sViewsWithIds.put(R.id.cShareToggle, 6);
    }

    public StreamEndBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 = root slot 0 plus the six registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StreamEndBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. cShareToggle is slot 6,
        // ivStats slot 3, the dismiss text slot 4, the description slot 2, the title slot 1, the
        // root slot 0 and tvShareBottomMessage slot 5. The casts to SwitchCompat and
        // AppCompatButton fail if the views in slots 6 and 3 are of another type.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's tag before setRootTag(root), and invalidateAll then queues the first
        // pass.
        this.streamerEndConstraint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is ever used.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so true is returned and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is all a pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
