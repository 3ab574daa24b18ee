/*
 * Fills the invite-friends layout's thirteen view slots into the superclass fields and binds
 * nothing else. It observes no fields, and setViewmodel only stores the reference, so
 * executeBindings does no more than clear mDirtyFlags. invalidateAll still sets 0x2 and requests a
 * rebind, and hasPendingBindings stays true until that pass clears the flags.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.invitepeople.InviteFriendsViewModel;

public class FragmentInviteFriendsBindingImpl extends FragmentInviteFriendsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The IDs fill slots 1 to 12; slot 0, the root FrameLayout, is not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.create_room, 4);
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.search, 6);
        sViewsWithIds.put(R.id.refresh_feed_list, 7);
        sViewsWithIds.put(R.id.recycler, 8);
        sViewsWithIds.put(R.id.clEmptySearchContainer, 9);
        sViewsWithIds.put(R.id.ivEmptySearchIcon, 10);
        sViewsWithIds.put(R.id.tvEmptySearchTitle, 11);
        sViewsWithIds.put(R.id.tvEmptySearchDescription, 12);
    }
    // views
    @NonNull
    private final FrameLayout frameRoot;

    public FragmentInviteFriendsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root plus the twelve listed IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentInviteFriendsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingsWithIds) {
        // Local field count 0 means nothing is observed, which is why onFieldChange always returns
        // false. The casts follow superclass parameter order, for example backBtn from slot 2 and
        // container from slot 1, and each must agree with the slot set in the static block.
        super(bindingComponent, root, 0
            , (ImageView) bindingsWithIds[2]
            , (ConstraintLayout) bindingsWithIds[9]
            , (ConstraintLayout) bindingsWithIds[1]
            , (TextView) bindingsWithIds[4]
            , (AppCompatImageView) bindingsWithIds[10]
            , (RecyclerView) bindingsWithIds[8]
            , (SwipeRefreshLayout) bindingsWithIds[7]
            , (EditText) bindingsWithIds[6]
            , (FrameLayout) bindingsWithIds[5]
            , (TextView) bindingsWithIds[3]
            , (TextView) bindingsWithIds[12]
            , (TextView) bindingsWithIds[11]
            );
        this.frameRoot = (FrameLayout) bindingsWithIds[0];
        this.frameRoot.setTag(null);
        setRootTag(root);
        // execute bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction, 0x2 is the only bit this class ever sets.
                mDirtyFlags = 0x2L;
        }
        super.requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the only id accepted; every other id returns false.
        if (19 == variableId) {
            setViewmodel((InviteFriendsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

       @Override
    public void setViewmodel(@Nullable InviteFriendsViewModel Viewmodel) {
        // Sets no dirty bit and requests no rebind, since executeBindings reads no view model.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
