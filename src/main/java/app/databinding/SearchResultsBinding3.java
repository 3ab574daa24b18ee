/*
 * Binds a search results layout. mapBindings fills a seven-slot array, and the private constructor
 * passes all seven slots, including the root at slot 0, to ProgressListBinding, which holds every
 * view field. After that the binding only tracks a pending-rebind flag that executeBindings
 * clears.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class SearchResultsBinding3 extends ProgressListBinding {

    /**
     * R.id.recommended through R.id.results_rv take slots 1 to 6; slot 0 is not mapped.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recommended, 1);
        sViewsWithIds.put(R.id.following, 2);
        sViewsWithIds.put(R.id.loading_group, 3);
        sViewsWithIds.put(R.id.loading, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.results_rv, 6);
    }

    public SearchResultsBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private SearchResultsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters. Slot 2 (R.id.following) comes first and the
        // root at slot 0 second. Slot 3 (R.id.loading_group) is cast to a constraint Group and
        // slot 5 to ProgressBar.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.Group) bindings[3]
                , (android.widget.ProgressBar) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                );
        // rootLayout is the superclass field filled from slot 0 by the super call. Its plain tag
        // is cleared before the binding is stored under R.id.dataBinding.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
