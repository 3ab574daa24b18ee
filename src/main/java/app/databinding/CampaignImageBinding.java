/*
 * Binds a layout whose root ConstraintLayout holds one mapped ImageView, campaign_image, and has
 * no variables or expressions. The constructor resolves the views, registers itself on the root
 * view and schedules a first pass. After that, executeBindings only clears the dirty flag that
 * hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.databinding.FragmentCampaignBinding;

public class CampaignImageBinding extends FragmentCampaignBinding {
    
    /**
     * Maps view ids to indexes of the bindings array; index 0 is the root and is not listed.
     */
    public static final SparseIntArray viewIndexMap;
    
    public long dirtyFlags;
    public final ConstraintLayout root;
    
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.campaign_image, 1);
    }
    
    public CampaignImageBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings fills an array of 2 slots: 0 for the root ConstraintLayout and 1 for
        // campaign_image, found through viewIndexMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, CampaignImageBinding.viewIndexMap));
    }
    
    private CampaignImageBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1]);
        this.dirtyFlags = -1;
        (this.root = (ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the view under R.id.dataBinding so it can be looked up from the
        // view later.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        // There is nothing to bind, so a pass only clears the flag, under the same lock that
        // hasPendingBindings reads.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        return true;
    }
}
