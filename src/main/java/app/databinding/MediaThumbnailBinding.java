/*
 * Binds a thumbnail with an image and a video indicator and no variables. The public constructor
 * looks up three views; the private one passes slots 1 and 2 to AbstractImageBinding and keeps
 * slot 0 as rootLayout. invalidateAll() sets mDirtyFlags to 1 and requests a rebind, and
 * executeBindings() resets the flag to 0 without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class MediaThumbnailBinding extends AbstractImageBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.video_indicator, 2);
    }
    // views
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1 with all bits set. The constructor's invalidateAll() call replaces it with 1,
     * so a new binding reports pending work until executeBindings() runs.
     */
    public long mDirtyFlags = -1L;

    public MediaThumbnailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Takes the views that were looked up once in the layout.
    private MediaThumbnailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Instead of clearing the root layout's tag, this sets it to the string "vertical", so
        // code that reads this view's tag sees that value.
        this.rootLayout.setTag("vertical");
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
            return true;
    }

}
