/*
 * Binds chat_other_video_item without any data. The constructor locates the root and ten views by
 * id, passes them to VideoPostBaseBinding and tags the root with this binding. After that, a
 * rebind only clears the dirty mask, and variable and field-change callbacks ignore their input.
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
import com.google.android.material.imageview.ShapeableImageView;

public class VideoPostBinding extends VideoPostBaseBinding {

    /**
     * All bits set until invalidateAll in the constructor leaves 0x1; executeBindings resets it to
     * 0.
     */
    public long dirtyFlags = -1L;

    /**
     * Slot 0 is the root and slots 1 to 10 come from this table, which is why mapBindings is given
     * 11.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_tag, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.text_container, 3);
        sViewsWithIds.put(R.id.image_constraint, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.play_icon, 6);
        sViewsWithIds.put(R.id.reply_container, 7);
        sViewsWithIds.put(R.id.reply_name, 8);
        sViewsWithIds.put(R.id.text_reply, 9);
        sViewsWithIds.put(R.id.text, 10);
    }


    public VideoPostBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // Maps the layout's views once and hands them to the base binding
    private VideoPostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (image) is cast to ShapeableImageView and becomes the thumbnail, and slot 0, the
        // root, becomes root_layout. Slot 2 (avatar) goes first and slot 9 (text_reply) last.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[1], (ShapeableImageView) bindings[5], (ConstraintLayout) bindings[4], (ImageView) bindings[6], (LinearLayout) bindings[7], (TextView) bindings[8], (TextView) bindings[10], (LinearLayout) bindings[3], (TextView) bindings[9]);
        // rootLayout was set from bindings[0] by the base constructor, so it refers to the root
        // view here.
        this.rootLayout.setTag(null);
        
        // Registers this binding on the root view for later lookup by the library.
        root.setTag(R.id.dataBinding, this);
        // Starts the single-bit mask and schedules the empty first pass.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable is reported as accepted and then dropped.
        return true;
    }
}
