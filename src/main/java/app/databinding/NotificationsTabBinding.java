/*
 * Binds a tab screen made of a ConstraintLayout root, a TabLayout and a ViewPager2. All three are
 * passed to the superclass, which holds the root as rootLayout, so this class keeps no view fields
 * of its own. Construction tags the root and requests one rebind, and because nothing is bound,
 * that rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selrevel.R;
import com.google.android.material.tabs.TabLayout;

public class NotificationsTabBinding extends TabPagerBinding  {

    /**
     * The tab layout is in slot 1 and the pager in slot 2; slot 0 is the root, so three views are
     * mapped.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tablayout_notifications, 1);
        viewIds.put(R.id.viewpager_notifications, 2);
    }

    public long dirtyFlags = -1L;

    public NotificationsTabBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIds));
    }

    private NotificationsTabBinding(DataBindingComponent component, View root, Object[] views) {
        // The root from slot 0 is passed first, so the rootLayout used below is the one the
        // superclass stores.
        super(component, root, 0
                , (ConstraintLayout) views[0]
                , (TabLayout) views[1]
                , (ViewPager2) views[2]
                );

        // Clears the root's plain tag after mapping; the keyed binding tag is set next.
        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int anInt, Object object, int anInt1) {
        return false;
    }

    @Override
    public boolean setVariable(int aInt, Object o) {
        // Accepts any id and ignores the value.
        return true;
    }

    @Override
    public void executeBindings() {
        // With no bindings to apply, running them only zeroes the flag.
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
        // Sets the single dirty bit under the lock, then schedules the rebind outside it.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
