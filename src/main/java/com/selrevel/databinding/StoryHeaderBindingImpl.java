/*
 * Concrete binding for the story header. mapBindings fills a 12-slot array, and slot 0 is the root
 * ConstraintLayout, which the superclass stores as storyDisplayProfile, so no separate root field
 * is kept. Like the other binding implementations here, it declares no variables and watches no
 * fields. mDirtyFlags alone records whether a bind pass is pending.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class StoryHeaderBindingImpl extends StoryHeaderBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.storyDisplayProfilePicture, 1);
        sViewsWithIds.put(R.id.story_plus, 2);
        sViewsWithIds.put(R.id.storyDisplayNick, 3);
        sViewsWithIds.put(R.id.storyDisplayTime, 4);
        sViewsWithIds.put(R.id.ivExclusiveStoryIcon, 5);
        sViewsWithIds.put(R.id.linearLayout2, 6);
        sViewsWithIds.put(R.id.swRevenueLoves, 7);
        sViewsWithIds.put(R.id.rvViewersContainer, 8);
        sViewsWithIds.put(R.id.tvCountViewers, 9);
        sViewsWithIds.put(R.id.stories_more, 10);
        sViewsWithIds.put(R.id.stories_close, 11);
    }

    public StoryHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private StoryHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the slots jump around. For example,
        // ivExclusiveStoryIcon is slot 5, storiesClose is slot 11 and storyDisplayProfile is the
        // root slot 0.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.selrevel.utils.component.SwitchRevenueLovesComponent) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // The root is reached through the storyDisplayProfile field here. Its tag is cleared
        // before setRootTag(root) runs.
        this.storyDisplayProfile.setTag(null);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
