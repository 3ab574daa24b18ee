/*
 * Concrete binding over TitleHintBindingCore. It maps the title, hint and separator views once,
 * gives the hint and title to the base fields and registers itself on the view. A dirty flag
 * stands for all binding state: it is set at construction and by invalidateAll, and cleared by
 * executeBindings.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class TitleHintBindingCoreImpl extends TitleHintBindingCore {
    /**
     * Layout ids for slots 1 to 3. Slot 0 belongs to the root, which is not listed.
     */
    public static final SparseIntArray sViewIds;
    /**
     * Starts with every bit set. Shown code only resets it to 0 in executeBindings() or to 1 in invalidateAll().
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sViewIds.put(R.id.hint, 2);
        sViewIds.put(R.id.separator, 3);
    }

    public TitleHintBindingCoreImpl(DataBindingComponent dataBindingComponent, View view) {
        // 4 slots: the root plus title, hint and separator.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewIds));
    }

    // Takes the views mapped once by ViewDataBinding.mapBindings
    private TitleHintBindingCoreImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 2 (hint) goes to hintInput and slot 1 (title) to titleView. Slot 3 (separator) is
        // passed but not kept.
        super(dataBindingComponent, view, 0, (EditText) bindings[2], (FrameLayout) bindings[3], (TextView) bindings[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // Removes the root's layout tag now that mapping is done.
        constraintLayout.setTag(null);
        // Registers this binding on the view under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clears the flag. There are no bound expressions to apply.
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
            // Any nonzero value counts as pending, so hasPendingBindings returns true until
            // executeBindings runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Returns true for any variable id without storing the value.
        return true;
    }
}
