/*
 * Concrete binding for the preview-room layout; it holds no expressions of its own and only
 * manages the included room-info binding. The static block builds a 10-slot include table and an
 * id-to-slot table. The constructor casts those slots into the parent's fields, registers roomInfo
 * as a contained binding and invalidates. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each act on this object first and then forward to roomInfo, so the child is
 * dirtied, checked, rebound and given an owner along with it.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selrevel.R;
import com.selrevel.refactor.directvoice.preview.NestedScrollFaddingBottom;
import com.selrevel.ui.unlockcontent.UnlockContent;


public class FragmentPreviewRoomBindingImpl extends FragmentPreviewRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        // 10 matches the slot count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Ties slot 2, later cast to ContentRoomInfoBinding, to the content_room_info layout. Slot
        // 1, the NestedScrollFaddingBottom, is given as the first argument.
        sIncludes.a(
                1
                , new int[]{2}
                , new int[]{R.layout.content_room_info}
                , new String[]{"content_room_info"});
        sViewsWithIds = new SparseIntArray();
        // Plain views take slots 3 to 9. Slot 0 is read as the root ConstraintLayout, and slots 1
        // and 2 come from the include entry above.
        sViewsWithIds.put(R.id.arrow_down, 3);
        sViewsWithIds.put(R.id.all_rooms, 4);
        sViewsWithIds.put(R.id.user_count, 5);
        sViewsWithIds.put(R.id.avatar, 6);
        sViewsWithIds.put(R.id.guideline_header, 7);
        sViewsWithIds.put(R.id.join_room, 8);
        sViewsWithIds.put(R.id.unlock, 9);
    }

    public FragmentPreviewRoomBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentPreviewRoomBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[4]
                , (ImageView) bindings[3]
                , (ImageView) bindings[6]
                , (Guideline) bindings[7]
                , (TextView) bindings[8]
                , (ContentRoomInfoBinding) bindings[2]
                , (NestedScrollFaddingBottom) bindings[1]
                , (UnlockContent) bindings[9]
                , (TextView) bindings[5]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // roomInfo is local field 0; onFieldChange maps a change of that field with fieldId 0 to
        // dirty bit 1.
        setContainedBinding(this.roomInfo);
        this.roomScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as pending here, so callers see true even when this
        // object's own flags are 0.
        if (roomInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The child is invalidated too; without this step, a full rebind here would leave roomInfo
        // showing stale values.
        roomInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRoomInfo((com.selrevel.databinding.ContentRoomInfoBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRoomInfo(com.selrevel.databinding.ContentRoomInfoBinding RoomInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expression of this binding depends on the flags, so they are simply cleared and
            // all the work is done by the child's pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(roomInfo);
    }

    /* flag mapping
        flag 0 (0x1L): roomInfo
        flag 1 (0x2L): null
    */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner as this one.
        roomInfo.setLifecycleOwner(lifecycleOwner);
    }
}
