/*
 * Concrete binding for the subscribe/unlock layout. It maps the view tree once, passes the child
 * views to the base class and registers itself on the view. Its only state is a dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is still set.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class SubscribeUnlockBindingImpl extends SubscribeUnlockBindingBase {
    /**
     * Maps six layout ids to slots 1 through 6. Slot 0 is reserved for the unlisted root.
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
        sparseIntArray.put(R.id.unlock, 1);
        sViewIds.put(R.id.love_icon, 2);
        sViewIds.put(R.id.unlock_text, 3);
        sViewIds.put(R.id.subscribe, 4);
        sViewIds.put(R.id.subscribe_icon, 5);
        sViewIds.put(R.id.subscribe_unlock_text, 6);
    }

    public SubscribeUnlockBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 7 slots: the root plus the six ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewIds));
    }

    // Takes the views mapped once by ViewDataBinding.mapBindings
    private SubscribeUnlockBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 4 (R.id.subscribe) becomes subscribeLayout and slot 1 (R.id.unlock) becomes
        // unlockLayout. The icon and text slots 2, 3, 5 and 6 go to parameters the base class does
        // not keep.
        super(bindingComponent, view, 0, (ImageView) bindings[2], (ConstraintLayout) bindings[4], (ImageView) bindings[5], (TextView) bindings[6],
                (ConstraintLayout) bindings[1], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapping.
        this.rootLayout.setTag(null);
        // Lets the binding be found from its view under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this);
        // Overwrites the initial -1 with 1 and queues the first binding pass.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate, so a binding pass only clears the flag.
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
            // A nonzero flag makes hasPendingBindings true until the rebind requested next runs
            // executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observables are registered, so this always reports that no rebind is needed.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Claims every variable, although the layout declares none to store.
        return true;
    }
}
