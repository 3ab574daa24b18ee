/*
 * Binds a feed header layout whose three-slot bindings array holds the root ConstraintLayout in
 * slot 0, a CustomViewFeedHeader in slot 1 and a TextView in slot 2. The constructor passes slots
 * 1 and 2 to FeedHeaderBinding, keeps slot 0 as root, tags the root view with this binding and
 * invalidates once. After that, only invalidateAll() and executeBindings() change dirtyFlags,
 * switching it between 1 and 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.utils.customviews.CustomViewFeedHeader;

public class FeedHeaderBinding2 extends FeedHeaderBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.header, 1);
        VIEWS_WITH_IDS.put(R.id.text, 2);
    }
    public final ConstraintLayout root;

    public long dirtyFlags;

    
    public FeedHeaderBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, VIEWS_WITH_IDS));
    }

    private FeedHeaderBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange() always returns false and invalidateAll() sets only bit 1.
        super(component, root, 0, (CustomViewFeedHeader) bindings[1], (TextView) bindings[2]);

        // A value of -1 marks every bit pending until invalidateAll() below replaces it with 1.
        dirtyFlags = -1L;
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    
    @Override
    public void executeBindings() {
        // Resetting to 0 is the whole rebind, and no view is written.
        synchronized(this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports any variable id as handled.
        return true;
    }
}
