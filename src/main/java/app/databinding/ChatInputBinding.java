/*
 * Wires a chat input row, made of a container, an EditText and a send view, into its superclass.
 * It binds no data, so its rebind cycle only sets and clears one flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ChatInputBinding extends SearchBarBinding  {

    /**
     * Three child ids fill slots 1 to 3 around the root in slot 0, giving four slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public final ConstraintLayout rootLayout;
    static {
        viewIds.put(R.id.clContainer, 1);
        viewIds.put(R.id.etInputChat, 2);
        viewIds.put(R.id.bSend, 3);
    }

    public ChatInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private ChatInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The send view in slot 3 is cast only to TextView. The container comes from slot 1 and
        // the input from slot 2.
        super(bindingComponent, root,0 , ((TextView) bindings[3]),
                ((ConstraintLayout) bindings[1]),
                ((EditText) bindings[2]));
        // The slot-0 root is a separate ConstraintLayout from the container in slot 1.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }
    /**
     * All bits set until invalidateAll replaces the value with 0x1.
     */
    public long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    public void executeBindings() {
        // With nothing to bind, a pass only marks the binding clean.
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
        // True between invalidateAll and the next executeBindings.
        synchronized(this) {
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
