/*
 * Holds the views of a message row layout for a binding that has no variables and no binding
 * expressions. The constructor locates the views and schedules a pass, and executeBindings() only
 * clears the pending bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class MessageItemBinding extends ProfileStatsBinding {
    /**
     * Maps view ids to indexes 1-9 of the array from mapBindings(); index 0 is the root, read as
     * statsLayout with its tag cleared.
     */
    public static final SparseIntArray viewIdIndexes;
    /**
     * Set to 1 by invalidateAll() and cleared by executeBindings(); no other bit is used.
     */
    public long dirtyFlags;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.clMainContainer, 1);
        viewIdIndexes.put(R.id.clContainer, 2);
        viewIdIndexes.put(R.id.ivAvatar, 3);
        viewIdIndexes.put(R.id.clTextContainer, 4);
        viewIdIndexes.put(R.id.tvMessage, 5);
        viewIdIndexes.put(R.id.tvTimestamp, 6);
        viewIdIndexes.put(R.id.clMuteContainer, 7);
        viewIdIndexes.put(R.id.tvMute, 8);
        viewIdIndexes.put(R.id.ivIconMute, 9);
    }

    public MessageItemBinding(DataBindingComponent bindingComponent, View view) {
        // 10 is the array length, one past the largest index, 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIdIndexes));
    }

    private MessageItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 live-data slots, matching the empty switch in onFieldChange().
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[0], (LinearLayoutCompat) bindings[4], (ImageView) bindings[3], (ImageView) bindings[9], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[6]);
        this.dirtyFlags = -1;
        this.statsLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No view depends on data, so the pass only clears the flag, which makes
        // hasPendingBindings() return false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value, so any variable set on this binding
        // is reported as applied.
        return true;
    }
}
