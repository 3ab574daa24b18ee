/*
 * Binds a layout with no variables. The public constructor looks up seven views once through
 * mapBindings, and the private one casts them into SwitchRowBinding, tags the root and calls
 * invalidateAll(). invalidateAll() sets mDirtyFlags to 1 and schedules a rebind. executeBindings()
 * updates no view and only clears the flag, so hasPendingBindings() is true from construction
 * until that first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class LiveEndedBinding extends SwitchRowBinding  {

    /**
     * Maps layout ids to slots 1 to 6 of the array that mapBindings returns. Slot 0 is cast as
     * well, which is why 7 is passed as the array size.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.live_ended_title, 1);
        sViewsWithIds.put(R.id.live_ended_description, 2);
        sViewsWithIds.put(R.id.ivStats, 3);
        sViewsWithIds.put(R.id.live_ended_button_dismiss, 4);
        sViewsWithIds.put(R.id.tvShareBottomMessage, 5);
        sViewsWithIds.put(R.id.cShareToggle, 6);
    }

    /**
     * -1 sets every bit. The constructor's call to invalidateAll() then leaves only bit 1 set.
     */
    public long mDirtyFlags = -1L;

    public LiveEndedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Takes the views that were looked up once in the layout.
    private LiveEndedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach SwitchRowBinding in the order 6, 3, 4, 2, 1, 0, 5, set by the parent's
        // parameter order rather than by the id table. A wrong index whose view has another type
        // throws ClassCastException here.
        super(bindingComponent, root, 0
                , (SwitchCompat) bindings[6]
                , (AppCompatButton) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[5]
        );
        this.contentLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where DataBindingUtil.getBinding
        // looks for it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending. executeBindings() clears them all.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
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
