/*
 * Binds a room list screen by mapping twelve views by id into slots 1 to 12 and handing them to
 * the superclass, while the root ConstraintLayout from slot 0 is kept in this class. No variable
 * or field is observed, so the only state is the dirty flag, which invalidateAll() sets to 0x1 and
 * executeBindings() clears to zero without setting any view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.R;

@SuppressWarnings("unchecked")
public class RoomListBinding extends DiscoverListBinding {

    /**
     * 12 is the highest slot, so 13 slots are mapped, counting the root at 0.
     */
    public static final SparseIntArray viewIndices = new SparseIntArray();

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        viewIndices.put(R.id.refresh_feed_list, 1);
        viewIndices.put(R.id.rooms, 2);
        viewIndices.put(R.id.empty_state_for_admins, 3);
        viewIndices.put(R.id.title_admins, 4);
        viewIndices.put(R.id.subtitle_admins, 5);
        viewIndices.put(R.id.crete_room_admins, 6);
        viewIndices.put(R.id.empty_state_for_members, 7);
        viewIndices.put(R.id.title_members, 8);
        viewIndices.put(R.id.subtitle_members, 9);
        viewIndices.put(R.id.empty_state_for_no_members, 10);
        viewIndices.put(R.id.title_no_members, 11);
        viewIndices.put(R.id.subtitle_no_members, 12);
    }

    public RoomListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIndices));
    }

    // Receives the views mapped from the layout
    private RoomListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: slot 6 comes first and slot
        // 1, the SwipeRefreshLayout, fifth. Swapping two casts of the same type would bind the
        // wrong views without a compile error.
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[6],
                (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[10],
                (SwipeRefreshLayout) bindings[1],
                (RecyclerView) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[9],
                (TextView) bindings[12],
                (TextView) bindings[4],
                (TextView) bindings[8],
                (TextView) bindings[11]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the plain tag left on the root from layout mapping; the binding itself is kept
        // under the R.id.dataBinding key.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag used, and hasPendingBindings() stays true until executeBindings() clears it.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Always false, since 0 local fields were passed to the superclass and nothing is
        // registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings() zeroes the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view value depends on data, so a pass only resets the flag.
            this.dirtyFlags = 0x0L;
        }
    }
}
