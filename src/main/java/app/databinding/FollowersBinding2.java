/*
 * Binds the followers screen's toolbar, title text and list into the base class's fields, and
 * takes a view model under variable id 17 that the setter does not keep. Construction maps four
 * slots, clears the root's tag, registers the binding on the root and marks a rebind pending with
 * bit 0x2. executeBindings() then just clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.refactor.followers.FollowersViewModel;

public class FollowersBinding2 extends FollowersBinding {

    /**
     * The three ids fill slots 1 to 3, and slot 0 is the root ConstraintLayout, so mapBindings
     * below needs four slots.
     */
    public static final SparseIntArray followersViewIds;
    static {
        followersViewIds = new SparseIntArray();
        followersViewIds.put(R.id.selrevel_toolbar, 1);
        followersViewIds.put(R.id.Title, 2);
        followersViewIds.put(R.id.recycler, 3);
    }
    public long dirtyFlags = -1L;

    public FollowersBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, followersViewIds));
    }
    private FollowersBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed second; the base class stores it as emptyLayout, which is
        // the field cleared on the next line.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (Toolbar) bindings[1]
            , (RecyclerView) bindings[3]
            );
        this.emptyLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings() true until the next executeBindings();
            // 0x2 is the only bit this class ever sets.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 17 is claimed; any other id returns false, so the caller learns this binding did
        // not take the value. A value of another type makes the cast throw ClassCastException.
        if (17 == variableId) {
            setFollowersViewModel((FollowersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFollowersViewModel(FollowersViewModel ViewModel) {}

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
