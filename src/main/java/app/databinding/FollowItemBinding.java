/*
 * Binds a follow list row and passes all its views to FeedCardBinding: a profile image, a
 * username, a love icon and count, and follow and unfollow buttons with their labels. The row
 * binds no data, so after construction the only work is tracking one dirty flag that invalidateAll
 * raises and executeBindings lowers.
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

public class FollowItemBinding extends FeedCardBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_image, 1);
        sViewsWithIds.put(R.id.username, 2);
        sViewsWithIds.put(R.id.love_icon, 3);
        sViewsWithIds.put(R.id.love_count, 4);
        sViewsWithIds.put(R.id.button_unfollow, 5);
        sViewsWithIds.put(R.id.button_follow, 6);
        sViewsWithIds.put(R.id.text_unfollow, 7);
        sViewsWithIds.put(R.id.text_follow, 8);
    }

    public FollowItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // There are nine slots: the tagged root in slot 0 and the eight ids of sViewsWithIds in
        // slots 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FollowItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The superclass receives the slots out of id order, with slot 6 first and slot 0 fifth,
        // so its parameter order, not the id table, decides which view lands in which field.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (ImageView) bindings[5], (TextView) bindings[4],
                (ImageView) bindings[3], (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[8],
                (TextView) bindings[7], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        // panel is a superclass field; its layout tag is cleared now that mapping is done.
        this.panel.setTag(null);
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
        // No observable fields are registered, so no field change can mark the row dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
