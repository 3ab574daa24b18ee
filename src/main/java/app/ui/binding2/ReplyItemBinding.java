/*
 * Builds the binding for chat_other_item_view. mapBindings fills an 11-slot array from the root
 * and ten ids. The private constructor casts the slots into ReplyItemBaseBinding's order and tags
 * the view with this binding. Rebind state is one dirty flag, set by invalidateAll and cleared by
 * executeBindings under the instance lock.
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

public class ReplyItemBinding extends ReplyItemBaseBinding {

    public static final SparseIntArray VIEW_INDEXES;
    public long dirtyFlags = -1;

    public ReplyItemBinding(DataBindingComponent bindingComponent, View view) {
        // 11 is the root at 0 plus ids 1 to 10.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, VIEW_INDEXES));
    }

    // bindings holds the views found by mapBindings; index 0 is the root view
    private ReplyItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The first argument is audioReplyLayout from bindings[6], R.id.audio_reply, and the root,
        // bindings[0], is third. text is 10 and textReply is 9.
        super(bindingComponent, view, 0,
                (ConstraintLayout) bindings[6],
                (ImageView) bindings[2],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[1],
                (ImageView) bindings[8],
                (LinearLayout) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[10],
                (TextView) bindings[7],
                (LinearLayout) bindings[3],
                (TextView) bindings[9]);

        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);

        // Marks the binding dirty and schedules a rebind; hasPendingBindings returns true until
        // executeBindings clears the flag.
        invalidateAll();
    }

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.date_tag, 1);
        VIEW_INDEXES.put(R.id.avatar, 2);
        VIEW_INDEXES.put(R.id.text_container, 3);
        VIEW_INDEXES.put(R.id.reply_container, 4);
        VIEW_INDEXES.put(R.id.reply_name, 5);
        VIEW_INDEXES.put(R.id.audio_reply, 6);
        VIEW_INDEXES.put(R.id.text_audio_reply, 7);
        VIEW_INDEXES.put(R.id.mic_icon, 8);
        VIEW_INDEXES.put(R.id.text_reply, 9);
        VIEW_INDEXES.put(R.id.text, 10);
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    /**
     * Accepts any id and stores nothing.
     */
    @Override
    public boolean setVariable(int type, Object object) {
        return true;
    }


    /**
     * No fields are observed, so no change triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
