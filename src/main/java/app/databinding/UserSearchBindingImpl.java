/*
 * Connects the user search screen's views to the parent constructor's parameters: the search
 * field, the loading state with its progress bar and message, the empty state with its image and
 * message, and the user list. The root ConstraintLayout is stored separately in rootLayout. The
 * constructor collects nine slots through mapBindings, attaches itself to the root under
 * R.id.dataBinding and calls invalidateAll(). A rebind is therefore pending until the first
 * executeBindings() pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

/**
 * Binds the user search layout without any variables. Nothing is ever written to its views, and
 * executeBindings() only clears the flags.
 */
public class UserSearchBindingImpl extends SearchInputBinding {

    /**
     * Eight child ids are mapped to slots 1 to 8. Slot 0 is the root, giving the count of 9 passed
     * below.
     */
    public static final SparseIntArray VIEW_INDICES;

    static {
        VIEW_INDICES = new SparseIntArray();
        VIEW_INDICES.put(R.id.search, 1);
        VIEW_INDICES.put(R.id.loading_state, 2);
        VIEW_INDICES.put(R.id.progress, 3);
        VIEW_INDICES.put(R.id.loader_message, 4);
        VIEW_INDICES.put(R.id.empty_state, 5);
        VIEW_INDICES.put(R.id.danger, 6);
        VIEW_INDICES.put(R.id.empty_message, 7);
        VIEW_INDICES.put(R.id.users, 8);
    }

    public final ConstraintLayout rootLayout;

    public UserSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_INDICES));
    }

    private UserSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, starting with slot 6 and ending
        // with slot 8. A view of another type at any slot throws ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[2]
                , (ProgressBar) bindings[3]
                , (EditText) bindings[1]
                , (RecyclerView) bindings[8]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is an int literal widened to long, so the stored value equals the 0x1L used
                // by the other bindings.
                this.dirtyFlags = 0x1;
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
            // Clearing the flags makes hasPendingBindings() report false until invalidateAll() sets them again.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
