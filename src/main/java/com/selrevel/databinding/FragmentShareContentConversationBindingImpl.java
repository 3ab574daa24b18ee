/*
 * Concrete binding for the share-content conversation layout. It declares no variables and no
 * expressions. The constructor maps thirteen views once: the root container at 0 and every other
 * view by id at 1 to 12. invalidateAll and executeBindings only set and clear one dirty bit, so a
 * rebind changes nothing on screen.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class FragmentShareContentConversationBindingImpl extends FragmentShareContentConversationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is a slot in the bindings array and must match the index the constructor
        // casts, for example tvTitle at 1 becomes the tvTitle field and btSendMessage at 12
        // becomes btSendMessage.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivAddPeopleFragment, 2);
        sViewsWithIds.put(R.id.vDivisor, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.recyclerShimmer, 6);
        sViewsWithIds.put(R.id.clEmptyState, 7);
        sViewsWithIds.put(R.id.clButtonContainer, 8);
        sViewsWithIds.put(R.id.clMessageContainer, 9);
        sViewsWithIds.put(R.id.tvNewMessage, 10);
        sViewsWithIds.put(R.id.vSecondSeparator, 11);
        sViewsWithIds.put(R.id.btSendMessage, 12);
    }

    private long mDirtyFlags = -1;

    public FragmentShareContentConversationBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // The count is 13: the root plus the twelve views in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentShareContentConversationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[11]
            );
        // Only the root's tag is cleared, because the other twelve views are found by id.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is only one flag, because there is nothing to bind beyond this first pass.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and returns true without storing the value, because the binding has no
        // variables to set.
        boolean variableSet = true;

            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so nothing requires a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view changes here; clearing the flag is what makes hasPendingBindings return
            // false after the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
