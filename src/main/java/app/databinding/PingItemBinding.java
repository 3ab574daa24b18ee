package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a ping list item with no variables or observed values.
 */
public class PingItemBinding extends RootLayoutBinding {

    /**
     * Included layouts; this layout has none.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * This SparseIntArray helps provide a mapping between an xml view layout ID and an integer field denoting the view.
     **/
    public static final android.util.SparseIntArray viewIdIndices = new android.util.SparseIntArray();
    static {
        viewIdIndices.put(com.selrevel.R.id.profile_image, 1);
        viewIdIndices.put(com.selrevel.R.id.name, 2);
        viewIdIndices.put(com.selrevel.R.id.ping, 3);
        viewIdIndices.put(com.selrevel.R.id.pinged, 4);
    }

    /*
     * Bit flags of the bindings that still have to be executed.
     */
    public long dirtyFlags = -1;

    public PingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 5 is the bindings array size: slot 0 is the root, and 1 to 4 are the id-mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, viewIdIndices));
    }

    private PingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ConstraintLayout in slot 0 is passed to the base as rootLayout, which is why
        // its tag is cleared below without a local field.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4],
                (ImageView) bindings[1], (ConstraintLayout) bindings[0]);

        rootLayout.setTag(null);

        root.setTag(com.selrevel.R.id.dataBinding, this);
        // Replaces the initial -1 flags with 0x1 until the first pass clears them.
        invalidateAll();
    }

    /*
     * This method is where all the binding operations actually occur.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to bind. Clearing the flags makes hasPendingBindings return false.
            dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Returns true for any id, and the value is not stored.
            return true;
    }
}
