/*
 * Binds an empty-state screen made of a discover button and its text, an image, a title, a message
 * and a RecyclerView, and hands these views and the two layouts to ProfileHeaderBinding4. No data
 * flows through it. Its one dirty flag is set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings, each under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import androidx.databinding.DataBindingComponent;

public class EmptyStateBinding2 extends ProfileHeaderBinding4 {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty, 1);
        sViewsWithIds.put(R.id.button_discover, 2);
        sViewsWithIds.put(R.id.text_discover, 3);
        sViewsWithIds.put(R.id.empty_image, 4);
        sViewsWithIds.put(R.id.empty_title, 5);
        sViewsWithIds.put(R.id.empty_message, 6);
        sViewsWithIds.put(R.id.recycler, 7);
    }

    public EmptyStateBinding2(final DataBindingComponent bindingComponent, final View root) {
        // There are eight slots: slot 0 is the tagged root and slots 1 to 7 come from the ids in
        // sViewsWithIds, whose highest value is 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private EmptyStateBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1],
                (ImageView) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (RecyclerView) bindings[7],
                (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        // this.root is a field inherited from the superclass, not the constructor parameter; its
        // layout tag is cleared once mapping is done.
        this.root.setTag(null);
        // The parameter root then gets this binding stored under R.id.dataBinding, so the binding
        // can be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending, and bit 0 is the only flag this class uses.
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
