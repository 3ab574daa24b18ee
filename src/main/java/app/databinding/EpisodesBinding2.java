/*
 * Concrete binding for an episodes screen whose layout includes a toolbar. The public constructor
 * has mapBindings fill a six-slot array: the root, the included toolbar binding, and four views
 * found by id. The private constructor then casts each slot into the superclass fields, registers
 * the toolbar as a contained binding and tags the root. Dirty state lives in mDirtyFlags, guarded
 * by synchronizing on this. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on the toolbar binding, so both stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.refactor.episodes.EpisodesViewModel;

public class EpisodesBinding2 extends EpisodesBinding {

    /**
     * Describes the layout's single include. The root (index 0) holds selrevel_plus_toolbar, whose
     * binding goes to slot 1 and is inflated from R.layout.selrevel_plus_toolbar.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, slots 2 to 5; mapBindings fills those
     * slots so the constructor can cast bindings[2] through bindings[5].
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 6 matches the array length passed to mapBindings: slot 0 for the root, slot 1
        // for the include and slots 2 to 5 for the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"selrevel_plus_toolbar"}, new int[]{1}, new int[]{R.layout.selrevel_plus_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_txt_container, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.root_container, 4);
        sViewsWithIds.put(R.id.recycler, 5);
    }

    public EpisodesBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings runs before the private constructor, so the array is complete before any
        // cast happens.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EpisodesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included toolbar binding is observed as local
        // field 0, which is what onFieldChange checks. bindings[1] must be a
        // ToolbarBinding3, or the cast throws.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (EditText) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (ToolbarBinding3) bindings[1]
            );
        // The root's view tag is cleared after mapping, and then this binding is stored on the
        // root under the R.id.dataBinding key, so it can be looked up from the view.
        this.rootLayout.setTag(null);
        ViewDataBinding included = this.headerBinding;
        if (included != null) {
            // Registering the toolbar as a contained binding ties it to this one; the null check
            // skips registration when the include slot came back empty.
            setContainedBinding(included);
        }
        root.setTag(R.id.dataBinding, this);
        // Runs last, after the fields and tags are set, so the first rebind sees a fully built
        // binding; it replaces the initial all-ones mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included toolbar is invalidated too, so both rebind together. headerBinding must be
        // non-null when this runs.
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when this binding has any dirty bit set or the toolbar still has work; for
            // example, flags of 0 here with a dirty toolbar still return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 17 is the variable id of the episodes view model
        if (17 == variableId) {
            EpisodesViewModel viewModel = (EpisodesViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(EpisodesViewModel viewModel) {}

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner, so both bindings observe with one owner.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the toolbar binding, is tracked; any other id returns false without
        // touching the flags.
        if (localFieldId != 0) {
            return false;
        }
        ToolbarBinding3 toolbar = (ToolbarBinding3) object;
        // Only field id 0 sets bit 0x1 and reports a change; for example, a call with (0, toolbar,
        // 5) returns false and leaves mDirtyFlags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the toolbar pass, so a change that arrives
            // during that pass sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.headerBinding);
    }

    /**
     * Starts with all bits set, so from field initialization until the constructor's
     * invalidateAll, hasPendingBindings reports true. Afterwards 0x4 is the full-invalidation bit
     * and 0x1 marks a toolbar change.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
