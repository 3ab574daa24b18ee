/*
 * Binds a shimmer placeholder item whose layout declares no variables. mapBindings fills a
 * two-slot array: the shimmer frame from slot 1 goes to ShimmerItemMisabexBinding, and this class
 * keeps the root ConstraintLayout from slot 0 in mboundView0. The constructor sets the dirty flag
 * to 0x1 and asks for a rebind. executeBindings clears the flag without touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrevel.R;
import com.selrevel.databinding.ShimmerItemMisabexBinding;

public class ShimmerSquaredBinding extends ShimmerItemMisabexBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image id gets a slot. The root takes slot 0, so the array has 2 elements.
        sViewsWithIds.put(R.id.image, 1);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShimmerSquaredBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ShimmerSquaredBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Replaces the root's tag with the literal "squared", which any getTag() call on this view
        // will return.
        this.mboundView0.setTag("squared");
        root.setTag(R.id.dataBinding, this);
        // Field initializers run after super returns, so the all-ones initial flag is already in
        // place here and gets replaced by 0x1.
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
        // Nothing is stored, and every variable id is reported as set.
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
