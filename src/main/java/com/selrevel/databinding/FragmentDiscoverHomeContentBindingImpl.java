/*
 * Connects an inflated discover-home layout to its binding. The public constructor looks up the
 * layout's views into a 23-slot array, using the static table that maps view ids to slot numbers,
 * and the private constructor casts each slot into the superclass's typed fields. Slot 2 is the
 * exception: it is wrapped with FragmentDiscoverHomeContentShimmerBinding.bind instead of being
 * cast. One dirty-flag word, guarded by the instance lock, records whether a pass is pending;
 * invalidateAll sets it and executeBindings clears it.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeViewModel;

public class FragmentDiscoverHomeContentBindingImpl extends FragmentDiscoverHomeContentBinding  {

    /**
     * Always null, so the lookup is told the layout declares no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots run from 2 to 22, which is why
     * the lookup asks for 23 entries; slots 0 and 1 are not in this table and are read directly as
     * the two container layouts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.skeleton, 2);
        sViewsWithIds.put(R.id.tablayout_search, 3);
        sViewsWithIds.put(R.id.tabitem_dynamic, 4);
        sViewsWithIds.put(R.id.tabitem_top, 5);
        sViewsWithIds.put(R.id.tabitem_users, 6);
        sViewsWithIds.put(R.id.tabitem_tags, 7);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 8);
        sViewsWithIds.put(R.id.contentGroup, 9);
        sViewsWithIds.put(R.id.LinearLayoutContentContainer, 10);
        sViewsWithIds.put(R.id.bannerContainer, 11);
        sViewsWithIds.put(R.id.banner, 12);
        sViewsWithIds.put(R.id.indicatorView, 13);
        sViewsWithIds.put(R.id.customViewDiscoverLivestream, 14);
        sViewsWithIds.put(R.id.customViewDiscoverMisabex, 15);
        sViewsWithIds.put(R.id.customViewDiscoverSelrevelAudio, 16);
        sViewsWithIds.put(R.id.customViewDiscoverGalreBex, 17);
        sViewsWithIds.put(R.id.hashtagContainer, 18);
        sViewsWithIds.put(R.id.materialButton, 19);
        sViewsWithIds.put(R.id.iconImage, 20);
        sViewsWithIds.put(R.id.hashtagTitle, 21);
        sViewsWithIds.put(R.id.flowTrendingHashtag, 22);
    }
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    public FragmentDiscoverHomeContentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The cast list must follow the superclass constructor's parameter order. Each index is the
     * slot number given in sViewsWithIds; for example, index 12 is the view registered under
     * R.id.banner.
     */
    private FragmentDiscoverHomeContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (com.zhpan.bannerview.BannerViewPager) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (com.selrevel.utils.customviews.CustomViewDiscoverHomeSection) bindings[16]
            , (com.selrevel.utils.customviews.CustomViewDiscoverHomeSection) bindings[17]
            , (com.selrevel.utils.customviews.CustomViewDiscoverHomeSection) bindings[15]
            , (com.selrevel.utils.customviews.CustomViewDiscoverHomeSection) bindings[14]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (com.zhpan.indicator.IndicatorView) bindings[13]
            , (android.widget.RelativeLayout) bindings[19]
            , bindings[2] != null ? FragmentDiscoverHomeContentShimmerBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (com.google.android.material.tabs.TabItem) bindings[4]
            , (com.google.android.material.tabs.TabItem) bindings[7]
            , (com.google.android.material.tabs.TabItem) bindings[5]
            , (com.google.android.material.tabs.TabItem) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so every new instance has a first pass
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag word is only read or written inside synchronized(this), so threads see a
        // consistent value.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, so after construction this stays true until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted; any other id returns false so the caller can tell the variable
        // was not taken.
        if (17 == variableId) { // Discover Home View Model
            setViewModel((DiscoverHomeViewModel) variable);
            return true; }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DiscoverHomeViewModel ViewModel) {
        // Stores the model in the inherited field only; no dirty bit is set and no rebind is
        // requested here.
        mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; this pass only clears every dirty bit, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
