/*
 * Concrete binding for a layout with a root ConstraintLayout and a ShimmerFrameLayout of id
 * R.id.image, which it hands to the ShimmerBinding4 superclass. The public constructor lets
 * mapBindings fill a two-slot array from the view tree. The private constructor casts the slots,
 * tags the root with the string "squared", registers the binding on the root view and marks it
 * dirty. With no variables or observed fields, a rebind only clears the dirty flag, which is kept
 * under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selrevel.R;

public class ShimmerSquaredBinding2 extends ShimmerBinding4 {

    /**
     * Id-to-slot map: slot 0 belongs to the layout root, so the single id R.id.image goes to slot
     * 1.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        ShimmerSquaredBinding2.sViewsWithIds.put(R.id.image, 1);
    }

    public final ConstraintLayout mboundView0;
    /**
     * Starts at -1, with every bit set, and the constructor's invalidateAll() replaces it with 1.
     * Either way, hasPendingBindings() stays true until executeBindings() writes 0.
     */
    public long mDirtyFlags = -1;

    public ShimmerSquaredBinding2(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings is a static method inherited from ViewDataBinding and is reached through
        // this class; 2 is the array size, the root plus one mapped view.
        this(bindingComponent, root, ShimmerSquaredBinding2.mapBindings(bindingComponent, root, 2, null, ShimmerSquaredBinding2.sViewsWithIds));
    }

    private ShimmerSquaredBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ShimmerFrameLayout) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Rather than clearing the root's tag, this sets it to the string "squared", so any code
        // that reads this view's tag sees that string.
        this.mboundView0.setTag("squared");
        // Stores this binding under R.id.dataBinding so DataBindingUtil.getBinding(root) can find
        // it.
        root.setTag(R.id.dataBinding, this);
        // invalidateAll() runs last, so the dirty flags are set only once every view field is assigned.
        invalidateAll();
    }

    // marks everything dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // reports whether any dirty flag is still set
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }

    // nothing to bind, only clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
