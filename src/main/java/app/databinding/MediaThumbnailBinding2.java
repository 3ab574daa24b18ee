/*
 * Binds a media thumbnail with four slots: the root ConstraintLayout in slot 0 and, in slots 1–3,
 * an image, a video indicator and a view indicator, the last as a TextView. The constructor hands
 * slots 1–3 to IconTextBinding, keeps slot 0 as root and invalidates once. With no local fields,
 * onFieldChange() returns false, and dirtyFlags only goes to 1 after invalidateAll() and back to 0
 * after executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class MediaThumbnailBinding2 extends IconTextBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.image, 1);
        VIEWS_WITH_IDS.put(R.id.video_indicator, 2);
        VIEWS_WITH_IDS.put(R.id.view_indicator, 3);
    }
    public final ConstraintLayout root;

    public long dirtyFlags;

    
    public MediaThumbnailBinding2(DataBindingComponent component, View root) {
        // Four slots cover the root at 0 plus the three ids in VIEWS_WITH_IDS.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, VIEWS_WITH_IDS));
    }

    private MediaThumbnailBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);

        dirtyFlags = -1L;
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    
    @Override
    public void executeBindings() {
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
        // Asks the library to schedule a rebind, which reaches executeBindings() and clears the
        // flag.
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
