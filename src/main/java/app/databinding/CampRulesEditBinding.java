/*
 * Wires a constraint-layout root with two action text views, a title, a description and a recycler
 * view from the inflated layout; no data is bound, so rebinding only toggles a single dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public class CampRulesEditBinding extends ListWithFooterBinding  {

    /**
     * Child ids take slots 1 to 5 and the root keeps slot 0, so mapBindings is asked for six
     * slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Holds the slot-0 root here because the superclass constructor only receives the five child
     * views.
     */
    public final ConstraintLayout rootLayout;
    static {
        viewIds.put(R.id.tvSave, 1);
        viewIds.put(R.id.tvCancel, 2);
        viewIds.put(R.id.tvRulesContentTitle, 3);
        viewIds.put(R.id.tvCampRuleContentDescription, 4);
        viewIds.put(R.id.rvActionSheet, 5);
    }

    public CampRulesEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private CampRulesEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters, not the slot numbers: the recycler
        // from slot 5 comes first and the view from slot 1 comes last.
        super(bindingComponent, root,0 , ((RecyclerView) bindings[5]),
                ((TextView) bindings[4]),
                ((TextView) bindings[2]),
                ((TextView) bindings[3]),
                ((TextView) bindings[1]));
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout's marker tag on the root after capture; the binding itself goes on the
        // root view on the next line.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }
    /**
     * Holds all bits until the constructor's invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Sets the only flag this class uses. requestRebind then schedules executeBindings, which
        // simply resets it to 0.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction or invalidateAll until the scheduled executeBindings has
        // run.
        synchronized(this) {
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
}
