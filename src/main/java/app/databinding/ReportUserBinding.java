/*
 * Binds a small layout with two text options, reporting a user and removing from a room, to typed
 * fields with no bound expressions. The public constructor maps the tree into three slots through
 * viewIdMap. The private constructor keeps the root in rootLayout and passes both texts to the
 * superclass. After that, invalidateAll() leaves only a dirty flag for executeBindings() to clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ReportUserBinding extends TitleSubtitleBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        int g = R.id.report_user;
        viewIdMap.put(g, 1);
        viewIdMap.put(R.id.remove_from_room, 2);
    }

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1;

    // The views are mapped once and handed to the binding constructor.
    public ReportUserBinding(DataBindingComponent parent, View root) {
        // Three slots: the root at 0 plus the two mapped ids.
        this(parent, root, ViewDataBinding.mapBindings(parent, root, 3, null, viewIdMap));
    }

    private ReportUserBinding(DataBindingComponent parent, View root, Object[] bindings) {
        // remove_from_room (slot 2) is passed before report_user (slot 1) to match the superclass
        // parameter order.
        super(parent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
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
