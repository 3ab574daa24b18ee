/*
 * Binds a profile row to AvatarCardBinding2 with no variables or observed data. The row holds an
 * avatar, a name, a bio, a badge image and a notification icon. The views are found once in a
 * six-slot array, the root is tagged with this binding, and invalidateAll marks a pass that only
 * clears the dirty flag.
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
import com.instabug.library.ui.custom.CircularImageView;

public class ProfileItemBinding2 extends AvatarCardBinding2 {

    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        // Five ids fill slots 1 to 5, and slot 0 is left for the root, giving the six slots
        // requested below.
        viewIdToIndex.put(R.id.image_profile, 1);
        viewIdToIndex.put(R.id.text_name, 2);
        viewIdToIndex.put(R.id.text_bio, 3);
        viewIdToIndex.put(R.id.image_verified_or_investor, 4);
        viewIdToIndex.put(R.id.image_notification, 5);
    }

    public ProfileItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdToIndex));
    }
    private ProfileItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a CircularImageView, not a plain ImageView, or this cast fails when the
        // binding is built. The other slots follow the parent's parameter order, not slot order.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[5],
                (CircularImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[2]);
        // Clearing this tag removes the marker mapBindings used to locate this view.
        this.constraint.setTag(null);
        // This lets the root view lead back to this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No views are written here. Resetting the flag is what turns hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
