/*
 * Binds a banner item layout by handing its mapped image, pager and indicator views, plus the root
 * ConstraintLayout in slot 0, to the superclass. Nothing is observed and no variable is stored, so
 * the only state is the dirty flag: invalidateAll() sets it to the single bit 0x1 and
 * executeBindings() clears it to zero without setting any view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

@SuppressWarnings("unchecked")
public class BannerBinding2 extends DiscoverBannerItemBinding {

    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root, so mapBindings() is given
     * 4 slots for these three ids.
     */
    public static final SparseIntArray viewIndices = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIndices.put(R.id.bannerImage, 1);
        viewIndices.put(R.id.banner, 2);
        viewIndices.put(R.id.indicatorView, 3);
    }

    public BannerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndices));
    }

    // Receives the views mapped from the layout
    private BannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (BannerViewPager) bindings[2],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[1],
                (IndicatorView) bindings[3]
        );
        // The plain tag "horizontal" and the keyed tag set next stay apart, since setTag(int,
        // Object) stores under its own key.
        rootLayout.setTag("horizontal");
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the initial -1 is narrowed to one bit that
            // executeBindings() then clears.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
    }
}
