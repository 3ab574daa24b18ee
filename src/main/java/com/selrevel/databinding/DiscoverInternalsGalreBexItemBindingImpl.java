/*
 * Binds a list-item layout whose root container holds seven child views. The constructor finds the
 * children by id, places each in a slot of an eight-entry array, and passes them to the parent
 * class in the parent's field order. The layout declares no variables or observable fields.
 * executeBindings therefore only clears the dirty flag, and invalidateAll sets the flag to 1 and
 * asks for a rebind, which the constructor does once at the end.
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
import com.google.android.material.imageview.ShapeableImageView;

public class DiscoverInternalsGalreBexItemBindingImpl extends DiscoverInternalsGalreBexItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is reserved for the root,
     * so the ids take slots 1 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public DiscoverInternalsGalreBexItemBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The count of 8 must cover slot 0 plus the highest slot used in sViewsWithIds (7). Adding
        // an id at slot 8 without raising it would leave no room.
        this(bindingComponent, root, (Object[])ViewDataBinding.mapBindings(bindingComponent, root,
                8, sIncludes, sViewsWithIds));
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

    private DiscoverInternalsGalreBexItemBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
            @Nullable final Object[] bindings) {
        // Arguments are taken by slot number, not in slot order. For example, slot 4 (user_image)
        // is the third view argument and slot 3 (videoDuration) is the sixth, so changing the
        // static map means updating these indices.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[1],
                (ShapeableImageView)bindings[2], (ImageView)bindings[4],
                (TextView)bindings[6], (TextView)bindings[7],
                (TextView)bindings[3], (TextView)bindings[5]);
        // -1 sets every bit, so the binding counts as pending until invalidateAll below sets it to
        // 1.
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (ConstraintLayout)bindings[0]).setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id without storing anything, since there is no variable to hold the
        // value.
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The constructor passes a local field count of 0, so no field is observed and a change is
        // never reported as handled.
        return false;
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.itemContainer, 1);
        DiscoverInternalsGalreBexItemBindingImpl.sViewsWithIds.put(R.id.shapeableImageView, 2);
        DiscoverInternalsGalreBexItemBindingImpl.sViewsWithIds.put(R.id.videoDuration, 3);
        DiscoverInternalsGalreBexItemBindingImpl.sViewsWithIds.put(R.id.user_image, 4);
        DiscoverInternalsGalreBexItemBindingImpl.sViewsWithIds.put(R.id.videoTitle, 5);
        DiscoverInternalsGalreBexItemBindingImpl.sViewsWithIds.put(R.id.userName, 6);
        DiscoverInternalsGalreBexItemBindingImpl.sViewsWithIds.put(R.id.videoAttributes, 7);
    }
}
