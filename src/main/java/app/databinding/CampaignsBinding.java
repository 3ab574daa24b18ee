/*
 * Wraps an inflated view tree in a PagerIndicatorBinding by finding a pager, an indicator and a
 * recycler, and keeps the root in mboundView0. The constructor tags the root with this binding and
 * invalidates it. The scheduled executeBindings only clears the dirty flag, as the class has no
 * variables or observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class CampaignsBinding extends app.databinding.PagerIndicatorBinding  {

    /**
     * Gives campaigns_viewpager slot 1, viewpager_indicator slot 2 and loves_recycler slot 3 in
     * the mapBindings array.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.campaigns_viewpager, 1);
        sViewsWithIds.put(R.id.viewpager_indicator, 2);
        sViewsWithIds.put(R.id.loves_recycler, 3);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public long mDirtyFlags = -1L;

    @SuppressWarnings("unchecked")
    public CampaignsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CampaignsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, so slot 3, the recycler, comes before slot 2,
        // the indicator.
        super(bindingComponent, root, 0
                , (androidx.viewpager2.widget.ViewPager2) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (me.relex.circleindicator.CircleIndicator3) bindings[2]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
