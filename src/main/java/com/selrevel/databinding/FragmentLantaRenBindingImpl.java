/*
 * Binds the voice room screen's layout by casting twenty-two views from a 23-slot bindings array
 * into the base class fields. Slot 2 holds a nested ContentRoomInfoBinding included inside the
 * NestedScrollView at slot 1. The screen has no variables or expressions of its own, so its work
 * is bookkeeping on a two-bit dirty mask: 0x2 marks a full invalidation and 0x1 marks a change
 * reported by the included room info binding. Invalidation, pending checks, the lifecycle owner
 * and execution are all passed on to roomInfo, so the included layout stays in step with this one.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevel.R;
import com.selrevel.ui.switchloverevenue.EldaVikRevenue;

public class FragmentLantaRenBindingImpl extends FragmentLantaRenBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;

    static {
        // Sized 23 to match the bindings array. Slot 1, the NestedScrollView, hosts
        // content_room_info, and its binding object lands at slot 2, which the constructor casts
        // to ContentRoomInfoBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, 
            new String[] {"content_room_info"},
            new int[] {2},
            new int[] { R.layout.content_room_info});
        // Maps view ids to slots 3 to 22. Slot 0 is the root, and slots 1 and 2 come from the
        // include table above, so none of them is listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.arrow_down, 4);
        sViewsWithIds.put(R.id.all_rooms, 5);
        sViewsWithIds.put(R.id.user_count, 6);
        sViewsWithIds.put(R.id.love_count, 7);
        sViewsWithIds.put(R.id.more, 8);
        sViewsWithIds.put(R.id.guideline_header, 9);
        sViewsWithIds.put(R.id.bottomBar, 10);
        sViewsWithIds.put(R.id.exit_room, 11);
        sViewsWithIds.put(R.id.chatroom_btn, 12);
        sViewsWithIds.put(R.id.chatroom_btn_icon, 13);
        sViewsWithIds.put(R.id.chatroom_new_messages, 14);
        sViewsWithIds.put(R.id.chatroom_new_messages_lottie, 15);
        sViewsWithIds.put(R.id.chatroom_icon, 16);
        sViewsWithIds.put(R.id.love_btn, 17);
        sViewsWithIds.put(R.id.user_love_count, 18);
        sViewsWithIds.put(R.id.ping_btn, 19);
        sViewsWithIds.put(R.id.raise_hand_btn, 20);
        sViewsWithIds.put(R.id.microphone_container, 21);
        sViewsWithIds.put(R.id.microphone_btn, 22);
    }

    public FragmentLantaRenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is given the same count, 23, and its array is indexed by the slot numbers
        // above; the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentLantaRenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, and field 0 is roomInfo, which is the only id
        // onFieldChange handles. Arguments follow the base constructor's parameter order, not slot
        // order, so the first view passed comes from slot 5 and the second from slot 4.
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[12]
            , (ImageView) bindings[13]
            , (TextView) bindings[16]
            , (View) bindings[14]
            , (LottieAnimationView) bindings[15]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[11]
            , (Guideline) bindings[9]
            , (ImageView) bindings[17]
            , (EldaVikRevenue) bindings[7]
            , (ImageView) bindings[22]
            , (RelativeLayout) bindings[21]
            , (ImageView) bindings[8]
            , (NestedScrollView) bindings[1]
            , (ImageView) bindings[19]
            , (ImageView) bindings[20]
            , (ContentRoomInfoBinding) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[18]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
this.nestedScrollView.setTag(null);
        // roomInfo is only valid once super has stored it from slot 2, and invalidateAll on the
        // next lines dereferences it, so this order must hold.
        setContainedBinding(this.roomInfo);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so a pending 0x1 bit and the initial -1 are both
                // replaced by the single full-refresh bit.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full refresh covers both layouts.
        roomInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if either this mask or the included binding has some; an empty mask here
        // is not enough on its own to report false.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (roomInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so both layouts observe under one lifecycle.
        roomInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (roomInfo) exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRoomInfo((ContentRoomInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRoomInfo(ContentRoomInfoBinding RoomInfo, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being read, because every bit leads to the same single
        // action: running roomInfo's bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(roomInfo);
    }
}
