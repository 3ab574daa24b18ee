/*
 * Binds a series row with a container, title, episodes text, verified badge and separator, and
 * gives them to FooterItemBinding while keeping the ConstraintLayout root as rootLayout. With no
 * variables or expressions, its methods only manage one dirty flag guarded by the object's lock.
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

public class SerieItemBinding extends FooterItemBinding {

    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.serie, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.episodes, 3);
        sViewsWithIds.put(R.id.image_verified, 4);
        sViewsWithIds.put(R.id.line_separator, 5);
    }

    public SerieItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // There are six slots: slot 0 is the root, found by its layout tag, and slots 1 to 5 are
        // the ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SerieItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots go in the superclass's parameter order, with episodes (slot 3) first, so the id
        // table does not by itself show which field each view fills.
        super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5],
                (ConstraintLayout) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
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
        // Every id is accepted as set without anything being stored, and no bound expression reads
        // a variable.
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
