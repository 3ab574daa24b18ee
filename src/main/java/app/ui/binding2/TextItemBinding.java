/*
 * Concrete binding beneath TextBaseBinding. It maps a root container and one text view into a
 * two-slot array and passes both to the base constructor. With no variables and no observed
 * fields, its rebind cycle only sets and clears one flag bit.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class TextItemBinding extends TextBaseBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        // R.id.text maps to index 1. The root container fills index 0 without an entry.
        VIEW_IDS.put(R.id.text, 1);
    }

    public TextItemBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root at index 0 and the text view at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed and onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        // Every bit is set until invalidateAll, at the end of this constructor, replaces the value
        // with 1.
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit. With no variables, executeBindings() has nothing to bind and just clears
            // it.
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
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
