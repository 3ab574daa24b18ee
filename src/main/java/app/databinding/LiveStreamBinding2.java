/*
 * Binds a live stream screen and passes its views to PairItemBinding: a profile image, a username,
 * a background image, a tag field, a close button, a processing image and message, and a
 * next-stream label. The ConstraintLayout root is kept as rootLayout. The class holds no data
 * expressions; construction maps the views, and a single dirty flag records whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import androidx.databinding.DataBindingComponent;

public class LiveStreamBinding2 extends PairItemBinding {

    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivProfileImage, 1);
        sViewsWithIds.put(R.id.tvUsername, 2);
        sViewsWithIds.put(R.id.ivLiveBackground, 3);
        sViewsWithIds.put(R.id.etLiveTag, 4);
        sViewsWithIds.put(R.id.ivClose, 5);
        sViewsWithIds.put(R.id.ivImageProcessing, 6);
        sViewsWithIds.put(R.id.tvMessageProcessing, 7);
        sViewsWithIds.put(R.id.tvGoToNextStream, 8);
    }

    public LiveStreamBinding2(final DataBindingComponent bindingComponent,
                              final View root) {
        // There are nine slots: slot 0 is the tagged root and the eight ids of sViewsWithIds fill
        // slots 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private LiveStreamBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots are passed in the superclass's parameter order, starting with slot 4, so the id
        // table alone does not show which field gets which view.
        super(bindingComponent, root, 0, (TextView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6],
                (ImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[8], (TextView) bindings[7],
                (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's layout tag is cleared once mapping has used it.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so hasPendingBindings reports true until the
            // scheduled pass clears it.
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
