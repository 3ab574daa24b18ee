/*
 * Wires two option rows of a layout to an FbPlusTypeHandler. Each row gets its own
 * OnClickCallback, and clicks arrive in _internalCallbackOnClick, which uses the callback's source
 * id to pick onClassicTypeClick or onYtLinkTypeClick on whichever handler is set at that moment.
 * setHandler and invalidateAll only mark dirty bits and request a rebind. executeBindings attaches
 * the listeners only on the full-invalidate bit, because the handler is read at click time, not
 * bound into the views.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.listeners.ClickListener;

import unnamed.FbPlusTypeHandler;

public class FragmentFBPlusTypeBindingImpl extends FragmentFBPlusTypeBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Bit 0x1 marks a new handler and bit 0x2 a full invalidate. The field starts with every bit
     * set and is overwritten to 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentFBPlusTypeBindingImpl(@NonNull DataBindingComponent bindings, @NonNull View root) {
        // Three slots are mapped: slot 0 is the root ConstraintLayout, and slots 1 and 2 are the
        // LinearLayouts handed to the superclass.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentFBPlusTypeBindingImpl(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        super(bindings, root, 0
                , (LinearLayout) bindingComponents[1]
                , (LinearLayout) bindingComponents[2]
        );
        this.classicType.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindingComponents[0];
        this.mboundView0.setTag(null);
        this.ytLinkType.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View feedPlusTypeClicked) {
        unnamed.FbPlusTypeHandler handler = mHandler;
        switch (sourceId) {
            case 1: {
                if(handler != null) {
                    handler.onClassicTypeClick();
                }
                break;
            }
            case 2: {
                if(handler != null) {
                    handler.onYtLinkTypeClick();
                }
                break;
            }
        }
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
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Variable id 6 is the only one accepted; any other id returns false and leaves the
        // binding untouched.
        if (6 == variableId) {
            setHandler((FbPlusTypeHandler) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable FbPlusTypeHandler handler) {
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,  int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidate reattaches the listeners; a pass with only bit 0x1 set, from
        // setHandler, changes nothing in the views.
        if ((dirtyFlags & 0x2L) != 0) {
            this.classicType.setOnClickListener(mCallback1);
            this.ytLinkType.setOnClickListener(mCallback2);
        }
    }
}
