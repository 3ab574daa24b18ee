/*
 * Binds a chat layout that has no variables and no observed fields, so the binding only locates
 * its views and tracks one pending-rebind flag. The public constructor maps the view tree into a
 * three-slot array and passes the typed views to the parent class. After that, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selrevel.databinding.LivestreamViewerCommentsViewBinding;

public class ChatViewerBinding extends LivestreamViewerCommentsViewBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // dirty flag
    public  long dirtyFlags = -1L;

    static {
        // Maps the two views found by id to array slots 1 and 2. Slot 0 is the root layout, which
        // mapBindings finds by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrevel.R.id.rlChatViewer, 1);
        sViewsWithIds.put(com.selrevel.R.id.comments, 2);
    }

    public ChatViewerBinding(DataBindingComponent bindingComponent,
    View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ChatViewerBinding(DataBindingComponent bindingComponent,
    View root,
    Object[] bindings) {
        super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        );
        // Clears the tag that mapBindings used to locate this view.
        this.bottomConstraint.setTag(null);
        root.setTag(com.selrevel.R.id.dataBinding, this);
        // Sets dirtyFlags from -1 to 0x1 and schedules a rebind, so hasPendingBindings reports
        // true until the first executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted and ignores the value; no view here reads a
        // variable.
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
