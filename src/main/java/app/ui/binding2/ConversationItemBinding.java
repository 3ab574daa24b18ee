/*
 * Binds an item layout for GroupDetailItemBinding. mapBindings collects the root and eight views
 * with ids into a 9-slot array, and the private constructor casts each slot into the superclass's
 * parameter order. The rebind state is a single dirty flag under the instance lock, set by
 * invalidateAll and cleared by executeBindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ConversationItemBinding extends GroupDetailItemBinding {

    public static final SparseIntArray VIEW_INDEXES;
    public long dirtyFlags = -1;

    public ConversationItemBinding(DataBindingComponent bindingComponent, View view) {
        // 9 slots: the root at 0 plus ids 1 to 8 from VIEW_INDEXES.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, VIEW_INDEXES));
    }

    // bindings holds the views found by mapBindings; index 0 is the root view
    private ConversationItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The order is set by GroupDetailItemBinding's constructor: the root, bindings[0], goes
        // fifth, and main_layout, slot 1, goes eighth.
        super(bindingComponent, view, 0,
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[8],
                (ImageView) bindings[7],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[4]);

        // rootLayout comes from GroupDetailItemBinding; if it is null, this line throws
        // NullPointerException.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.main_layout, 1);
        VIEW_INDEXES.put(R.id.conversation_badge, 2);
        VIEW_INDEXES.put(R.id.conversation_image, 3);
        VIEW_INDEXES.put(R.id.preview_area, 4);
        VIEW_INDEXES.put(R.id.conversation_preview, 5);
        VIEW_INDEXES.put(R.id.conversation_title, 6);
        VIEW_INDEXES.put(R.id.follow_unfollow_button, 7);
        VIEW_INDEXES.put(R.id.follow_unfollow, 8);
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L)
                return true;
        }

        return false;
    }

    /**
     * requestRebind is called after the lock is released, so the rebind is not scheduled while the
     * flag's lock is held.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    /**
     * Accepts any variable id and keeps nothing.
     */
    @Override
    public boolean setVariable(int type, Object object) {
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
