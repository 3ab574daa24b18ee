/*
 * Binds a filter item layout built from a root ConstraintLayout, a PhotoEditorView and a TextView,
 * with no variables or observed fields. The public constructor maps the view tree into a
 * three-slot array and passes the typed views to the parent class. The other overrides only manage
 * one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selrevel.databinding.ImageFilterViewItemBinding;

public class PhotoFilterItemBinding extends ImageFilterViewItemBinding  {

    @Nullable
    public static final SparseIntArray viewIdMap;

    // dirty flag
    public  long dirtyFlags = -1L;

    static {
        // Slot 1 takes the name TextView and slot 2 the PhotoEditorView, and slot 0 is the tagged
        // container. These indexes are the ones the private constructor reads.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.selrevel.R.id.filter_name, 1);
        viewIdMap.put(com.selrevel.R.id.filter_image, 2);
    }

    public PhotoFilterItemBinding(DataBindingComponent bindingComponent,
    View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private PhotoFilterItemBinding(DataBindingComponent bindingComponent,
    View root,
    Object[] bindings) {
        super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (ja.burhanrashid52.photoeditor.PhotoEditorView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
        // Clears the tag by which mapBindings found the container in slot 0.
        this.container.setTag(null);
        root.setTag(com.selrevel.R.id.dataBinding, this);
        // Starts with dirtyFlags at 0x1 and a rebind requested; executeBindings only resets the
        // flag.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as accepted and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
