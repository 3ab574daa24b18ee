/*
 * Binds a small layout made of a root ConstraintLayout and one TextView, with no variables and no
 * observed fields. The public constructor maps the view tree into a two-slot array. The parent
 * class receives the text view, and this class keeps the root itself. The remaining overrides only
 * set, test or clear the single dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.databinding.MutedCustomViewBinding;

public class CustomViewMutedTextBinding extends MutedCustomViewBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;

    // dirty flag
    public long dirtyFlags = -1L;

    static {
        // The text view found by id goes to slot 1, and slot 0 holds the tagged root. The two-slot
        // array passed to mapBindings must cover both slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_view_muted_text, 1);
    }

    public CustomViewMutedTextBinding(DataBindingComponent bindingComponent,
    View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CustomViewMutedTextBinding(DataBindingComponent bindingComponent,
    View root,
    Object[] bindings) {
        super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
        // The root is not one of the parent constructor's arguments, so it is stored here from
        // slot 0 and its locating tag is cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves dirtyFlags at 0x1 with a rebind requested. The next executeBindings only resets
        // the flag to zero.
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
        // Every id is reported as set, although nothing is stored.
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
