/*
 * Wraps an inflated view tree in a ChatScreenBinding by finding sixteen views, root included, and
 * handing them to the superclass constructor in the order it expects. The constructor then tags
 * the root with this binding and calls invalidateAll, which sets a dirty bit and schedules a
 * rebind. The later executeBindings only clears that bit, so this class writes to no view. It
 * takes no variables and observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class AddPeopleBinding extends app.databinding.ChatScreenBinding  {

    /**
     * Maps each view's resource id to its slot in the array built by mapBindings; for example
     * tvTitle goes to slot 1 and btSendMessage to slot 15, while slot 0 is left for the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivAddPeopleFragment, 2);
        sViewsWithIds.put(R.id.vDivisor, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.recyclerShimmer, 6);
        sViewsWithIds.put(R.id.clEmptyState, 7);
        sViewsWithIds.put(R.id.clButtonContainer, 8);
        sViewsWithIds.put(R.id.clMessageContainer, 9);
        sViewsWithIds.put(R.id.tvDefaultMessage, 10);
        sViewsWithIds.put(R.id.ivCloseButton, 11);
        sViewsWithIds.put(R.id.gDefaultMessage, 12);
        sViewsWithIds.put(R.id.tvNewMessage, 13);
        sViewsWithIds.put(R.id.vSecondSeparator, 14);
        sViewsWithIds.put(R.id.btSendMessage, 15);
    }

    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x1.
     */
    public long mDirtyFlags = -1L;

    @SuppressWarnings("unchecked")
    public AddPeopleBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: 0 for the root plus 1 to 15 from sViewsWithIds; null means no included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private AddPeopleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order, so bindings[15],
        // the send button, comes first; a slot holding the wrong view type would fail its cast
        // here.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Group) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.EditText) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[14]
        );
        // secondLayout holds slot 0, the root, so the root's layout tag is cleared through that
        // field.
        this.secondLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the binding's own lock, the same lock hasPendingBindings reads
        // it under.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it now.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the dirty flags are reset; no view changes, since there are no variables to
            // read.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
