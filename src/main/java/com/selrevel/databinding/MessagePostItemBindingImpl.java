/*
 * Concrete binding for message_post_item. Twenty view ids map to slots 1 to 20, mapBindings fills
 * a 21-slot array with the root ConstraintLayout in slot 0, and the private constructor casts each
 * slot into the matching parent field. A single dirty word is set to 1 by invalidateAll, which
 * also requests a rebind, and is cleared by executeBindings. hasPendingBindings reports whether
 * the word is nonzero. No values are bound.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;

public class MessagePostItemBindingImpl extends MessagePostItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The constructor reads these indexes back. For example, arrow is put at 5 and the
        // constructor's first argument is bindings[5]. username_sender at 1 feeds the last
        // argument, usernameSender.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.username_sender, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.live_avatar, 3);
        sViewsWithIds.put(R.id.username_post, 4);
        sViewsWithIds.put(R.id.arrow, 5);
        sViewsWithIds.put(R.id.preview_image, 6);
        sViewsWithIds.put(R.id.preview_image_gradient, 7);
        sViewsWithIds.put(R.id.description, 8);
        sViewsWithIds.put(R.id.constrain_unlock, 9);
        sViewsWithIds.put(R.id.guideline_unlock, 10);
        sViewsWithIds.put(R.id.unlock_button, 11);
        sViewsWithIds.put(R.id.love_icon_unlock, 12);
        sViewsWithIds.put(R.id.unlock_text, 13);
        sViewsWithIds.put(R.id.subscribe_button, 14);
        sViewsWithIds.put(R.id.subscribe_unlock, 15);
        sViewsWithIds.put(R.id.subscribe_unlock_text, 16);
        sViewsWithIds.put(R.id.constrain_play_video, 17);
        sViewsWithIds.put(R.id.fb_background, 18);
        sViewsWithIds.put(R.id.fb_play, 19);
        sViewsWithIds.put(R.id.fb_watch, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MessagePostItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 = the root in slot 0 plus the twenty ids in slots 1 to 20. Adding a view means
        // growing this count along with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MessagePostItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, so slots are read out of
        // order: arrow from 5, constrainPlayVideo from 17, and so on. Each cast type must match
        // the view declared under that id.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The root is not in the id table; it always occupies slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs only after all twenty fields and the root are assigned. It sets the dirty word from
        // its all-ones initial value to 1 and schedules the first rebind.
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
            // Stays true from construction until executeBindings resets the word.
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
            // The only rebind work is resetting the word to 0, since no expressions are evaluated.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields, so no observed field can change.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
