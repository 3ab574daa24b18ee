/*
 * Concrete rules action sheet binding with no variables, so binding reduces to clearing a dirty
 * flag. The constructor maps the root into six slots: slot 0 is the root and slots 1 to 5 are the
 * id-mapped views. It casts each slot into the superclass field of the matching type and schedules
 * the first bind. hasPendingBindings stays true until executeBindings has run once after each
 * invalidateAll.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public class ActionSheetContentRulesBindingImpl extends ActionSheetContentRulesBinding  {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Five views by id, in slots 1 to 5. For example, ivBonefire sits in slot 3, which the
        // constructor casts to ImageView.
        sViewsWithIds.put(R.id.tvOk, 1);
        sViewsWithIds.put(R.id.tvCampTitle, 2);
        sViewsWithIds.put(R.id.ivBonefire, 3);
        sViewsWithIds.put(R.id.tvCampRulesTitle, 4);
        sViewsWithIds.put(R.id.rvActionSheetView, 5);
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActionSheetContentRulesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActionSheetContentRulesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example, tvOk comes
        // last but reads slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (CoordinatorLayout) bindings[0]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootActionSheet.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is all a bind does here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
