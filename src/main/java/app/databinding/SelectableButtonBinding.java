/*
 * Binds a selectable button layout with selected and unselected background containers, a button
 * container and a text view, none of them bound to data. The views go to the parent constructor,
 * the root's tag is cleared and this binding is stored on the root. The rebind cycle only sets and
 * clears flag 0x1.
 */
package app.databinding;

import android.view.View;

import com.selrevel.R;

public class SelectableButtonBinding extends app.databinding.HeaderFooterBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 hold the button, the unselected background, the selected background and the
        // text. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.button, 1);
            sViewsWithIds.put(R.id.background_unselected, 2);
            sViewsWithIds.put(R.id.background_selected, 3);
            sViewsWithIds.put(R.id.button_text, 4);
    }

    public SelectableButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A size of 5 covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SelectableButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the selected background at slot 3 first and the root at slot 0 last, so
        // the casts read slots 3, 2, 1, 4, 0.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps hasPendingBindings true until the next pass clears the flag.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and keeps nothing.
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every call returns false.
        switch (localFieldId) {
            default: 
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
