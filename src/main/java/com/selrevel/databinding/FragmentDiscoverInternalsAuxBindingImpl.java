/*
 * Concrete binding for the aux discover layout that maps the inflated view tree onto the base
 * class's fields and evaluates no expressions. The static table ties each view id to a slot in the
 * array that mapBindings fills. The private constructor reads those slots in the base
 * constructor's argument order. Dirty flags still track whether a rebind is pending, but
 * executeBindings has nothing to apply and only clears them.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

import unnamed.DiscoverInternalsViewModel;

public class FragmentDiscoverInternalsAuxBindingImpl extends FragmentDiscoverInternalsAuxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are indexes into the bindings array. Slot 0 has no entry, and the constructor
        // passes slot 0 as container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout3, 1);
        sViewsWithIds.put(R.id.topIcon, 2);
        sViewsWithIds.put(R.id.search_container, 3);
        sViewsWithIds.put(R.id.refresh_discover_list, 4);
        sViewsWithIds.put(R.id.listContainer, 5);
        sViewsWithIds.put(R.id.bannerContainer, 6);
        sViewsWithIds.put(R.id.bannerImage, 7);
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.indicatorView, 9);
        sViewsWithIds.put(R.id.post_recycler, 10);
        sViewsWithIds.put(R.id.recyclerSelrevelAudio, 11);
        sViewsWithIds.put(R.id.navigateButton, 12);
        sViewsWithIds.put(R.id.icon, 13);
    }

    public FragmentDiscoverInternalsAuxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size, covering slots 0 through 13 with one slot per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDiscoverInternalsAuxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing in this layout is observed, so onFieldChange never
        // has a field to report.
        super(bindingComponent, root, 0
            , (com.zhpan.bannerview.BannerViewPager) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[13]
            , (com.zhpan.indicator.IndicatorView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.skydoves.androidveil.VeilRecyclerFrameView) bindings[10]
            , (com.skydoves.androidveil.VeilRecyclerFrameView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // container is the only view without an entry in sViewsWithIds, and it is the only one
        // whose tag is cleared.
        this.container.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. This is true from construction until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the only variable id accepted. Any other id returns false and stores nothing.
        if (17 == variableId) {
            setViewModel((DiscoverInternalsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DiscoverInternalsViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        // executeBindings never reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that invalidateAll uses means hasPendingBindings
            // returns false once a pass has run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
