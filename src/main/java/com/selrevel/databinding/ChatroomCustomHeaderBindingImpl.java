/*
 * Builds the concrete chatroom_custom_header binding by looking up five views by id, passing them
 * to ChatroomCustomHeaderBinding, and tracking pending work with one dirty flag. The constructor
 * maps the tree, clears the root layout's tag, tags the root, and finally calls invalidateAll to
 * set the flag and request a rebind. Since nothing is bound into the views, executeBindings only
 * resets the flag and the variable and field hooks do nothing.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ChatroomCustomHeaderBindingImpl extends ChatroomCustomHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places ids in slots 1 to 5 of the mapBindings array; slot 0 is reserved for the root layout,
     * so the size passed below is 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivCircleSpeaker, 1);
        sViewsWithIds.put(R.id.relativeLayout2, 2);
        sViewsWithIds.put(R.id.ivHeaderIcon, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvDescription, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1 sets every bit, so the binding reports pending work from the moment the field is
     * initialised.
     */
    private long mDirtyFlags = -1L;

    public ChatroomCustomHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChatroomCustomHeaderBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Reordered to the superclass parameters: ivCircleSpeaker is slot 1, ivHeaderIcon 3,
        // relativeLayout2 2, tvDescription 5 and tvTitle 4.
        super(component, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // The root layout sits in slot 0, which has no entry in sViewsWithIds.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must come after the field assignments so the requested rebind sees the finished binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit is in use, so the flag is set to 1 outright.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Guarded by the same lock that invalidateAll and executeBindings use to write the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports success for every variable id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, in line with the local field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is all execution does, since no view depends on data.
            mDirtyFlags = 0;
        }
    }
}
