/*
 * Concrete binding beneath MessageItemBaseBinding. It maps the row's views by id into an 11-slot
 * array and hands them to the base constructor. Because the binding has no variables and observes
 * no fields, its rebind cycle sets and clears a single flag bit.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class MessageItemBinding extends MessageItemBaseBinding {
    /**
     * The ten ids fill indices 1 to 10. Index 0 is the root view, which mapBindings places itself.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        VIEW_IDS.put(R.id.date_tag, 1);
        VIEW_IDS.put(R.id.linearLayout, 2);
        VIEW_IDS.put(R.id.text_container, 3);
        VIEW_IDS.put(R.id.reply_container, 4);
        VIEW_IDS.put(R.id.reply_name, 5);
        VIEW_IDS.put(R.id.audio_reply, 6);
        VIEW_IDS.put(R.id.text_audio_reply, 7);
        VIEW_IDS.put(R.id.mic_icon, 8);
        VIEW_IDS.put(R.id.text_reply, 9);
        VIEW_IDS.put(R.id.text, 10);
    }

    public MessageItemBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root at index 0 plus the ten ids in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    private MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not the index order. For example,
        // bindings[6] (R.id.audio_reply) becomes audioReplyArea, and bindings[10] (R.id.text)
        // becomes textView.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[0], (TextView) bindings[1], (LinearLayout) bindings[2], (ImageView) bindings[8], (LinearLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[7], (LinearLayout) bindings[3], (TextView) bindings[9]);
        // Every bit is set until invalidateAll, two lines below, replaces the value with 1.
        this.dirtyFlags = -1L;
        // rootContainer is bindings[0], the root view. Its tag is cleared and the root then stores
        // this binding under R.id.dataBinding.
        this.rootContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit. executeBindings() has no views to update, so it just clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
