/*
 * Fills the UserCustomBinding fields from the user_custom layout and keeps a pending-rebind flag.
 * The public constructor has mapBindings gather eight slots through the id table below. The
 * private constructor casts slots 1 to 7 into the superclass fields. It keeps slot 0, a
 * ConstraintLayout with no id entry, in its own field, because the superclass has no parameter for
 * it. mDirtyFlags is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings, always under the instance lock.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class UserCustomBindingImpl extends UserCustomBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static{
        sViewsWithIds.put(R.id.user_image, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.real_name, 3);
        sViewsWithIds.put(R.id.last_name, 4);
        sViewsWithIds.put(R.id.verified, 5);
        sViewsWithIds.put(R.id.subscribed, 6);
        sViewsWithIds.put(R.id.location, 7);
    }

    /**
     * Kept here because the superclass takes only the seven id-mapped views. The shown code uses
     * it only to clear its tag.
     */
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;


    public UserCustomBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserCustomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
            );
        // Slot 0 is cast to ConstraintLayout, so a different root type in the layout makes this
        // cast throw ClassCastException.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
