/*
 * Binds the conversation row layout to the parent constructor's view parameters, without
 * variables. Its eight child views include a user avatar area and a two-image conversation avatar
 * area. Views are located once through mapBindings, and the binding is attached to the root view
 * under R.id.dataBinding. The dirty-bit cycle runs from invalidateAll() through requestRebind() to
 * executeBindings(), which writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ConversationItemBindingImpl extends MenuBinding {

    public static final SparseIntArray VIEW_INDICES;

    static {
        VIEW_INDICES = new SparseIntArray();
        VIEW_INDICES.put(R.id.ll_avatar_container, 1);
        VIEW_INDICES.put(R.id.ll_user_avatar, 2);
        VIEW_INDICES.put(R.id.ivIcon, 3);
        VIEW_INDICES.put(R.id.ll_conversation_avatar, 4);
        VIEW_INDICES.put(R.id.iv_conversation_avatar_1, 5);
        VIEW_INDICES.put(R.id.iv_conversation_avatar_2, 6);
        VIEW_INDICES.put(R.id.ivChecked, 7);
        VIEW_INDICES.put(R.id.tvTitle, 8);
    }

    public ConversationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the eight mapped ids plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_INDICES));
    }

    private ConversationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in its own parameter order, not slot order: the root first,
        // then slot 7, then slots 5 and 6, and so on. Reordering these casts would put views into
        // the wrong parameters or throw ClassCastException.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[3]
                , (LinearLayoutCompat) bindings[1]
                , (ConstraintLayout) bindings[4]
                , (LinearLayoutCompat) bindings[2]
                , (AppCompatTextView) bindings[8]
        );
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field is all ones when first initialised, but the constructor's invalidateAll()
            // call lowers it to 0x1. A freshly built binding therefore still reports pending work
            // until executeBindings() runs.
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
