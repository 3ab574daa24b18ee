/*
 * Builds the live stream binding from the view array that ViewDataBinding.mapBindings fills,
 * passing slots 1 to 8 to ImageTextBinding5 and keeping slot 0, the root ConstraintLayout, in its
 * own liveRoot field. After tagging the root view with this object it calls invalidateAll(), which
 * sets a lock-guarded flag word and asks for a rebind; executeBindings() later clears that word.
 * Variables and field changes are accepted without being stored or tracked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class LiveStreamBinding extends ImageTextBinding5 {

    /**
     * Resource id to array slot; eight ids fill slots 1 to 8, so with the length 9 passed below,
     * slot 0 is the only slot without an id.
     */
    public static final SparseIntArray liveViewIds = new SparseIntArray();

    static {
        liveViewIds.put(R.id.ivProfileImage, 1);
        liveViewIds.put(R.id.tvUsername, 2);
        liveViewIds.put(R.id.ivLiveBackground, 3);
        liveViewIds.put(R.id.etLiveTag, 4);
        liveViewIds.put(R.id.ivClose, 5);
        liveViewIds.put(R.id.ivImageDeleted, 6);
        liveViewIds.put(R.id.tvMessageDeleted, 7);
        liveViewIds.put(R.id.tvGoToNextStream, 8);
    }

    public long liveDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout liveRoot;

    public LiveStreamBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                null, liveViewIds));
    }

    private LiveStreamBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows ImageTextBinding5's parameters, and etLiveTag in slot 4 is
        // cast to TextView.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
        );
        // The superclass receives no slot 0 entry, so this field is the only holder of the root
        // reference.
        this.liveRoot =
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.liveRoot.setTag(null);

        // Lets the binding be looked up from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.liveDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.liveDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so no change
        // can call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.liveDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int index, Object object) {
        return true;
    }

}
