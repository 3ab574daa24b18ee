/*
 * Concrete binding for a ConstraintLayout holding one RecyclerView. It maps both views once,
 * passes them to RecyclerContentBinding, tags the root with itself and schedules a first pass. No
 * variable or observed field feeds a view, so the dirty flag is only ever set and cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public class PostSectionBinding extends RecyclerContentBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // This is the only entry. Slot 0, the ConstraintLayout, comes from mapBindings reading the
        // root view's tag, which is why the array size below is 2.
        viewIds.put(R.id.post_section_list, 1);
    }

    public long mDirtyFlags = -1L;

    public PostSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    // Views are mapped once and handed to the superclass constructor
    private PostSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[1]
                );
        // Clears the tag on the superclass's contentLayout view once mapping is done.
        this.contentLayout.setTag(null);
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
            return mDirtyFlags != 0;
        }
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
            mDirtyFlags = 0;
        }
    }
}
