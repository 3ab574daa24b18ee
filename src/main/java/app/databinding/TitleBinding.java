/*
 * Concrete binding for a layout whose root ConstraintLayout holds a TextView with id R.id.title;
 * both views go to the ConstraintTextBinding superclass. The public constructor has mapBindings
 * fill a two-slot array. The private constructor casts slots 0 and 1, clears the tag of the
 * inherited rootLayout, registers the binding on the root view and calls invalidateAll(). No
 * variables or observed fields are handled, so a rebind only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class TitleBinding extends ConstraintTextBinding {

    /**
     * Slot 0 is the layout root, so the one mapped id, R.id.title, takes slot 1.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        TitleBinding.sViewsWithIds.put(R.id.title, 1);
    }

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll() sets the flags to 1.
     */
    public long mDirtyFlags = -1;

    public TitleBinding(final DataBindingComponent bindingComponent, final View root) {
        // The size 2 is the root slot plus one id; null means there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, TitleBinding.sViewsWithIds));
    }

    private TitleBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 0 is cast to ConstraintLayout and slot 1 to TextView, in the order the superclass
        // constructor takes them.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        // rootLayout belongs to the superclass and is read here only after super() has returned.
        rootLayout.setTag(null);
        // Makes DataBindingUtil.getBinding(root) return this binding.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
