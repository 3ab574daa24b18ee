/*
 * Builds the binding for chat_self_post_item. mapBindings fills a 22-slot array from the root and
 * the 21 ids in VIEW_INDEXES. The private constructor casts each slot into PostItemBaseBinding's
 * parameter order and then tags the view with this binding. Nothing is bound to data, so the
 * rebind cycle is one dirty flag under the instance lock, set by invalidateAll and cleared by
 * executeBindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class PostItemBinding extends PostItemBaseBinding {
    /**
     * Maps ids to slots. Each slot from 1 to 21 is used once, and the private constructor must
     * read the same numbers.
     */
    public static final SparseIntArray VIEW_INDEXES;
    public long dirtyFlags = -1;

    public PostItemBinding(DataBindingComponent bindingComponent, View view) {
        // 22 is slot 0 for the root plus slots 1 to 21.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, null, VIEW_INDEXES));
    }

    // bindings holds the views found by mapBindings; index 0 is the root view
    private PostItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Reads follow the base order. exclusiveLayout is third and comes from bindings[12],
        // R.id.exclusive; guidelineCenter is fifth and comes from slot 13. The last argument,
        // unlockText, is slot 17. A view whose type does not match its cast throws
        // ClassCastException.
        super(bindingComponent, view, 0,
                (ConstraintLayout) bindings[0],
                (TextView) bindings[1],
                (ConstraintLayout) bindings[12],
                (ImageView) bindings[14],
                (Guideline) bindings[13],
                (ImageView) bindings[11],
                (ConstraintLayout) bindings[10],
                (LinearLayout) bindings[2],
                (ImageView) bindings[16],
                (ImageView) bindings[8],
                (ConstraintLayout) bindings[7],
                (TextView) bindings[9],
                (LinearLayout) bindings[4],
                (TextView) bindings[5],
                (ConstraintLayout) bindings[18],
                (ImageView) bindings[19],
                (TextView) bindings[20],
                (TextView) bindings[21],
                (LinearLayout) bindings[3],
                (TextView) bindings[6],
                (ConstraintLayout) bindings[15],
                (TextView) bindings[17]);

        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);

        // Sets the flag to 1 and requests a rebind, so the new binding reports pending work until
        // executeBindings runs.
        invalidateAll();
    }

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.date_tag, 1);
        VIEW_INDEXES.put(R.id.linearLayout, 2);
        VIEW_INDEXES.put(R.id.text_container, 3);
        VIEW_INDEXES.put(R.id.reply_container, 4);
        VIEW_INDEXES.put(R.id.reply_name, 5);
        VIEW_INDEXES.put(R.id.text_reply, 6);
        VIEW_INDEXES.put(R.id.post_header, 7);
        VIEW_INDEXES.put(R.id.post_avatar, 8);
        VIEW_INDEXES.put(R.id.post_username, 9);
        VIEW_INDEXES.put(R.id.image_constraint, 10);
        VIEW_INDEXES.put(R.id.image, 11);
        VIEW_INDEXES.put(R.id.exclusive, 12);
        VIEW_INDEXES.put(R.id.guideline_center, 13);
        VIEW_INDEXES.put(R.id.flag, 14);
        VIEW_INDEXES.put(R.id.unlock_button, 15);
        VIEW_INDEXES.put(R.id.love_icon_unlock, 16);
        VIEW_INDEXES.put(R.id.unlock_text, 17);
        VIEW_INDEXES.put(R.id.subscribe_button, 18);
        VIEW_INDEXES.put(R.id.subscribe_unlock, 19);
        VIEW_INDEXES.put(R.id.subscribe_unlock_text, 20);
        VIEW_INDEXES.put(R.id.text, 21);
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Reads the flag under the same lock the writers take, so a half-written value of the long is
     * never seen.
     */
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

    @Override
    public boolean setVariable(int type, Object object) {
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
