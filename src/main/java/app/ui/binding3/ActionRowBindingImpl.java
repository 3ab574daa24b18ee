/*
 * Concrete binding for the action row. It maps the inflated view tree once, hands the child views
 * to the base class and tags the view so the binding can be found from it. With no variables,
 * binding reduces to a dirty flag. Construction invalidates the binding and requests a rebind,
 * executeBindings clears the flag, and hasPendingBindings reports whether it is set.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ActionRowBindingImpl extends ActionRowBindingBase {
    /**
     * Maps layout ids to slots in the array from mapBindings. Slot 0 is the root, which is not
     * listed here.
     */
    public static final SparseIntArray sViewIds;
    /**
     * Starts with every bit set. Shown code only resets it to 0 in executeBindings() or to 1 in invalidateAll().
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.actionStart, 1);
        sViewIds.put(R.id.title, 2);
        sViewIds.put(R.id.actionEnd, 3);
        sViewIds.put(R.id.separator, 4);
    }

    public ActionRowBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 5 is the slot count: the root plus the four ids in sViewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewIds));
    }

    // Takes the views mapped once by ViewDataBinding.mapBindings
    private ActionRowBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slots follow sViewIds: 3 is actionEnd, 1 is actionStart, 4 is separator and 2 is
        // title, passed in the order the base constructor expects.
        super(bindingComponent, view, 0, (TextView) bindings[3], (ImageView) bindings[1], (FrameLayout) bindings[4], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag once mapping is done.
        this.rootLayout.setTag(null);
        // Stores this binding on the view under R.id.dataBinding, so the binding can be looked up
        // from the view later.
        view.setTag(R.id.dataBinding, this);
        // Replaces the initial all-ones flag with 1 and schedules the first executeBindings
        // through requestRebind.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, executing only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // With no observed fields, no change ever calls for a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Reports every variable id as handled, although none is stored.
        return true;
    }
}
