/*
 * Connects the discover user item layout to its parent binding. Five child ids fill slots 1 to 5
 * of a six-entry array, and the root ConstraintLayout sits at slot 0. The root is passed straight
 * to the parent as the constraint field, so this class keeps no separate root field. With no
 * variables, binding work reduces to setting and clearing a single dirty flag.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.instabug.library.ui.custom.CircularImageView;

public class DiscoverUserItemBindingImpl extends DiscoverUserItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The ids take slots 1 to 5, and slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public DiscoverUserItemBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Six slots, matching the root plus the five mapped ids.
        this(bindingComponent, root, (Object[])ViewDataBinding.mapBindings(bindingComponent, root,
                6, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L; }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L; }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L; }
        this.requestRebind();
    }

    private DiscoverUserItemBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
            @Nullable final Object[] bindings) {
        // Slot 0, the root, is passed as constraint. The remaining slots are reordered to the
        // parent's order: for example, slot 5 (image_notification) is second and slot 2
        // (text_name) is last.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0],
                (ImageView)bindings[5], (CircularImageView)bindings[1],
                (ImageView)bindings[4], (TextView)bindings[3],
                (TextView)bindings[2]);
        this.mDirtyFlags = -1L;
        // constraint is the root here, so clearing its tag is the same root-tag cleanup the other
        // bindings do through mboundView0.
        this.constraint.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Reports success for any id, though nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so this never handles a change.
        return false;
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.image_profile, 1);
        DiscoverUserItemBindingImpl.sViewsWithIds.put(R.id.text_name, 2);
        DiscoverUserItemBindingImpl.sViewsWithIds.put(R.id.text_bio, 3);
        DiscoverUserItemBindingImpl.sViewsWithIds.put(R.id.image_verified, 4);
        DiscoverUserItemBindingImpl.sViewsWithIds.put(R.id.image_notification, 5);
    }
}
