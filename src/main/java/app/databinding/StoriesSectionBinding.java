/*
 * Concrete binding for a section with a stories title and a RecyclerView list. No value is bound,
 * so it passes the root, title and list to RecyclerBinding2 and tracks one dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class StoriesSectionBinding extends RecyclerBinding2 {

    /**
     * The title and list take slots 1 and 2, and slot 0 holds the root, giving 3 slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrevel.R.id.stories_title, 1);
        sViewsWithIds.put(com.selrevel.R.id.story_section_list, 2);
    }
    // dirty flags, all set until the first rebind
    public long mDirtyFlags = -1L;

    public StoriesSectionBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private StoriesSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // this.root is the superclass field set from slot 0; its tag is cleared once mapping has
        // placed it.
        this.root.setTag(null);
        root.setTag(com.selrevel.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a pass that will run executeBindings.
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * No field is observed, since the local field count is 0.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
