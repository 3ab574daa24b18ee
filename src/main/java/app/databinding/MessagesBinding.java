/*
 * Concrete binding for a messages list screen with a title, an add-people button, a search field,
 * a main RecyclerView and a shimmer RecyclerView. It also covers a message container with a
 * default message, a close button, a group, a new-message field and a send button. The public
 * constructor has mapBindings fill a 15-slot array, with the root at 0 and fourteen id-mapped
 * views at 1 to 14. The private constructor casts each slot into ListScreenBinding2's parameters.
 * Nothing is observed or bound, so dirty tracking is a single bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public class MessagesBinding extends ListScreenBinding2 {
    /**
     * Slot numbers are what the private constructor reads; for example, R.id.btSendMessage at 14
     * is cast to AppCompatButton and passed first.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivAddPeople, 2);
        sViewsWithIds.put(R.id.vDivisor, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.recyclerShimmer, 6);
        sViewsWithIds.put(R.id.clButtonContainer, 7);
        sViewsWithIds.put(R.id.clMessageContainer, 8);
        sViewsWithIds.put(R.id.tvDefaultMessage, 9);
        sViewsWithIds.put(R.id.ivCloseButton, 10);
        sViewsWithIds.put(R.id.gDefaultMessage, 11);
        sViewsWithIds.put(R.id.tvNewMessage, 12);
        sViewsWithIds.put(R.id.vSecondSeparator, 13);
        sViewsWithIds.put(R.id.btSendMessage, 14);
    }

    public MessagesBinding(DataBindingComponent bindingComponent, View root) {
        // 15 covers the root slot plus fourteen ids; null means no included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private MessagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: bindings[14] goes first and
        // bindings[0], the root, goes fourth. Slots 4 and 12 are both cast to EditText, so their
        // order matters. A slot holding a view of another type makes its cast throw
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[14]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (Group) bindings[11]
            , (AppCompatImageButton) bindings[2]
            , (AppCompatImageButton) bindings[10]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[6]
            , (EditText) bindings[4]
            , (TextView) bindings[9]
            , (EditText) bindings[12]
            , (AppCompatTextView) bindings[1]
            , (View) bindings[3]
            , (View) bindings[13]
            );
        // Clears the root's tag after mapping, then tags the root with this binding under
        // R.id.dataBinding, before invalidateAll runs.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with the single 0x1 bit, under the same
                // lock that hasPendingBindings and executeBindings use.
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
        boolean variableSet = true;
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no change ever reaches a tracked field.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step; hasPendingBindings then returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll reduces the value to 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
