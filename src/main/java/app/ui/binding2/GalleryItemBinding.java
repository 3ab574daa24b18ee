/*
 * Creates the binding for a four-view item. mapBindings finds the root plus gallery_image,
 * video_time and checked_icon, and the private constructor casts them into the base order. A
 * single dirty flag under the instance lock tracks whether a rebind is pending.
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

public class GalleryItemBinding extends GalleryItemBaseBinding {

    public static final SparseIntArray VIEW_INDEXES;
    public long dirtyFlags = -1;

    public GalleryItemBinding(DataBindingComponent bindingComponent, View view) {
        // 4 slots: the root at 0 and the three ids at 1 to 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEW_INDEXES));
    }

    // bindings holds the views found by mapBindings; index 0 is the root view
    private GalleryItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // checkedIcon comes first in the base parameters but sits in slot 3, so the reads run 3,
        // 0, 1, 2.
        super(bindingComponent, view, 0,
                (ImageView) bindings[3],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[1],
                (TextView) bindings[2]);

        // Needs bindings[0] to be non-null, since rootLayout was set from it just above.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.gallery_image, 1);
        VIEW_INDEXES.put(R.id.video_time, 2);
        VIEW_INDEXES.put(R.id.checked_icon, 3);
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Any nonzero flag counts as pending, including the initial -1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L)
                return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int type, Object object) {
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
