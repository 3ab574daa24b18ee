/*
 * Binds the user role row: ViewDataBinding.mapBindings collects ten views into an array using
 * userRoleViewIds, and all ten entries are cast and passed to UserCampItemBinding. The constructor
 * then clears the inherited container's tag, tags the root view with this object and calls
 * invalidateAll(). The lock-guarded dirty-flag long is the only state added, set to 1 on
 * invalidation and to 0 by executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.databinding.UserCampItemBinding;

public class UserRoleBinding extends UserCampItemBinding {

    /**
     * Nine ids take slots 1 to 9; R.id.follow at 9 is passed as the fourth view argument, a
     * TextView.
     */
    public static final SparseIntArray userRoleViewIds = new SparseIntArray();

    static {
        userRoleViewIds.put(R.id.avatar, 1);
        userRoleViewIds.put(R.id.name, 2);
        userRoleViewIds.put(R.id.badge, 3);
        userRoleViewIds.put(R.id.user_name, 4);
        userRoleViewIds.put(R.id.icon_role, 5);
        userRoleViewIds.put(R.id.role_container, 6);
        userRoleViewIds.put(R.id.role, 7);
        userRoleViewIds.put(R.id.icon_arrow, 8);
        userRoleViewIds.put(R.id.follow, 9);
    }

    public long userRoleDirtyFlags = -1L;

    public UserRoleBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the highest slot, 9, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                null, userRoleViewIds));
    }

    private UserRoleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows UserCampItemBinding's parameters, so the root, bindings[0], is the
        // third argument rather than the first.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[4]
        );
        // container comes from the super call and so can only be touched after it.
        this.container.setTag(null);

        // Lets code holding only the root view find this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    /**
     * Resets the flags to 1 under the lock before calling requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.userRoleDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll() and executeBindings() write under.
            return this.userRoleDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.userRoleDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int index, Object object) {
        // Accepts any index and value and stores neither.
        return true;
    }

}
