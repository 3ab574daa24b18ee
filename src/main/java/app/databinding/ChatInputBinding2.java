/*
 * Binds a search layout with a search field, a RecyclerView and a send button to
 * SearchListBinding3, with no variables or observed data. mapBindings fills four slots, and the
 * private constructor passes them to the parent. invalidateAll then schedules a pass whose only
 * effect is clearing the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public class ChatInputBinding2 extends SearchListBinding3 {

    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        // Slot 0 is not mapped by id and is read as the root, which is why four slots are
        // requested for three ids.
        viewIdToIndex.put(R.id.search, 1);
        viewIdToIndex.put(R.id.recycler, 2);
        viewIdToIndex.put(R.id.send_button, 3);
    }

    public ChatInputBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdToIndex));
    }
    private ChatInputBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rootLayout is a parent field filled by this call, so it can be used on the next line.
        // Clearing its tag removes the marker used to find it.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2],
                (EditText) bindings[1], (AppCompatButton) bindings[3]);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any earlier bits are replaced.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored, and every variable id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
