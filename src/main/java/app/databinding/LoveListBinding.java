/*
 * Binds a list screen's FrameLayout root, its RecyclerView and an empty-state TextView to fields,
 * with no variables or observed data. mapBindings fills a three-slot array whose slot 0 is the
 * root. viewIds puts the recycler in slot 1 and the empty-state view in slot 2. The private
 * constructor passes them to TitledListBinding with the text view first and the recycler second.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class LoveListBinding extends TitledListBinding {
    public static final SparseIntArray viewIds;

    public final android.widget.FrameLayout rootLayout;
    public long dirtyFlags = -1L;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recyclerviewLove, 1);
        viewIds.put(R.id.emptyStateLayout, 2);

    }

    public LoveListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private LoveListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single flag bit so the first scheduled pass runs executeBindings, which only
        // clears it again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
