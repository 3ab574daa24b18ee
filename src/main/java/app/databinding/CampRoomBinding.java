/*
 * Binds a room card layout to ProfileFeedBinding and has no variables or observed data. The public
 * constructor asks mapBindings for a 12-slot array of views. The private constructor casts each
 * slot to the type the parent expects, tags the root with this binding and calls invalidateAll.
 * Any later rebind runs executeBindings, which only clears the dirty flag because nothing is
 * copied into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public class CampRoomBinding extends ProfileFeedBinding {

    /**
     * Maps each child view id to its slot in the array that mapBindings returns. Slot 0 is left
     * out and is read as the root ConstraintLayout. Every index must stay below the 12 slots
     * requested.
     */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.pin_link_component, 1);
        viewIdToIndex.put(R.id.camp_name, 2);
        viewIdToIndex.put(R.id.join_camp, 3);
        viewIdToIndex.put(R.id.topic, 4);
        viewIdToIndex.put(R.id.interests, 5);
        viewIdToIndex.put(R.id.room_tag, 6);
        viewIdToIndex.put(R.id.users_stage, 7);
        viewIdToIndex.put(R.id.others_in_room, 8);
        viewIdToIndex.put(R.id.users_audience, 9);
        viewIdToIndex.put(R.id.camp_content, 10);
        viewIdToIndex.put(R.id.join_camp_content, 11);
    }
    // views
    public final ConstraintLayout rootLayout;

    public CampRoomBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdToIndex));
    }
    private CampRoomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in its own parameter order, not slot order. For example, slot
        // 10 comes first and slot 1 comes seventh. Each cast must match the view's type in the
        // layout, or building the binding throws ClassCastException.
        super(bindingComponent, root, 0, (FrameLayout) bindings[10], (TextView) bindings[2],
                (TextView) bindings[5], (TextView) bindings[3], (FrameLayout) bindings[11],
                (TextView) bindings[8], (View) bindings[1], (ImageView) bindings[6], (TextView) bindings[4],
                (RecyclerView) bindings[9], (RecyclerView) bindings[7]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The R.id.dataBinding tag is what lets the root view be mapped back to this binding
        // later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces earlier bits rather than ORing into them, because 0x1 is the only
                // flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings, because the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
