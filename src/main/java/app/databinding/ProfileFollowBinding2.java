/*
 * Collects the follow-row views with ViewDataBinding.mapBindings and hands all eight array slots
 * to ViewInteractionItemBinding, then clears the inherited container's tag, tags the root view
 * with this object and requests a first rebind through invalidateAll(). The dirty-flag long, read
 * and written under the object's lock, is the only state this class adds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.databinding.ViewInteractionItemBinding;

public class ProfileFollowBinding2 extends ViewInteractionItemBinding {

    /**
     * Seven ids fill slots 1 to 7; the 8 passed to mapBindings below is that highest slot plus
     * one, leaving slot 0 without an id.
     */
    public static final SparseIntArray profileViewIds = new SparseIntArray();

    static {
        profileViewIds.put(R.id.profile_image, 1);
        profileViewIds.put(R.id.username, 2);
        profileViewIds.put(R.id.profession, 3);
        profileViewIds.put(R.id.button_unfollow, 4);
        profileViewIds.put(R.id.button_follow, 5);
        profileViewIds.put(R.id.text_unfollow, 6);
        profileViewIds.put(R.id.text_follow, 7);
    }

    /**
     * Starts at -1, becomes 1 in the constructor's invalidateAll() and 0 after each
     * executeBindings().
     */
    public long profileDirtyFlags = -1L;

    public ProfileFollowBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                null, profileViewIds));
    }

    private ProfileFollowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows ViewInteractionItemBinding's parameters, so button_follow in slot 5
        // comes before button_unfollow in slot 4, and the two text views likewise. Swapping them
        // would bind each button to the other's field.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
        );
        // roomLoveHistoryItemContainer is assigned inside the super call, so it can only be used
        // from this point on.
        this.roomLoveHistoryItemContainer.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.profileDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the rebind request does not run while holding the
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.profileDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.profileDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int index, Object object) {
        // Accepts any variable and keeps none of them.
        return true;
    }

}
