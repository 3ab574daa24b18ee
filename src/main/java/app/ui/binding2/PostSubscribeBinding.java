/*
 * Binds a post layout with subscribe and unlock controls without any data. The constructor finds
 * 21 views by id, casts them and passes them with the root to FeedPostBinding, then tags the root
 * with this binding. The view set matches PostItemBinding3's except that a single guideline_center
 * stands where that layout has two guidelines, so the base constructor takes one fewer view. After
 * construction a rebind only clears the dirty mask.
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

public class PostSubscribeBinding extends FeedPostBinding {

    /**
     * Starts with every bit set and is reduced to 0x1 by the constructor's invalidateAll, then to
     * 0 by executeBindings.
     */
    public long dirtyFlags = -1L;

    /**
     * Slot 0 is the root and slots 1 to 21 follow this table; mapBindings is therefore given 22.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_tag, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.text_container, 3);
        sViewsWithIds.put(R.id.reply_container, 4);
        sViewsWithIds.put(R.id.reply_name, 5);
        sViewsWithIds.put(R.id.text_reply, 6);
        sViewsWithIds.put(R.id.post_header, 7);
        sViewsWithIds.put(R.id.post_avatar, 8);
        sViewsWithIds.put(R.id.post_username, 9);
        sViewsWithIds.put(R.id.image_constraint, 10);
        sViewsWithIds.put(R.id.image, 11);
        sViewsWithIds.put(R.id.exclusive, 12);
        sViewsWithIds.put(R.id.guideline_center, 13);
        sViewsWithIds.put(R.id.flag, 14);
        sViewsWithIds.put(R.id.unlock_button, 15);
        sViewsWithIds.put(R.id.love_icon_unlock, 16);
        sViewsWithIds.put(R.id.unlock_text, 17);
        sViewsWithIds.put(R.id.subscribe_button, 18);
        sViewsWithIds.put(R.id.subscribe_unlock, 19);
        sViewsWithIds.put(R.id.subscribe_unlock_text, 20);
        sViewsWithIds.put(R.id.text, 21);
    }


    public PostSubscribeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    // Maps the layout's views once and hands them to the base binding
    private PostSubscribeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FeedPostBinding's order, not slot order. Slot 12 (exclusive) goes
        // fourth, slot 14 (flag) fifth and slot 13 (guideline_center) sixth, and slot 15
        // (unlock_button) is second to last. Each cast must match the layout's view class.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[1], (ConstraintLayout) bindings[12], (ImageView) bindings[14], (Guideline) bindings[13], (ImageView) bindings[11], (ConstraintLayout) bindings[10], (ImageView) bindings[16], (ImageView) bindings[8], (ConstraintLayout) bindings[7], (TextView) bindings[9], (LinearLayout) bindings[4], (TextView) bindings[5], (ConstraintLayout) bindings[18], (ImageView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (LinearLayout) bindings[3], (TextView) bindings[6], (ConstraintLayout) bindings[15], (TextView) bindings[17]);
        // root is inherited, not declared here, so the base constructor must have set it or
        // this call throws.
        this.root.setTag(null);
        
        // Registers this binding on the root so the library can look it up from the view.
        root.setTag(R.id.dataBinding, this);
        // Marks the single dirty bit and requests the first, empty, pass.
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
        // Nothing is observed, so every change report is declined.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable is reported as set and discarded.
        return true;
    }
}
