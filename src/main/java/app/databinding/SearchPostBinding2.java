/*
 * Binds the search post fragment layout: a ConstraintLayout container, a post_list RecyclerView
 * and an included toolbar layout with its own binding. It binds no data of its own. Invalidation,
 * pending checks, the lifecycle owner and binding execution are all forwarded to the toolbar
 * binding, and a change the toolbar reports marks this binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.databinding.FragmentSearchPostBinding;
import com.selrevel.refactor.selrevel.searchpost.SearchPostViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class SearchPostBinding2 extends FragmentSearchPostBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are three slots in total. The include is declared on the view in slot 0 and its
        // binding goes to slot 1, while R.id.post_list fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] { "post_detail_toolbar" }, new int[] { 1 }, new int[] { R.layout.post_detail_toolbar });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.post_list, 2);
    }

    public long mDirtyFlags;

    public SearchPostBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchPostBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 1 holds the included toolbar's binding rather than a view.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (ToolbarHeaderBinding) bindings[1]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        // Making this binding the toolbar's container routes the toolbar's rebind requests through
        // this binding.
        this.setContainedBinding(this.toolbar);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidate sets bit 2, apart from bit 0 that toolbar changes set;
            // executeBindings clears both alike.
            this.mDirtyFlags = 0x4L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, so callers that wait on this binding
        // also wait for the include.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Id 17 is reported as set after the value is cast, so a value of another type throws
        // ClassCastException; other ids return false.
        if (17 == variableId) {
            final SearchPostViewModel model = (SearchPostViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final SearchPostViewModel ViewModel) {
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner, so both bindings share one owner.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the toolbar binding; every other id is ignored.
                return this.onChangeToolbar((ToolbarHeaderBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeToolbar(final ToolbarHeaderBinding object, final int fieldId) {
        // Field id 0 stands for a change to the whole toolbar binding. It marks bit 0, and
        // returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // executeBindingsOn runs the toolbar's pending bindings within this pass, after this
        // binding's flags are cleared.
        executeBindingsOn(this.toolbar);
    }
}
