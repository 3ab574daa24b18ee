/*
 * Implements ContentRoomInfoBinding by collecting the layout's views into a fourteen-slot array
 * through mapBindings, then passing each slot, cast to its field type, to the parent constructor.
 * The static table gives the slot for each id. For example, R.id.topic maps to 5, so the topic
 * field receives bindings[5]. Slot 0 is kept as mboundView0 and slot 1 becomes container.
 * Rebinding state lives in mDirtyFlags, which invalidateAll sets and executeBindings clears, with
 * no variables or observed fields to act on.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;

public class ContentRoomInfoBindingImpl extends ContentRoomInfoBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 holds the pin link view, which the constructor wraps in its own binding instead
        // of casting it.
        sViewsWithIds.put(R.id.pin_link_component, 2);
        sViewsWithIds.put(R.id.camp_name, 3);
        sViewsWithIds.put(R.id.join_camp, 4);
        sViewsWithIds.put(R.id.topic, 5);
        sViewsWithIds.put(R.id.interests, 6);
        sViewsWithIds.put(R.id.room_tag, 7);
        sViewsWithIds.put(R.id.users_stage, 8);
        sViewsWithIds.put(R.id.video_container, 9);
        sViewsWithIds.put(R.id.others_in_room, 10);
        sViewsWithIds.put(R.id.users_audience, 11);
        sViewsWithIds.put(R.id.camp_content, 12);
        sViewsWithIds.put(R.id.join_camp_content, 13);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContentRoomInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 14 covers slots 0 to 13, the highest index the constructor reads from
        // bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ContentRoomInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (bindings[2] != null) ? ViewPinLinkComponentBinding.bind((View) bindings[2]) : null
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.fragment.app.FragmentContainerView) bindings[9]
            );
        this.container.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags is left at 1, so hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Claims every variable id even though none is stored.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
