/*
 * Binds a fourteen-view add-friends layout with no bound expressions. The static table tells
 * mapBindings which array slot each child view fills, and the constructor casts those slots and
 * passes them to the superclass. It then tags the root with this binding and calls invalidateAll,
 * so exactly one rebind is pending. When executeBindings runs it only clears that state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public class AddFriendsBinding2 extends SearchListBinding4  {

    /**
     * Maps each child view id to its slot in the array from mapBindings. Slot 0 is kept for the
     * root layout, so the table uses slots 1 to 13.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.guideline_hor_5, 1);
        viewIds.put(R.id.guideline_hor_25, 2);
        viewIds.put(R.id.guideline_hor_75, 3);
        viewIds.put(R.id.guideline_hor_90, 4);
        viewIds.put(R.id.guideline_ver_15, 5);
        viewIds.put(R.id.guideline_ver_50, 6);
        viewIds.put(R.id.guideline_ver_85, 7);
        viewIds.put(R.id.add_friends_title, 8);
        viewIds.put(R.id.add_friends_skip, 9);
        viewIds.put(R.id.add_friends_message, 10);
        viewIds.put(R.id.continue_button, 11);
        viewIds.put(R.id.search, 12);
        viewIds.put(R.id.recycler, 13);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 1. Afterwards,
     * any non-zero value only means a rebind is still pending.
     */
    public long dirtyFlags = -1L;

    public AddFriendsBinding2(DataBindingComponent component, View root) {
        // The length 14 must be one more than the highest slot in viewIds, or the casts below
        // would read past the end of the array.
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, null, viewIds));
    }

    private AddFriendsBinding2(DataBindingComponent component, View root, Object[] views) {
        // The superclass takes the views in its own order rather than slot order; for example, the
        // first argument is views[10], the add_friends_message view.
        super(component, root, 0
                , (TextView) views[10]
                , (TextView) views[9]
                , (TextView) views[8]
                , (ConstraintLayout) views[0]
                , (Button) views[11]
                , (Guideline) views[2]
                , (Guideline) views[1]
                , (Guideline) views[3]
                , (Guideline) views[4]
                , (Guideline) views[5]
                , (Guideline) views[6]
                , (Guideline) views[7]
                , (RecyclerView) views[13]
                , (EditText) views[12]
                );

        // rootLayout was set by the superclass from views[0]. Its plain tag is cleared once
        // mapping has used it, while the keyed tag set next is separate.
        rootLayout.setTag(null);

        // Stores this binding under the dataBinding key, so it can be fetched again from the root
        // view.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int anInt, Object object, int anInt1) {
        // No observable fields are tracked, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int aInt, Object o) {
        // Returns true for every id and ignores the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
