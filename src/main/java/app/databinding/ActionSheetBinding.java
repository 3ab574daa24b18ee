package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

/**
 * Binds an action sheet layout that declares no variables. The public constructor maps the root's
 * views into a 3-slot array, and the private one casts slot 1 to AppCompatImageView, slot 0 to
 * CoordinatorLayout and slot 2 to RecyclerView and hands them to CoordinatorRecyclerBinding.
 * invalidateAll() sets the single dirty bit and hasPendingBindings() reports it. executeBindings()
 * clears it without writing to any view.
 */
public class ActionSheetBinding extends CoordinatorRecyclerBinding {
    // view id -> index in the mapped bindings array
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll() call. After that only 0x1 or 0
     * is ever stored here.
     */
    public long mDirtyFlags = -1L;

    static {
        // Indexes 1 and 2 must agree with the casts in the private constructor. No id here maps to
        // index 0.
        viewIdMap.put(R.id.ivIcon, 1);
        viewIdMap.put(R.id.rvActionSheet, 2);
    }

    public ActionSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size, one past the highest index in viewIdMap, and null means no included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private ActionSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (RecyclerView) bindings[2]
            );
        this.coordinatorLayout.setTag(null);
        // Storing this under R.id.dataBinding lets the root view lead back to this binding object.
        root.setTag(R.id.dataBinding, this);
        // Sets the only dirty bit, so hasPendingBindings() returns true until executeBindings() clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is a plain assignment, not an OR, so whatever was set before, only 0x1 remains.
            mDirtyFlags = 0x1L;
        }
        // Schedules a binding pass instead of running executeBindings() at once, and is called
        // after the lock is released.
        this.requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared, yet every id reports true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so nothing is registered here to
        // report changes.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole binding step, and no view value is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
