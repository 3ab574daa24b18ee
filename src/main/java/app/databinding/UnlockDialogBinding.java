/*
 * Binds an unlock dialog layout (a title, description, image and two action texts) to the typed
 * fields of its superclass, with no bound expressions. The public constructor maps the tree once
 * into six slots, and the private one casts and forwards them. invalidateAll() then sets the dirty
 * flag that executeBindings() clears.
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

public class UnlockDialogBinding extends InfoBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        int g = R.id.unlock_title;
        viewIdMap.put(g, 1);
        viewIdMap.put(R.id.unlock_description, 2);
        viewIdMap.put(R.id.unlock_image, 3);
        viewIdMap.put(R.id.unlock_cancel, 4);
        viewIdMap.put(R.id.unlock, 5);
    }

    /**
     * Starts with all bits set, so hasPendingBindings() is true even before the constructor's
     * invalidateAll() replaces it with 0x1.
     */
    public long mDirtyFlags = -1;

    // The views are mapped once and handed to the binding constructor.
    public UnlockDialogBinding(DataBindingComponent parent, View root) {
        this(parent, root, ViewDataBinding.mapBindings(parent, root, 6, null, viewIdMap));
    }

    private UnlockDialogBinding(DataBindingComponent parent, View root, Object[] bindings) {
        // Arguments follow the superclass order: the root from slot 0 first, then unlock (5),
        // unlock_cancel (4), unlock_description (2), unlock_image (3) and unlock_title (1).
        super(parent, root, 0,
                (ConstraintLayout) bindings[0],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[1]);
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Executes the pending bindings; this layout binds no expressions.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // Reports whether bindings are pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks all bindings dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value keeps hasPendingBindings() true until executeBindings() runs.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        return true;
    }

}
