/*
 * Binds a pause-page layout that declares no variables. The static table gives each view id an
 * array slot, and mapBindings fills a six-element array from the inflated tree. The private
 * constructor then casts those views and passes them to the superclass in that class's parameter
 * order. One dirty-flag word tracks pending work: invalidateAll sets it and asks for a rebind, and
 * executeBindings only clears it, because no expression writes to any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrevel.R;

public class PausePageBinding extends RootOnlyBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 holds the root layout, so five ids plus the root give
        // the array size of 6 used below.
        sViewsWithIds.put(R.id.bg_gradient_pause, 1);
        sViewsWithIds.put(R.id.constraint_center_pause, 2);
        sViewsWithIds.put(R.id.pause_icon, 3);
        sViewsWithIds.put(R.id.pause_title, 4);
        sViewsWithIds.put(R.id.pause_description, 5);
    }

    public PausePageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PausePageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order. For example, pause_title is slot
        // 4, so bindings[4] is the last view passed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag on the slot-0 layout. The root then stores this binding under
        // R.id.dataBinding, which is where DataBindingUtil.getBinding looks for it.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit, so any nonzero value means a bind is pending.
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
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        // Clearing the flag is the whole bind, so hasPendingBindings returns false after this.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
