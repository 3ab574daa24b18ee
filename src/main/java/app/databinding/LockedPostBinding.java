/*
 * Connects the twenty-one views of the locked-post layout to fields, with no variables or
 * observers. mapBindings fills an array of twenty-one slots from the twenty ids below plus the
 * tagged root at slot 0. The constructor passes slots 1 to 20 to the parent and keeps the root in
 * rootLayout. The dirty-flag cycle is minimal: invalidateAll sets one bit and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class LockedPostBinding extends InfoPanelBinding2 {

    /**
     * Slot numbers run from 1 to 20 without gaps; slot 0 is kept for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.username_sender, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.live_avatar, 3);
        sViewsWithIds.put(R.id.username_post, 4);
        sViewsWithIds.put(R.id.arrow, 5);
        sViewsWithIds.put(R.id.preview_image, 6);
        sViewsWithIds.put(R.id.preview_image_gradient, 7);
        sViewsWithIds.put(R.id.description, 8);
        sViewsWithIds.put(R.id.constrain_unlock, 9);
        sViewsWithIds.put(R.id.guideline_unlock, 10);
        sViewsWithIds.put(R.id.unlock_button, 11);
        sViewsWithIds.put(R.id.love_icon_unlock, 12);
        sViewsWithIds.put(R.id.unlock_text, 13);
        sViewsWithIds.put(R.id.subscribe_button, 14);
        sViewsWithIds.put(R.id.subscribe_unlock, 15);
        sViewsWithIds.put(R.id.subscribe_unlock_text, 16);
        sViewsWithIds.put(R.id.constrain_play_video, 17);
        sViewsWithIds.put(R.id.fb_background, 18);
        sViewsWithIds.put(R.id.fb_play, 19);
        sViewsWithIds.put(R.id.fb_watch, 20);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LockedPostBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty-one slots: index 0 for the root and 1 to 20 for the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private LockedPostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so each cast
        // must match the view type at the slot it reads; a mismatch throws ClassCastException when
        // the binding is built.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                );
        // Slot 0 is the one view not passed to the parent, so this class keeps it in its own
        // field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag once the view has been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, since no variable or field needs its own flag.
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
            // Every id is reported as set, although nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no data change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so clearing the flag completes the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
