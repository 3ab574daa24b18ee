/*
 * Concrete binding for the loves popup layout. A static table gives each view with an id a slot
 * index, mapBindings fills an 18-slot array from the root, and the private constructor casts each
 * slot to the type the parent constructor expects. The layout binds no variables and observes no
 * fields, so the only state is one dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ChatroomCustomLovesPopupBindingImpl extends ChatroomCustomLovesPopupBinding  {

    /**
     * The layout includes no other layouts, so null is handed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is not listed because the root view takes it; ids fill slots 1 to 17, which with
        // the root gives the 18 passed to mapBindings. Adding a view needs a new slot here, a
        // larger count and a matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clMainContainer, 1);
        sViewsWithIds.put(R.id.clContainer, 2);
        sViewsWithIds.put(R.id.loveGrey, 3);
        sViewsWithIds.put(R.id.loveGreySelf, 4);
        sViewsWithIds.put(R.id.ivAvatar, 5);
        sViewsWithIds.put(R.id.ivAvatarSelf, 6);
        sViewsWithIds.put(R.id.loves_container, 7);
        sViewsWithIds.put(R.id.love_100, 8);
        sViewsWithIds.put(R.id.love_100_text, 9);
        sViewsWithIds.put(R.id.love_500, 10);
        sViewsWithIds.put(R.id.love_500_text, 11);
        sViewsWithIds.put(R.id.love_1000, 12);
        sViewsWithIds.put(R.id.love_1000_text, 13);
        sViewsWithIds.put(R.id.clTextContainer, 14);
        sViewsWithIds.put(R.id.tvMessage, 15);
        sViewsWithIds.put(R.id.tvTimestamp, 16);
        sViewsWithIds.put(R.id.loveQty, 17);
    }
    /**
     * Starts with all bits set, so a fresh object already counts as pending before invalidateAll
     * narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ChatroomCustomLovesPopupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ChatroomCustomLovesPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts depend on the slot table. For example, slot 2 becomes clContainer, slot 1 becomes
        // clMainContainer and slot 0, the root, becomes clRoot. A mismatch between the table and
        // these casts throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // Clears any tag on the root view before setRootTag is called with the same root.
        this.clRoot.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and requests its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables whose changes need
                // separate flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use to write, so
            // the answer matches their latest update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variableId and reports true without storing anything, since the layout
        // declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is the whole rebind;
            // after this, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }
}
