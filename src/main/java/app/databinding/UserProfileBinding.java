/*
 * Concrete binding for a user profile row with an image, user name, real and last name, verified
 * and subscribed icons, and a location text. No value is bound, so it passes these views to
 * TextStatsBinding, keeps the root in rootLayout and tracks one dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class UserProfileBinding extends TextStatsBinding {

    /**
     * Seven IDs take slots 1 to 7 and the root takes slot 0, so the array size is 8.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrevel.R.id.user_image, 1);
        sViewsWithIds.put(com.selrevel.R.id.user_name, 2);
        sViewsWithIds.put(com.selrevel.R.id.real_name, 3);
        sViewsWithIds.put(com.selrevel.R.id.last_name, 4);
        sViewsWithIds.put(com.selrevel.R.id.verified, 5);
        sViewsWithIds.put(com.selrevel.R.id.subscribed, 6);
        sViewsWithIds.put(com.selrevel.R.id.location, 7);
    }
    // dirty flags, all set until the first rebind
    public long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public UserProfileBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private UserProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: slot 4, last_name, comes first; slot 7,
        // location, is second; and slot 5, verified, is last as an ImageView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding tag so it can be retrieved
        // from the view.
        root.setTag(com.selrevel.R.id.dataBinding, this);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
        }


    /**
     * The initial -1 is nonzero, and the constructor's invalidateAll replaces it with 1 before any
     * pass, so work is pending from construction.
     */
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
