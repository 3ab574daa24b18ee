/*
 * Binds a layout holding a toolbar, two RecyclerViews and a ProgressBar to the typed fields of
 * FragmentListBaseBinding, and tracks whether a rebind is pending. mapBindings fills an 18-slot
 * array, with the root at slot 0 and the 17 listed ids in slots 1 to 17. The private constructor
 * passes slots 1 to 17 to the superclass in that class's parameter order and keeps slot 0 itself.
 * The instance lock guards mDirtyFlags, which invalidateAll sets, hasPendingBindings tests and
 * executeBindings clears.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ChatMembersBindingImpl extends FragmentListBaseBinding {

    /**
     * Slot numbers must be unique and stay within 1 to 17; adding an id means raising the 18
     * passed to mapBindings and adding a cast.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.selrevel_toolbar3, 1);
        sViewsWithIds.put(R.id.separator_toolbar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.add_people, 4);
        sViewsWithIds.put(R.id.linear_content, 5);
        sViewsWithIds.put(R.id.members, 6);
        sViewsWithIds.put(R.id.recycler_members, 7);
        sViewsWithIds.put(R.id.pending, 8);
        sViewsWithIds.put(R.id.recycler_pending, 9);
        sViewsWithIds.put(R.id.separator, 10);
        sViewsWithIds.put(R.id.leave_chat, 11);
        sViewsWithIds.put(R.id.preview_options, 12);
        sViewsWithIds.put(R.id.reply_line_header, 13);
        sViewsWithIds.put(R.id.delete, 14);
        sViewsWithIds.put(R.id.reply_line_2, 15);
        sViewsWithIds.put(R.id.accept, 16);
        sViewsWithIds.put(R.id.progressBar, 17);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChatMembersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private ChatMembersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 16 and the Toolbar is slot 1: order follows the
        // FragmentListBaseBinding constructor, so moving a line hands the wrong view to a field or
        // fails a cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[10]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The superclass call carries no root view, so slot 0 is kept in mboundView0 and its tag
        // is cleared after mapping.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves the binding pending: hasPendingBindings returns true until a scheduled pass runs
        // executeBindings.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // No expressions are bound, so a pass only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
