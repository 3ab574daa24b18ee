/*
 * Wires the vertical discover item layout to its parent binding. A static table assigns nine child
 * view ids to slots 1 to 9 of a ten-entry array, with slot 0 for the root. The private constructor
 * passes the slots to the parent in field order, clears the root's tag, and schedules a first
 * bind. Nothing in the layout is bound to data, so the dirty flag is only set by invalidateAll and
 * cleared by executeBindings.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class DiscoverInternalsVerticalItemBindingImpl extends DiscoverInternalsVerticalItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The slot numbers in this table are the indices the private constructor reads back, so the
     * two must be changed together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public DiscoverInternalsVerticalItemBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Ten slots: the root at index 0 plus the nine mapped ids.
        this(bindingComponent, root, (Object[])ViewDataBinding.mapBindings(bindingComponent, root,
                10, sIncludes, sViewsWithIds));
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

    private DiscoverInternalsVerticalItemBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
            @Nullable final Object[] bindings) {
        // The order follows the parent's parameters: image (slot 2) comes before itemContainer
        // (slot 1), and wasLiveIcon (slot 6) comes last. A swapped index here would throw a
        // ClassCastException, or bind the wrong view silently if the types match.
        super(bindingComponent, root, 0, (ImageView)bindings[2],
                (ConstraintLayout)bindings[1], (ImageView)bindings[5],
                (ImageView)bindings[3], (TextView)bindings[4],
                (ImageView)bindings[8], (TextView)bindings[9],
                (RelativeLayout) bindings[7], (ImageView)bindings[6]);
        // Every bit is set until invalidateAll replaces the flags with 1 and requests a rebind.
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (ConstraintLayout)bindings[0]).setTag((Object)null);
        // Tags the root view so the binding can later be found from it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No fields are observed, so this always returns false.
        return false;
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.itemContainer, 1);
        DiscoverInternalsVerticalItemBindingImpl.sViewsWithIds.put(R.id.image, 2);
        DiscoverInternalsVerticalItemBindingImpl.sViewsWithIds.put(R.id.user_image, 3);
        DiscoverInternalsVerticalItemBindingImpl.sViewsWithIds.put(R.id.userName, 4);
        DiscoverInternalsVerticalItemBindingImpl.sViewsWithIds.put(R.id.liveIcon, 5);
        DiscoverInternalsVerticalItemBindingImpl.sViewsWithIds.put(R.id.wasLiveIcon, 6);
        DiscoverInternalsVerticalItemBindingImpl.sViewsWithIds.put(R.id.viewersContainer, 7);
        DiscoverInternalsVerticalItemBindingImpl.sViewsWithIds.put(R.id.viewerIcon, 8);
        DiscoverInternalsVerticalItemBindingImpl.sViewsWithIds.put(R.id.viewerText, 9);
    }
}
