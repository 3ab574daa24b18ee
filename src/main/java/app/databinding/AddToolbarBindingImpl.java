/*
 * Binds a toolbar layout with a title text and an add image to typed view fields, with no bound
 * expressions. The public constructor maps the inflated tree once through viewIdMap, and the
 * private one casts the array slots into the superclass fields. After that the only state is a
 * dirty flag: invalidateAll() sets it, requestRebind() schedules a pass, and executeBindings()
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class AddToolbarBindingImpl extends AddToolbarBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // mapBindings stores each view whose id is a key here at the slot given by the value. Slot
        // 0, the root, is cast to Toolbar.
        int g = R.id.Title;
        viewIdMap.put(g, 1);
        viewIdMap.put(R.id.image_add, 2);
    }

    public long mDirtyFlags = -1;

    // The views are mapped once and handed to the binding constructor.
    public AddToolbarBindingImpl(DataBindingComponent parent, View root) {
        this(parent, root, ViewDataBinding.mapBindings(parent, root, 3, null, viewIdMap));
    }

    private AddToolbarBindingImpl(DataBindingComponent parent, View root, Object[] bindings) {
        // Argument order differs from slot order: the Title text in slot 1 is passed before the
        // Toolbar root in slot 0.
        super(parent, root, 0, (TextView) bindings[1], (Toolbar) bindings[0], (ImageView) bindings[2]);
        toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change marks the binding dirty.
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
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        return true;
    }

}
