/*
 * Binds the live viewer row to the parent constructor's view parameters, with no variables or
 * observed data. The row has a profile image, username, loves total, viewer count and text, live
 * status and a close button. The constructor maps thirteen slots and passes all of them, including
 * the root in slot 0, to the parent. It then attaches itself to the root under R.id.dataBinding
 * and requests a first rebind, whose executeBindings() only resets the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class LiveViewerItemBindingImpl extends DetailPanelBinding {

    /**
     * Key is the view id, value the slot index. Indices 1 to 12 are each used once and slot 0 is
     * the root, which gives the count of 13 passed to mapBindings.
     */
    public static final SparseIntArray VIEW_INDICES;

    static {
        VIEW_INDICES = new SparseIntArray();
        VIEW_INDICES.put(R.id.ivProfileImage, 1);
        VIEW_INDICES.put(R.id.tvUsername, 2);
        VIEW_INDICES.put(R.id.loves_revenue_constraint, 3);
        VIEW_INDICES.put(R.id.love_icon, 4);
        VIEW_INDICES.put(R.id.tvLovesTotalQty, 5);
        VIEW_INDICES.put(R.id.clViewerContainer, 6);
        VIEW_INDICES.put(R.id.viewers_icon, 7);
        VIEW_INDICES.put(R.id.tvViewersQty, 8);
        VIEW_INDICES.put(R.id.tvViewersText, 9);
        VIEW_INDICES.put(R.id.live_icon, 10);
        VIEW_INDICES.put(R.id.live_status, 11);
        VIEW_INDICES.put(R.id.close, 12);
    }

    public LiveViewerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_INDICES));
    }

    private LiveViewerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed eighth rather than first, because the parent's parameter
        // order differs from slot order.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[6]
                , (ImageView) bindings[12]
                , (ImageView) bindings[1]
                , (ImageView) bindings[10]
                , (TextView) bindings[11]
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (ImageView) bindings[7]
        );
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the whole value with the single bit 0x1 instead of OR-ing it in. With nothing
        // bound, any nonzero value means the same thing.
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the flags, and hasPendingBindings() then reports false.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
