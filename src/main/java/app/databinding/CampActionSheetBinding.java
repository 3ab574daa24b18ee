/*
 * Wires a coordinator root, four text-and-image views and a recycler view from the inflated layout
 * into its superclass. It binds no data, so its rebind cycle only sets and clears one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public class CampActionSheetBinding extends RecyclerScreenBinding  {

    /**
     * Maps each child view id to its slot in the array that mapBindings fills. Slot 0 is the root,
     * so the array needs six slots (0 to 5).
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tvOk, 1);
        viewIds.put(R.id.tvCampTitle, 2);
        viewIds.put(R.id.ivBonefire, 3);
        viewIds.put(R.id.tvCampRulesTitle, 4);
        viewIds.put(R.id.rvActionSheetView, 5);
    }

    public CampActionSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private CampActionSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot assigned above, in the order the superclass constructor
        // expects. A wrong slot throws ClassCastException or wires the wrong view.
        super(bindingComponent, root, 0, ((ImageView) bindings[3]),
                ((CoordinatorLayout) bindings[0]),
                ((RecyclerView) bindings[5]),
                ((TextView) bindings[4]),
                ((TextView) bindings[2]),
                ((TextView) bindings[1]));
        // Clears the marker tag the inflated layout carried on the coordinator once the view has
        // been captured.
        this.coordinator.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where the data binding library
        // looks it up again for that view.
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }
    /**
     * Starts at -1 (all bits set). The initializer runs right after the superclass constructor
     * returns, and the constructor's invalidateAll then replaces it with 0x1.
     */
    public long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled but stores nothing.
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
