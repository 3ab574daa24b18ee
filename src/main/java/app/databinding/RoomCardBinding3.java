/*
 * Concrete binding for a post card layout. mapBindings fills an 11-slot array from viewIds, and
 * the private constructor hands the cast views to RoomPostItemBinding, tags the root with this
 * binding and calls invalidateAll. No variable or observed field drives a view, so the one dirty
 * bit is only set and cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.ui.unlockcontent.UnlockContent;

public class RoomCardBinding3 extends RoomPostItemBinding {

    /**
     * For example, R.id.unlock maps to 10, so bindings[10] is cast to UnlockContent and passed
     * ninth. A slot number pointing at a view of another type makes that cast throw
     * ClassCastException when the binding is built.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.avatar, 1);
        viewIds.put(R.id.username, 2);
        viewIds.put(R.id.textViewOptions, 3);
        viewIds.put(R.id.media_container, 4);
        viewIds.put(R.id.badge, 5);
        viewIds.put(R.id.room_name, 6);
        viewIds.put(R.id.caption, 7);
        viewIds.put(R.id.users, 8);
        viewIds.put(R.id.join, 9);
        viewIds.put(R.id.unlock, 10);
    }

    public long mDirtyFlags = -1L;

    public RoomCardBinding3(DataBindingComponent bindingComponent, View root) {
        // The size 11 is the ten mapped ids plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    // Views are mapped once and handed to the superclass constructor
    private RoomCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[9]
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (UnlockContent) bindings[10]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[8]
                );
        // Clears the tag on the superclass's postContainer after mapping.
        this.postContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This is the last step, so the scheduled pass starts only after every field and tag is in
        // place.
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
            // Clears every flag and writes no view.
            mDirtyFlags = 0;
        }
    }
}
