/*
 * Binds a chat message layout. Its root ConstraintLayout holds an ImageView (slot 1) and a
 * TextView (slot 2), which mapBindings locates through viewsWithIds and which are passed to the
 * parent constructor in reverse slot order. No variables or observed fields are bound, so the
 * dirty-flag cycle only sets, reports and clears one bit: invalidateAll sets it and schedules a
 * rebind, hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ChatMessageBinding extends ImageTextBinding3 {
   
    public static final SparseIntArray viewsWithIds;
    
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the two ids
        // take slots 1 and 2, which matches the array size of 3 given to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.message_tail, 1);
        viewsWithIds.put(R.id.message, 2);
    }

    /**
     * Starts with all bits set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    
    public ChatMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private ChatMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored, yet the call returns true for any id.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a pass does here, because there are no expressions to
            // evaluate.
            this.dirtyFlags = 0;
        }
    }
}
