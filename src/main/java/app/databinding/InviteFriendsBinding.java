/*
 * Binds an invite-friends screen by passing twelve mapped views to the superclass and keeping the
 * root FrameLayout from slot 0 in this class. No LiveData or observable is registered. The flags
 * go from the initial -1 to 0x2 in invalidateAll() and then to zero in executeBindings(), and no
 * view values are set along the way. setVariable() accepts only id 19 and returns false for any
 * other id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.invitepeople.InviteFriendsViewModel;

@SuppressWarnings("unchecked")
public class InviteFriendsBinding extends DiscoverSearchBinding2 {

    /**
     * Slots 1 to 12 come from these ids and slot 0 is the root, hence 13 slots in mapBindings().
     */
    public static final SparseIntArray viewIndices = new SparseIntArray();

    public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;

    static {
        viewIndices.put(R.id.container, 1);
        viewIndices.put(R.id.backBtn, 2);
        viewIndices.put(R.id.title, 3);
        viewIndices.put(R.id.create_room, 4);
        viewIndices.put(R.id.separator, 5);
        viewIndices.put(R.id.search, 6);
        viewIndices.put(R.id.refresh_feed_list, 7);
        viewIndices.put(R.id.recycler, 8);
        viewIndices.put(R.id.clEmptySearchContainer, 9);
        viewIndices.put(R.id.ivEmptySearchIcon, 10);
        viewIndices.put(R.id.tvEmptySearchTitle, 11);
        viewIndices.put(R.id.tvEmptySearchDescription, 12);
    }

    public InviteFriendsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings() fills the 13-slot array from the root's view tree. The private constructor
        // then casts each slot, so a layout change that gives a view another class fails there
        // with a ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIndices));
    }

    // Receives the views mapped from the layout
    private InviteFriendsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[2],
                (ConstraintLayout) bindings[9],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[4],
                (AppCompatImageView) bindings[10],
                (RecyclerView) bindings[8],
                (SwipeRefreshLayout) bindings[7],
                (EditText) bindings[6],
                (FrameLayout) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[12],
                (TextView) bindings[11]
        );
        rootLayout = (FrameLayout) bindings[0];
        // Clears the plain tag left on the root from layout mapping; the binding itself is stored
        // under the separate R.id.dataBinding key.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the initial bit, and hasPendingBindings() stays true until executeBindings() clears the flags.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Always false, since 0 local fields were passed to the superclass and so no field id is
        // registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for other ids tells the caller that the variable does not belong to this
        // layout.
        if (19 == variableId) {
            InviteFriendsViewModel viewModel = (InviteFriendsViewModel) variable;
        } else {
            return false;
        }
        return true;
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
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flags, so hasPendingBindings() turns false after the first pass.
            this.dirtyFlags = 0x0L;
        }
    }
}
