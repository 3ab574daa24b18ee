/*
 * Concrete binding for a layout with a dropdown image, a more_options image, a profile container
 * and an options container. No value is bound, so it hands those views to ImageRowBinding, keeps
 * the root in rootLayout and manages one dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class ProfileOptionsBinding extends ImageRowBinding {

    /**
     * The four IDs take slots 1 to 4 and the root takes slot 0, hence the size of 5 below.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrevel.R.id.dropdown, 1);
        sViewsWithIds.put(com.selrevel.R.id.more_options, 2);
        sViewsWithIds.put(com.selrevel.R.id.profile_container, 3);
        sViewsWithIds.put(com.selrevel.R.id.options_container, 4);
    }
    // dirty flags, all set until the first rebind
    public long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProfileOptionsBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ProfileOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: slot 4, options_container, comes before slot 3,
        // profile_container.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(com.selrevel.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is written under the lock before the rebind request, matching the lock that
        // hasPendingBindings and executeBindings use.
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
        }


    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value, including the initial -1, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
