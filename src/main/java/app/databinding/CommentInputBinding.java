/*
 * Binds a comment input layout. mapBindings fills four slots: the root and a nested
 * ConstraintLayout, an EditText and an ImageView. The parent constructor receives them in its own
 * order (slots 0, 2, 1, 3). No variables or fields are observed, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear a single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class CommentInputBinding extends InputFieldBinding {
   
    public static final SparseIntArray viewsWithIds;
    
    static {
        // Slots 1 to 3 are looked up by id and slot 0 is the root, which gives the array size of 4
        // passed to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.comment_text, 1);
        viewsWithIds.put(R.id.clChatInputLabel, 2);
        viewsWithIds.put(R.id.dots, 3);
    }

    public long dirtyFlags = -1L;
    
    public CommentInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private CommentInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[2], (EditText) bindings[1], (ImageView) bindings[3]);
        // rootLayout is held by the parent and comes from slot 0. Its tag is reset once mapping
        // has read it, and setRootTag then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit this binding uses; requestRebind schedules executeBindings
            // to clear it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares zero observed-field slots, so no change notification can mark
        // this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
