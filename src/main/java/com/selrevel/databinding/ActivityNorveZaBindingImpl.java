/*
 * Binds the account-categories layout. The static table maps ten view ids to slots 1–10 of an
 * 11-slot array, mapBindings fills that array from the root view, and the private constructor
 * passes each slot to the parent as a typed view. setVariable accepts two variables, a handler and
 * a view model, and stores them, but executeBindings reads neither. Dirty flags, guarded by the
 * instance lock, record whether a rebind is pending: invalidateAll sets them and executeBindings
 * clears them.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ActivityNorveZaBindingImpl extends ActivityNorveZaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is not in the table because the private constructor reads it as the root
        // ConstraintLayout, so the table starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_hor_5, 1);
        sViewsWithIds.put(R.id.guideline_hor_25, 2);
        sViewsWithIds.put(R.id.guideline_hor_75, 3);
        sViewsWithIds.put(R.id.guideline_hor_90, 4);
        sViewsWithIds.put(R.id.guideline_ver_15, 5);
        sViewsWithIds.put(R.id.guideline_ver_50, 6);
        sViewsWithIds.put(R.id.guideline_ver_85, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.recycler, 9);
        sViewsWithIds.put(R.id.continue_button, 10);
    }

    public ActivityNorveZaBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 covers the highest slot in sViewsWithIds (10) plus slot 0, and the resulting
        // array goes straight to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityNorveZaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count passed up. The casts follow the parent constructor's
        // parameter order, not slot order, so the Button from slot 10 comes second.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the root layout's tag after mapping, then tags the root and marks everything
        // dirty so that a first rebind is requested.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any earlier bits are replaced by 0x4.
                mDirtyFlags = 0x4L;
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
            // Any id other than 10 or 17 leaves variableSet false, which tells the caller the
            // variable does not belong to this layout.
            if (10 == variableId) {
                setNewHandler((com.selrevel.refactor.norveza.NorveZaCallbacks.CategoryHandler) variable);
            }
            else if (17 == variableId) {
                setViewModel((unnamed.NorveZaViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setNewHandler(@Nullable com.selrevel.refactor.norveza.NorveZaCallbacks.CategoryHandler NewHandler) {
        this.mNewHandler = NewHandler;
    }

    @Override
    public void setViewModel(@Nullable unnamed.NorveZaViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags and updates no view, so hasPendingBindings returns false after
            // each call.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
