/*
 * Binds the following screen, which nests the following_toolbar layout as its own binding beside a
 * RecyclerView. mapBindings fills three slots: 0 is the root, 1 is the included toolbar's binding
 * and 2 is the recycler. The included binding is observed as local field 0, so its whole-object
 * changes arrive in onFieldChange. executeBindings, hasPendingBindings, invalidateAll and
 * setLifecycleOwner all pass through to it, which keeps the two bindings in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.BR;
import com.selrevel.R;
import com.selrevel.refactor.following.FollowingViewModel;

public class FollowingBinding2 extends FollowingBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {

        // Registers the include under root slot 0: the tag following_toolbar becomes binding slot
        // 1, inflated from R.layout.following_toolbar; the size 3 matches the slot count.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0,
                new String[]{"following_toolbar"},
                new int[]{1},
                new int[]{R.layout.following_toolbar});

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycler, 2);
    }

    public FollowingBinding2(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    // The views have to be resolved before the superclass can be constructed.
    private FollowingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 1 reserves one observed local field, which is the included toolbar binding.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (ToolbarBinding5) bindings[1],
                (RecyclerView) bindings[2]);
        this.dirtyFlags = -1L;

        rootLayout.setTag(null);
        // Links the included binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.stateView);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            dirtyFlags = 0L;
        }

        // Runs the included toolbar's pending bindings as part of this pass.
        executeBindingsOn(stateView);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0:
                return onChangeStateView((ToolbarBinding5) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) of the included binding sets bit 1 and reports a
     * change; every other field id is ignored.
     */
    private boolean onChangeStateView(ToolbarBinding5 stateView, int fieldId) {

        boolean isFieldChanged = false;
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            isFieldChanged = true;
        }
        return isFieldChanged;
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        // A pending change in the included toolbar also counts, so the layout reads as dirty if
        // either binding is.
        if (stateView.hasPendingBindings())
            return true;

        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 4 marks full invalidation; the included binding is invalidated along with this
            // one.
            dirtyFlags = 4;
        }
        stateView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {

        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the included binding as well, so both observe under the same
        // lifecycle.
        stateView.setLifecycleOwner(lifecycleOwner);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        // Variable id 17 is the only id accepted; any other id returns false to tell the caller
        // nothing was set.
        if (17 == variableId) {
            setViewModel((FollowingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FollowingViewModel viewModel) {

    }
}
