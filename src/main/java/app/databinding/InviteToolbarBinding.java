/*
 * Hosts an included invite_component binding beside a toolbar under a constraint root, and runs
 * the included binding's work from this one. It binds no values of its own: invalidateAll,
 * hasPendingBindings and executeBindings each handle their own flags and then pass on to
 * contentState.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.ui.toolbar.ToolbarComponent;

public class InviteToolbarBinding extends ToolbarScreenBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0 holds the include of invite_component at slot 1, and the
        // toolbar is found by id at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"invite_component"},
            new int[] {1},
            new int[] {R.layout.invite_component});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public InviteToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InviteToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (SearchInputBinding) bindings[1]
            , (ToolbarComponent) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the parent of the included one, so the included binding's rebind
        // requests go through this binding and are run by executeBindingsOn below.
        setContainedBinding(this.contentState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the included binding as well makes its next pass recompute everything, not
        // just whatever it had already flagged.
        contentState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, so a caller waiting for a settled state
        // also waits for it.
        if (contentState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any id and stores nothing.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentState((SearchInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentState(SearchInputBinding ContentState, int fieldId) {
        // Bit 0x1 records a change reported for slot 0; executeBindings does not read it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears its own flags first, then executeBindingsOn runs the included binding's pending
        // bindings in the same pass.
        executeBindingsOn(contentState);
    }
}
