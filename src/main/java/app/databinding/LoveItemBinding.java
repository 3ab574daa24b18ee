/*
 * Binds a love item tile with a button area, an image, a name and a price, and hands them with the
 * FrameLayout root to FramedItemBinding. There are no variables, so the methods only keep a dirty
 * flag: invalidateAll raises it and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import androidx.databinding.DataBindingComponent;

public class LoveItemBinding extends FramedItemBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_100_loves, 1);
        sViewsWithIds.put(R.id.imageView10, 2);
        sViewsWithIds.put(R.id.loveItemName, 3);
        sViewsWithIds.put(R.id.loveItemPrice, 4);
    }

    public LoveItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // There are five slots: slot 0 is the root, found by its layout tag, and slots 1 to 4 are
        // the ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LoveItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The FrameLayout is slot 0, the tagged root. It is passed after the slot 1
        // ConstraintLayout to fit the superclass parameter order.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (FrameLayout) bindings[0], (ImageView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        // container is a superclass field; its layout tag is cleared once mapping has read it.
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
