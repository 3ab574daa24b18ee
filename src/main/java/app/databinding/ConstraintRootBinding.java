/*
 * Binds a layout whose only mapped view is its constraint-layout root, and carries no data, so
 * rebinding just sets and clears one flag.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ConstraintRootBinding extends ConstraintLayoutBaseBinding  {

    public ConstraintRootBinding(DataBindingComponent bindingComponent, View root) {
        // One slot with no includes and no id map captures only the root view, at index 0.
        super(bindingComponent, root,0 ,
                ((ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1,
                        null, null)[0]));
        // This is the superclass field holding the mapped ConstraintLayout, not the constructor's
        // View parameter.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }
    /**
     * Replaced by 0x1 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled and none is kept.
        return true;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction or invalidateAll until the next pass clears the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
