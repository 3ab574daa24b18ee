/*
 * Binds a chat room screen made of four mapped views and an included input layout, which is bound
 * as a SearchBarBinding in slot 1. Changes in the included binding arrive under local field id 0
 * and set bit 0x1, while invalidateAll() sets 0x2 and also invalidates the included binding.
 * executeBindings() sets no view values of its own. It clears the flags and then runs the included
 * binding, and hasPendingBindings() also counts the included binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

@SuppressWarnings("unchecked")
public class ChatRoomBinding extends ToolbarIncludeBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Slots 2 to 5 hold the directly mapped views; slot 0 is the root and slot 1 the include,
     * which is why these four ids need six slots.
     */
    public static final SparseIntArray viewIndices;

    static {
        // The 6 matches the slot count passed to mapBindings() below. The entry for slot 0 places
        // chatroom_custom_input_text at slot 1, which the constructor casts to SearchBarBinding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[]{"chatroom_custom_input_text"}, new int[]{1}, new int[]{R.layout.chatroom_custom_input_text});
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.tvChatRoomInfo, 2);
        viewIndices.put(R.id.tvStatus, 3);
        viewIndices.put(R.id.rvChatReader, 4);
        viewIndices.put(R.id.bExit, 5);
    }

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ChatRoomBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIndices));
    }

    // Receives the views mapped from the layout
    private ChatRoomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single local field id, 0, handled in onFieldChange().
        super(
                bindingComponent,
                root,
                1,
                (AppCompatButton) bindings[5],
                (SearchBarBinding) bindings[1],
                (RecyclerView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[3]
        );
        // Registers this binding as the container of the included one
        if (this.innerBinding != null) {
            // Links the included binding to this one as its container, so it is handled as part of
            // this binding rather than on its own.
            setContainedBinding(this.innerBinding);
        }
        // The root layout is kept in this class instead of being passed to the superclass.
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the plain tag left on the root from layout mapping; the binding itself is stored
        // under the separate R.id.dataBinding key.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is a different bit from the 0x1 that onChangeIncludedBinding() sets, so a full
            // invalidate and an include change are told apart.
            this.dirtyFlags = 0x2L;
        }
        // The included binding gets invalidateAll() first, then this binding calls requestRebind().
        innerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeIncludedBinding((SearchBarBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeIncludedBinding(SearchBarBinding IncludedBinding, int fieldId) {
        // Only a notification for all properties (BR._all) marks this binding dirty; any other
        // field id returns false and leaves the flags unchanged.
        if (fieldId == com.selrevel.BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true even when this binding's own flags are zero, as long as the included
        // binding still has work.
        if (this.innerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
        // The included binding runs only after this binding's flags have been zeroed under the
        // lock.
        executeBindingsOn(innerBinding);
    }
}
