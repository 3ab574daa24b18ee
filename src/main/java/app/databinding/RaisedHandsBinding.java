/*
 * Wraps an inflated view tree in a SearchScreenBinding; inside a scroll view it holds a toolbar, a
 * back button, a search field, a user list and a continue button. All nine found views go to the
 * superclass, the root as contentLayout, whose layout tag is then cleared. The constructor tags
 * the root with this binding and invalidates it. executeBindings only clears the dirty flag, as no
 * variables are bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class RaisedHandsBinding extends app.databinding.SearchScreenBinding  {

    /**
     * Slots 1 to 8 run from scrollview to continue_button; slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 1);
        sViewsWithIds.put(R.id.raised_hand_bottom_sheet_container, 2);
        sViewsWithIds.put(R.id.raised_hand_toolbar, 3);
        sViewsWithIds.put(R.id.backBtn, 4);
        sViewsWithIds.put(R.id.hand_raising_users_text, 5);
        sViewsWithIds.put(R.id.search, 6);
        sViewsWithIds.put(R.id.ping_users, 7);
        sViewsWithIds.put(R.id.continue_button, 8);
    }

    public long mDirtyFlags = -1L;

    @SuppressWarnings("unchecked")
    public RaisedHandsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private RaisedHandsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: backBtn from slot 4 comes first and the root
        // from slot 0 third.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (android.widget.EditText) bindings[6]
        );
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a rebind as pending; this is the only bit the class uses.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observables are registered, so no change is handled.
        return false;
    }
}
