/*
 * Binds a user-selection screen's header, search field, recipient lists, warning and
 * message-composer views to fields, with no variables or observed data. mapBindings fills a
 * 22-slot array: slot 0 is the root ConstraintLayout and slots 1 to 21 come from viewIds. The
 * private constructor casts each slot to its view type and passes them to ListScreenBinding in
 * that constructor's parameter order, which differs from slot order. The only state is one dirty
 * bit, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class SelectUsersBinding extends ListScreenBinding {
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;
    static {
        // Each slot number is a position in the bindings array. Each must be unique and below the
        // 22 passed to mapBindings, with 0 kept for the root.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvTitle, 1);
        viewIds.put(R.id.vDivisor, 2);
        viewIds.put(R.id.search_constraint, 3);
        viewIds.put(R.id.search, 4);
        viewIds.put(R.id.to, 5);
        viewIds.put(R.id.selected_items_constraint, 6);
        viewIds.put(R.id.recycler_users, 7);
        viewIds.put(R.id.tvRecomended, 8);
        viewIds.put(R.id.empty_state_message, 9);
        viewIds.put(R.id.warning, 10);
        viewIds.put(R.id.warning_message, 11);
        viewIds.put(R.id.recycler, 12);
        viewIds.put(R.id.recyclerShimmer, 13);
        viewIds.put(R.id.clButtonContainer, 14);
        viewIds.put(R.id.clMessageContainer, 15);
        viewIds.put(R.id.tvDefaultMessage, 16);
        viewIds.put(R.id.ivCloseButton, 17);
        viewIds.put(R.id.gDefaultMessage, 18);
        viewIds.put(R.id.tvNewMessage, 19);
        viewIds.put(R.id.vSecondSeparator, 20);
        viewIds.put(R.id.btSendMessage, 21);

    }

    public SelectUsersBinding(DataBindingComponent bindingComponent, View root) {
        // The 22 must cover the highest slot in viewIds, 21, plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewIds));
    }

    private SelectUsersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observed fields, so no LiveData or observable is registered for this
        // layout.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.Group) bindings[18]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.EditText) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[16]
                , (android.widget.EditText) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[20]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[11]
                );
        // headerLayout's tag is cleared once mapping has captured the view.
        this.headerLayout.setTag(null);
        // Tags the root with this binding so the binding can be found from the view.
        setRootTag(root);
        // Sets the one dirty bit, so hasPendingBindings returns true until the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules a later executeBindings pass instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use to write the flag.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        // Clearing the bit is the whole pass, because no view here takes a bound value.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
