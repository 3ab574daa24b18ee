/*
 * Concrete binding for a layout whose root ConstraintLayout holds one view with id R.id.name,
 * which it passes to the TextOnlyBinding superclass as a TextView. The public constructor has
 * ViewDataBinding.mapBindings fill a two-slot array from the view tree. The private constructor
 * casts the slots and registers the binding on the root view, and a dirty-flag long then tracks
 * whether a rebind is due. No variables or observed fields are handled, so executeBindings writes
 * nothing to the views and only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class NameBinding extends TextOnlyBinding {

    /**
     * Maps view ids to slots of the bindings array. Slot 0 belongs to the layout root, so
     * R.id.name takes slot 1 and the array needs two slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        NameBinding.sViewsWithIds.put(R.id.name, 1);
    }

    public final ConstraintLayout mboundView0;
    /**
     * -1 marks every bit dirty until invalidateAll() sets the flags to 1.
     */
    public long mDirtyFlags = -1;

    public NameBinding(final DataBindingComponent bindingComponent, final View root) {
        // The size 2 is the root at index 0 plus the one mapped id at index 1; the null argument
        // means there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, NameBinding.sViewsWithIds));
    }

    private NameBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The observed-field count is 0 because onFieldChange watches nothing. The next statement
        // stores slot 0 and clears its tag in one expression, since a data binding tag only serves
        // mapBindings in locating the view.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        (this.mboundView0 = (ConstraintLayout) bindings[0]).setTag((Object) null);
        // Lets DataBindingUtil.getBinding(root) return this binding later.
        root.setTag(R.id.dataBinding, this);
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
        // Answers true for every variableId without storing anything, so a caller that checks the
        // result never sees a rejection.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells ViewDataBinding that no field change needs a rebind.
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
