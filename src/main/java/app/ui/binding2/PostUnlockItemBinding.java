/*
 * Builds the binding for chat_self_story_item. The public constructor has mapBindings put the root
 * and 22 views with ids into a 23-slot array, and the private constructor casts the slots into
 * PostUnlockItemBaseBinding's parameter order. The slot numbers differ from PostItemBinding's for
 * the same ids; for instance, reply_container is 19 here and 4 there, so the two tables cannot be
 * shared. Rebind state is one dirty flag under the instance lock.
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

public class PostUnlockItemBinding extends PostUnlockItemBaseBinding {
    /**
     * Maps ids to slots 1 to 22; the private constructor's indexes must use these same numbers.
     */
    public static final SparseIntArray VIEW_INDEXES;
    public long dirtyFlags = -1;

    public PostUnlockItemBinding(DataBindingComponent bindingComponent, View view) {
        // 23 is the root at 0 plus ids at 1 to 22.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, null, VIEW_INDEXES));
    }

    // bindings holds the views found by mapBindings; index 0 is the root view
    private PostUnlockItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Reads follow the base order. guidelineHorizontal is bindings[11] and guidelineVertical
        // is bindings[10], the reverse of their parameter order; text is 22 and textReply is 21.
        super(bindingComponent, view, 0,
                (ConstraintLayout) bindings[0],
                (TextView) bindings[1],
                (ConstraintLayout) bindings[9],
                (ImageView) bindings[12],
                (Guideline) bindings[11],
                (Guideline) bindings[10],
                (ImageView) bindings[5],
                (ConstraintLayout) bindings[4],
                (LinearLayout) bindings[2],
                (ImageView) bindings[14],
                (ImageView) bindings[7],
                (ConstraintLayout) bindings[6],
                (TextView) bindings[8],
                (LinearLayout) bindings[19],
                (TextView) bindings[20],
                (ConstraintLayout) bindings[16],
                (ImageView) bindings[17],
                (TextView) bindings[18],
                (TextView) bindings[22],
                (LinearLayout) bindings[3],
                (TextView) bindings[21],
                (ConstraintLayout) bindings[13],
                (TextView) bindings[15]);

        // Throws NullPointerException if mapBindings left slot 0 empty.
        this.rootLayout.setTag(null);
        // Stores this binding on the view under R.id.dataBinding so it can be found from the view
        // later.
        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.date_tag, 1);
        VIEW_INDEXES.put(R.id.linearLayout, 2);
        VIEW_INDEXES.put(R.id.text_container, 3);
        VIEW_INDEXES.put(R.id.image_constraint, 4);
        VIEW_INDEXES.put(R.id.image, 5);
        VIEW_INDEXES.put(R.id.post_header, 6);
        VIEW_INDEXES.put(R.id.post_avatar, 7);
        VIEW_INDEXES.put(R.id.post_username, 8);
        VIEW_INDEXES.put(R.id.exclusive, 9);
        VIEW_INDEXES.put(R.id.guideline_vertical, 10);
        VIEW_INDEXES.put(R.id.guideline_horizontal, 11);
        VIEW_INDEXES.put(R.id.flag, 12);
        VIEW_INDEXES.put(R.id.unlock_button, 13);
        VIEW_INDEXES.put(R.id.love_icon_unlock, 14);
        VIEW_INDEXES.put(R.id.unlock_text, 15);
        VIEW_INDEXES.put(R.id.subscribe_button, 16);
        VIEW_INDEXES.put(R.id.subscribe_unlock, 17);
        VIEW_INDEXES.put(R.id.subscribe_unlock_text, 18);
        VIEW_INDEXES.put(R.id.reply_container, 19);
        VIEW_INDEXES.put(R.id.reply_name, 20);
        VIEW_INDEXES.put(R.id.text_reply, 21);
        VIEW_INDEXES.put(R.id.text, 22);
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

    /**
     * Sets the flag under the lock, then schedules the rebind outside it.
     */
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


    /**
     * Returns false for every change; with fieldCount 0, no local field is registered to report
     * one.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
