/*
 * Binds a ConstraintLayout whose only mapped child is a FragmentContainerView. The child goes to
 * the superclass from slot 1, and the root from slot 0 is kept here. As in the other bindings with
 * nothing bound, construction tags the root and requests one rebind, and executeBindings only
 * clears the flag that rebind set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selrevel.R;

public class FragmentContainerBinding4 extends FragmentContainerBinding3  {

    public static final SparseIntArray viewIds;
    public final ConstraintLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        // The container is the single id-mapped view, in slot 1.
        viewIds.put(R.id.fragment_container, 1);
    }

    public long dirtyFlags = -1L;

    public FragmentContainerBinding4(DataBindingComponent component, View root) {
        // Length 2 is the root in slot 0 plus the container in slot 1.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, viewIds));
    }

    private FragmentContainerBinding4(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0
                , (FragmentContainerView) views[1]
                );

        rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);

        // Stores this binding on the root under the dataBinding key so it can be retrieved from
        // that view.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int anInt, Object object, int anInt1) {
        // No observable fields are tracked, so nothing outside the constructor marks this binding
        // dirty.
        return false;
    }

    @Override
    public boolean setVariable(int aInt, Object o) {
        return true;
    }

    @Override
    public void executeBindings() {
        // Clearing to zero is the whole rebind here, after which hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
