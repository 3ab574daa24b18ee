/*
 * Binds the share-content user layout: it pulls nineteen views out of the inflated tree into the
 * typed fields of FragmentShareContentUserBinding, then runs the dirty-flag cycle with nothing to
 * bind. The constructor calls invalidateAll, which raises the single flag and requests a rebind,
 * and executeBindings later clears it, so hasPendingBindings is true only between those two calls.
 * No variables or observed fields exist, so setVariable and onFieldChange never change any state.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class FragmentShareContentUserBindingImpl extends FragmentShareContentUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 1 to 18 are listed, and slot
        // 0 has no entry here and is the view handed to the parent as the container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.vDivisor, 2);
        sViewsWithIds.put(R.id.search_constraint, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.to, 5);
        sViewsWithIds.put(R.id.selected_items_constraint, 6);
        sViewsWithIds.put(R.id.recycler_users, 7);
        sViewsWithIds.put(R.id.tvRecomended, 8);
        sViewsWithIds.put(R.id.empty_state_message, 9);
        sViewsWithIds.put(R.id.warning, 10);
        sViewsWithIds.put(R.id.warning_message, 11);
        sViewsWithIds.put(R.id.recycler, 12);
        sViewsWithIds.put(R.id.recyclerShimmer, 13);
        sViewsWithIds.put(R.id.clButtonContainer, 14);
        sViewsWithIds.put(R.id.clMessageContainer, 15);
        sViewsWithIds.put(R.id.tvNewMessage, 16);
        sViewsWithIds.put(R.id.vSecondSeparator, 17);
        sViewsWithIds.put(R.id.btSendMessage, 18);
    }

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentShareContentUserBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, covering slots 0 to 18 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentShareContentUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields; the casts follow slot numbers, not field order,
        // e.g. the button comes from slot 18 (btSendMessage) and the title from slot 1 (tvTitle).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the container's tag before the root is tagged with setRootTag.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound here; clearing the flags under the lock is the whole effect.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed (count 0 in the constructor), so no change is ever handled.
        return false;
    }
}
