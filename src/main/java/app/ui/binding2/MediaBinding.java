/*
 * Binding for a layout with a ConstraintLayout root and a single fragment container. It has no
 * variables and no observed fields, so its rebind cycle only sets and clears one flag bit. The
 * constructor maps the two views, passes the container up to NavHostBinding, clears the root's tag
 * and stores itself on the root.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selrevel.R;

public class MediaBinding extends NavHostBinding {
    /**
     * The fragment container maps to index 1 of the two-slot bindings array, and the root
     * container fills index 0.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;
    public final ConstraintLayout container;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        VIEW_IDS.put(R.id.nav_host_media_fragment, 1);
    }

    public MediaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private MediaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange never
        // reports a change.
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[1]);
        // This value is overwritten by invalidateAll() straight after. 1 is the only flag bit this class uses.
        this.dirtyFlags = -1L;
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        // There are no views to update, so this only clears the flag, after which
        // hasPendingBindings reports false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
