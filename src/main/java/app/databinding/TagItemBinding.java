/*
 * Binds a tag list item whose layout declares no variables. Three ids get slots 1 to 3, and
 * mapBindings fills a four-element array with those views plus the root at slot 0. The private
 * constructor casts the views and passes them to UserAvatarBinding. The dirty flag is set to 0x1
 * with a rebind request on construction and cleared by executeBindings, which writes no view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrevel.R;

public class TagItemBinding extends UserAvatarBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_tag, 1);
        sViewsWithIds.put(R.id.tag_name, 2);
        sViewsWithIds.put(R.id.tag_count, 3);
    }

    public TagItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private TagItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in order: tag_count (slot 3) goes before tag_name (slot 2). Both
        // are TextViews, so swapping them would compile but fill the wrong superclass field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.instabug.library.ui.custom.CircularImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // constraint is the slot-0 root layout. Its tag is cleared before this binding is stored
        // on the root under R.id.dataBinding.
        this.constraint.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        // Stores nothing and returns true for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no field change ever requests a rebind.
        return false;
    }



    @Override
    public void executeBindings() {
        // Resetting the flag ends the bind, and hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
