/*
 * Binds the subscribe dialog's view tree into typed fields and holds no data variables, so a
 * rebind only has to clear a pending flag. The public constructor has mapBindings walk the tree
 * into a nine-slot array. The private constructor casts those slots into the base class's fields
 * in that class's parameter order. invalidateAll() marks a rebind as pending, executeBindings()
 * clears the mark, and hasPendingBindings() reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class DialogSubscribeBinding extends LoadingStateBinding {

    /**
     * Maps each view id to its slot in the bindings array, from 1 to 8; slot 0 is not listed
     * because it is cast to the root layout below.
     */
    public static final SparseIntArray subscribeViewIds;
    static {
        subscribeViewIds = new SparseIntArray();
        subscribeViewIds.put(R.id.dialog_subscribe_title, 1);
        subscribeViewIds.put(R.id.dialog_subscribe_description, 2);
        subscribeViewIds.put(R.id.dialog_subscribe_button, 3);
        subscribeViewIds.put(R.id.dialog_subscribe_button_image, 4);
        subscribeViewIds.put(R.id.tvSubscribed, 5);
        subscribeViewIds.put(R.id.dialog_subscribe_cancel, 6);
        subscribeViewIds.put(R.id.container, 7);
        subscribeViewIds.put(R.id.progress, 8);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll() narrows it to 0x1. Field initialisers
     * run after super(...) returns, so anything the base constructor reaches still sees 0.
     */
    public long dirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public DialogSubscribeBinding(DataBindingComponent bindingComponent, View root) {
        // The size 9 is slot 0 plus the eight mapped ids, so the highest index used, 8, fits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, subscribeViewIds));
    }
    private DialogSubscribeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the container at slot 7
        // comes first as a Group, and the progress bar at slot 8 is second to last.
        super(bindingComponent, root, 0
            , (Group) bindings[7]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ProgressBar) bindings[8]
            , (TextView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so code that holds only the view
        // can find its binding again.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the flag, under the same lock that
        // invalidateAll() uses to set it.
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads under the lock so that a flag set on another thread is seen; the result is true
        // from construction until the first executeBindings().
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // The bit is set before requestRebind() schedules a pass, so hasPendingBindings() is
        // already true while the pass waits.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and keeps no value, because the binding has no variables to
        // set.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so no change can mark this binding dirty.
        return false;
    }
}
