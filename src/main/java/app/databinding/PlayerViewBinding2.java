package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amazonaws.ivs.player.PlayerView;

/**
 * Holds a player view in slot 1 under a root ConstraintLayout in slot 0. It has no variables or
 * observed values.
 */
public class PlayerViewBinding2 extends app.databinding.PlayerViewBinding {

    /**
     * Included layouts; this layout has none.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * This SparseIntArray helps provide a mapping between an xml view layout ID and an integer field denoting the view.
     **/
    public static final android.util.SparseIntArray viewIdIndices = new android.util.SparseIntArray();
    static {
        viewIdIndices.put(com.selrevel.R.id.playerView, 1);
    }

    /*
     * Bit flags of the bindings that still have to be executed.
     */
    public long dirtyFlags = -1;

    public final ConstraintLayout rootLayout;

    public PlayerViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 2 is the bindings array size, slots 0 and 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, viewIdIndices));
    }

    private PlayerViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed LiveData slots.
        super(bindingComponent, root, 0, (PlayerView) bindings[1]);

        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
