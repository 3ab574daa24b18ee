/*
 * Holds the views of a list screen without binding any data. The screen has a toolbar, a list, a
 * shimmer skeleton of six placeholder views and an empty state. The constructor maps 17 slots,
 * passes slots 2 to 16 to the superclass, and keeps slots 0 and 1 as rootLayout and contentLayout.
 * It then schedules one pass that only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class SkeletonCampsBinding extends ToolbarListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers slots 2 to 16; slots 0 and 1 are found through their binding tags instead.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.one, 2);
        viewIdMap.put(R.id.two, 3);
        viewIdMap.put(R.id.three, 4);
        viewIdMap.put(R.id.four, 5);
        viewIdMap.put(R.id.five, 6);
        viewIdMap.put(R.id.six, 7);
        viewIdMap.put(R.id.back, 8);
        viewIdMap.put(R.id.container, 9);
        viewIdMap.put(R.id.title, 10);
        viewIdMap.put(R.id.toolbar, 11);
        viewIdMap.put(R.id.camps, 12);
        viewIdMap.put(R.id.skeleton, 13);
        viewIdMap.put(R.id.empty_state_image, 14);
        viewIdMap.put(R.id.empty_state_title, 15);
        viewIdMap.put(R.id.empty_state_action, 16);
    }

    public long dirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public SkeletonCampsBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the array size, one slot per index from 0 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, viewIdMap));
    }

    private SkeletonCampsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order; slot 8 comes first
        // and slot 3 last. Each cast must match the view in the slot it names.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
                , (android.widget.TextView) bindings[16]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[7]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[13]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (com.selrevel.ui.toolbar.ToolbarComponent) bindings[11]
                , (android.view.View) bindings[3]
        );

        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Both tagged views have their mapping tags cleared once the array is built.
        contentLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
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
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only clears the flags, which ends the pending state
            // that hasPendingBindings reports.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

}
