/*
 * Binds chat_other_story_item without any data. The constructor locates the root and 22 views by
 * id, passes them to PostItemBaseBinding2 and tags the root with this binding. Rebinding only
 * clears the dirty mask, and setVariable and onFieldChange ignore their input, so the views change
 * only through direct access to the base fields.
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

public class PostItemBinding3 extends PostItemBaseBinding2 {

    /**
     * All bits set until the constructor's invalidateAll narrows the mask to 0x1; executeBindings
     * then clears it to 0.
     */
    public long dirtyFlags = -1L;

    /**
     * Slot 0 is the root and slots 1 to 22 follow this table, which is why mapBindings is given
     * 23. A new view id needs the next free slot and a count one higher.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_tag, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.text_container, 3);
        sViewsWithIds.put(R.id.image_constraint, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.post_header, 6);
        sViewsWithIds.put(R.id.post_avatar, 7);
        sViewsWithIds.put(R.id.post_username, 8);
        sViewsWithIds.put(R.id.exclusive, 9);
        sViewsWithIds.put(R.id.guideline_vertical, 10);
        sViewsWithIds.put(R.id.guideline_horizontal, 11);
        sViewsWithIds.put(R.id.flag, 12);
        sViewsWithIds.put(R.id.unlock_button, 13);
        sViewsWithIds.put(R.id.love_icon_unlock, 14);
        sViewsWithIds.put(R.id.unlock_text, 15);
        sViewsWithIds.put(R.id.subscribe_button, 16);
        sViewsWithIds.put(R.id.subscribe_unlock, 17);
        sViewsWithIds.put(R.id.subscribe_unlock_text, 18);
        sViewsWithIds.put(R.id.reply_container, 19);
        sViewsWithIds.put(R.id.reply_name, 20);
        sViewsWithIds.put(R.id.text_reply, 21);
        sViewsWithIds.put(R.id.text, 22);
    }


    public PostItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    // Maps the layout's views once and hands them to the base binding
    private PostItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, since nothing is observed. Arguments follow the base constructor:
        // slot 2 (avatar) goes first as avatar and slot 0 (the root) second as root_layout. A
        // layout change that alters a view's class makes the matching cast throw
        // ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[1], (ConstraintLayout) bindings[9], (ImageView) bindings[12], (Guideline) bindings[11], (Guideline) bindings[10], (ImageView) bindings[5], (ConstraintLayout) bindings[4], (ImageView) bindings[14], (ImageView) bindings[7], (ConstraintLayout) bindings[6], (TextView) bindings[8], (LinearLayout) bindings[19], (TextView) bindings[20], (ConstraintLayout) bindings[16], (ImageView) bindings[17], (TextView) bindings[18], (TextView) bindings[22], (LinearLayout) bindings[3], (TextView) bindings[21], (ConstraintLayout) bindings[13], (TextView) bindings[15]);
        // rootLayout is the base field that just received bindings[0], the root view. Its layout
        // tag is no longer needed once mapping is done.
        this.rootLayout.setTag(null);
        
        // Lets the library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id while storing nothing.
        return true;
    }
}
