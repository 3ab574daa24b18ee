/*
 * Connects a user list item, made of two images and three text views in a constraint layout root,
 * to the parent's fields, and binds no data. mapBindings fills six slots: five from the ids below
 * and the tagged root at slot 0. The constructor passes them to the parent, clears the root tag
 * and sets one dirty bit. executeBindings only clears that bit, so hasPendingBindings turns false
 * after each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class UserProfileItemBinding2 extends NameCountBinding {

    /**
     * Slots 1 to 5 come from these ids; slot 0 is found through the root's tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_image, 1);
        sViewsWithIds.put(R.id.username, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.love_icon, 4);
        sViewsWithIds.put(R.id.love_count, 5);
    }

    public UserProfileItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private UserProfileItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the arguments run from slot 5 down to slot 0 except that slot 2
        // comes last, following the parent's parameter order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                );
        // Clears the root's binding tag after mapping.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, as there are no variables to track.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Every id is reported as set, and nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // The pass only resets the flag; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
