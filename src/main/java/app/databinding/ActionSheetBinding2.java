/*
 * Binds a fourteen-view action sheet layout that has no data variables. The public constructor
 * gathers the views into an array through mapBindings, and the private one hands them to the
 * parent class in the order its parameters expect. The dirty-flag methods run the usual rebind
 * cycle with nothing to apply: flag 0x1 is the only flag, raised by invalidateAll and cleared by
 * executeBindings, both under the binding's own lock.
 */
package app.databinding;

import android.view.View;

import com.selrevel.R;

public class ActionSheetBinding2 extends app.databinding.IxneNorBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, which is not
     * listed, so the listed slots run from 1 to 13.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.vStick, 1);
            sViewsWithIds.put(R.id.tvShareContentTitle, 2);
            sViewsWithIds.put(R.id.rvActionSheet, 3);
            sViewsWithIds.put(R.id.rvActionSheetShimmer, 4);
            sViewsWithIds.put(R.id.rvOptionsRecycler, 5);
            sViewsWithIds.put(R.id.clButtonContainer, 6);
            sViewsWithIds.put(R.id.clMessageContainer, 7);
            sViewsWithIds.put(R.id.tvDefaultMessage, 8);
            sViewsWithIds.put(R.id.ivCloseButton, 9);
            sViewsWithIds.put(R.id.gDefaultMessage, 10);
            sViewsWithIds.put(R.id.tvNewMessage, 11);
            sViewsWithIds.put(R.id.vSecondSeparator, 12);
            sViewsWithIds.put(R.id.btSendMessage, 13);
    }

    public ActionSheetBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is the array size and must reach index 13, the highest slot the private constructor
        // reads. It holds the root at slot 0 plus the 13 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ActionSheetBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the parent's count of observed local fields. The casts follow the parent's
        // parameter order, not slot order: the send button at slot 13 comes first and the root at
        // slot 0 comes sixth.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[1]
            );
        // Drops the tag the root carried in the inflated layout once mapBindings has used it.
        this.coordinatorLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Runs only after every view is handed over, so the first pass it schedules sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x1 is the only flag. This also replaces the
                // field's all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No id is matched, so every call returns true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so every call returns false.
        switch (localFieldId) {
            default: 
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the same lock that invalidateAll uses. No
            // expressions follow, so clearing is the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
