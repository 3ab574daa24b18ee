/*
 * Concrete binding for fragment_streams_feed: it locates seventeen views by id in one pass and
 * hands them to the abstract parent. The layout has no included layouts and no observed fields, so
 * the dirty-flag word only records that a full rebind was requested, and executeBindings has
 * nothing to apply beyond clearing it. The constructor ends by calling invalidateAll so that the
 * first binding pass is requested.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;

public class FragmentStreamsFeedBindingImpl extends FragmentStreamsFeedBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Slot numbers run 1 to 17 after the root in slot 0; the constructor reads each slot back
        // by the same number.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clStreamsFeedHeader, 1);
        sViewsWithIds.put(R.id.ivLogoHeader, 2);
        sViewsWithIds.put(R.id.ivLiveIcon, 3);
        sViewsWithIds.put(R.id.tvLiveStatus, 4);
        sViewsWithIds.put(R.id.srSwipeContainer, 5);
        sViewsWithIds.put(R.id.rvStreamsFeed, 6);
        sViewsWithIds.put(R.id.clEmptyStateContainer, 7);
        sViewsWithIds.put(R.id.ivStreamEmptyStateIcon, 8);
        sViewsWithIds.put(R.id.tvStreamEmptyStateTitle, 9);
        sViewsWithIds.put(R.id.tvStreamEmptyStateDescription, 10);
        sViewsWithIds.put(R.id.btReload, 11);
        sViewsWithIds.put(R.id.clShimmerContainer, 12);
        sViewsWithIds.put(R.id.sfImage1, 13);
        sViewsWithIds.put(R.id.sfImage2, 14);
        sViewsWithIds.put(R.id.sfImage3, 15);
        sViewsWithIds.put(R.id.sfImage4, 16);
        sViewsWithIds.put(R.id.go_live, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentStreamsFeedBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: root at 0 plus the 17 id slots; the count must exceed the largest slot used,
        // 17, or go_live would have no place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentStreamsFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange has no case to handle. Arguments
        // follow the parent constructor's order, not slot order: btReload comes first yet reads
        // slot 11, and goLive reads slot 17.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[13]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[14]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[15]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[16]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
