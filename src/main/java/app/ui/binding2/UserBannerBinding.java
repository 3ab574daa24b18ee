/*
 * Binds a small banner layout with a background, a username and a close control, none of which
 * take data. The constructor maps the root and three views and passes the three to
 * PlaceholderBinding. It keeps the root as rootLayout and tags the root with this binding. Later
 * rebinding only clears the dirty mask.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class UserBannerBinding extends PlaceholderBinding {

    /**
     * Set to 0x1 by invalidateAll in the constructor and cleared by executeBindings;
     * hasPendingBindings is true only while it is non-zero.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    /**
     * Slot 0 is the root and slots 1 to 3 come from this table, hence the count of 4 in
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.username, 2);
        sViewsWithIds.put(R.id.close, 3);
    }


    public UserBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Maps the layout's views once and hands them to the base binding
    private UserBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes background, close and username in that order, so the slots go
        // 1, 3, 2. A swap here would fail the casts, since close is an ImageView and username a
        // TextView.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the layout tag on the root now that mapping has used it.
        this.rootLayout.setTag(null);
        
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules a pass that does no more than clear the bit just set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is declared to bind, so each call is accepted and ignored.
        return true;
    }
}
