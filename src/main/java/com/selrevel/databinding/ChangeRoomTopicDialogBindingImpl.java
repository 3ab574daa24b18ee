/*
 * Builds the concrete change_room_topic_dialog binding by finding its four views by id, passing
 * them to ChangeRoomTopicDialogBinding, and recording pending work in one dirty flag. The
 * constructor maps the tree, clears the root layout's tag, tags the root, then calls invalidateAll
 * to set the flag and request a rebind. Because no variables or observed fields drive any view,
 * executeBindings only clears that flag.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ChangeRoomTopicDialogBindingImpl extends ChangeRoomTopicDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives ids slots 1 to 4 in the mapBindings result; slot 0 is the root layout, so the array
     * size passed below is 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.change_topic_title, 1);
        sViewsWithIds.put(R.id.topic, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.confirm, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Initialised to -1 so the binding counts as pending before invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public ChangeRoomTopicDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChangeRoomTopicDialogBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot order differs from parameter order: cancel is slot 3, changeTopicTitle 1, confirm 4
        // and topic 2.
        super(component, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (EditText) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after all assignments so the rebind request sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With a single dirty bit, assignment rather than OR is enough.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id, keeps nothing, and always reports the variable as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observes no fields, matching the local field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this reset hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
