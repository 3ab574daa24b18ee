/*
 * Concrete toolbar binding that wires the save button's click to the current handler. The
 * constructor maps the root into a three-slot view array and stores the views. It then creates one
 * click callback and marks a full rebind. executeBindings takes and clears the dirty flags under
 * the object lock, and attaches the listener only when the full-rebind bit is set. Clicks arrive
 * in _internalCallbackOnClick, which reads mHandler at click time, so replacing the handler never
 * requires the listener to be reattached.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.ui.listeners.ClickListener;

import com.selrevel.R;

import unnamed.BillingToolbarHandler;

public class AccountBillingToolbarBindingImpl extends AccountBillingToolbarBinding implements ClickListener.ClickCallback {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Title is registered under slot 2, the same index the private constructor casts to
        // TextView for the Title field.
        sViewsWithIds.put(R.id.Title, 2);
    }
    // 0x1: handler changed, 0x2: full rebind
    private long mDirtyFlags = -1L;
    /**
     * Created once per binding in the constructor and attached to buttonSave by executeBindings.
     */
    private final View.OnClickListener mCallback71;

    public AccountBillingToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[0] is the toolbar (the root), [1] the save button and [2] the title. The casts
     * follow the superclass constructor's parameter order.
     */
    private AccountBillingToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (Toolbar) bindings[0]
            );
        this.buttonSave.setTag(null);
        this.selrevelToolbar.setTag(null);
        setRootTag(root);
        
        this.mCallback71 = new ClickListener(this, 1);
        // Marks a full rebind, so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Only variable id 6 is accepted and routed to setHandler. Any other id leaves state
        // untouched and returns false.
        if (6 == variableId) {
            setHandler((BillingToolbarHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(BillingToolbarHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Sets only 0x1, which executeBindings never tests, so a handler change alone
            // reattaches nothing. That is enough because the click path reads mHandler directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a flag raised during this pass
        // survives for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction dirtyFlags is 0x2, so the listener is set. If only
        // setHandler ran, it is 0x1 and the test fails.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonSave.setOnClickListener(mCallback71);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        BillingToolbarHandler handler = mHandler;
        boolean handlerJavaLangObjectNull = false;

        // A click before any handler is set, or after it is set to null, does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onSaveClick();
        }
    }
}
