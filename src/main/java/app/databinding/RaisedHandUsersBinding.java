/*
 * Binds a raised-hand users screen into its base class's fields: a toolbar with a back button and
 * a title, a search box and a list. It holds no data variables. Construction maps six slots,
 * clears the root's tag, registers the binding on the root and marks a rebind pending.
 * executeBindings() only clears that mark, and hasPendingBindings() reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public class RaisedHandUsersBinding extends SearchListBinding2 {

    /**
     * Five ids fill slots 1 to 5, and slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray raisedHandViewIds;
    static {
        raisedHandViewIds = new SparseIntArray();
        raisedHandViewIds.put(R.id.raised_hand_toolbar, 1);
        raisedHandViewIds.put(R.id.backBtn, 2);
        raisedHandViewIds.put(R.id.hand_raising_users_text, 3);
        raisedHandViewIds.put(R.id.search, 4);
        raisedHandViewIds.put(R.id.raised_hand_users, 5);
    }
    public long dirtyFlags = -1L;

    public RaisedHandUsersBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots hold the root at index 0 plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, raisedHandViewIds));
    }

    private RaisedHandUsersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor: the back button at slot 2 comes first, the root at
        // slot 0 third, and the search EditText at slot 4 last.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (Toolbar) bindings[1]
            , (RecyclerView) bindings[5]
            , (EditText) bindings[4]
            );
        // listLayout is the root that the base class received from slot 0, and its tag is cleared
        // before the binding is stored on it.
        this.listLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x1 before requestRebind(), so the pass is visible as
            // pending while it waits.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as set and drops the value, because no variable exists to hold it.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Without registered observables no change can arrive, so this always answers false.
        return false;
    }
}
