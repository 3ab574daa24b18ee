/*
 * Binds a story thumbnail item and hands all its views to GridItemBinding: a username, a user
 * thumb, plain and highlighted borders, a live sticker, a separator, an exclusive flag, and an
 * add-story border and button. It binds no data. Construction maps the ten views, and a dirty flag
 * records whether a rebind has been requested but not yet run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import androidx.databinding.DataBindingComponent;

public class StoryItemBinding extends GridItemBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.story_username, 1);
        sViewsWithIds.put(R.id.story_user_thumb, 2);
        sViewsWithIds.put(R.id.border_story_blank, 3);
        sViewsWithIds.put(R.id.border_story, 4);
        sViewsWithIds.put(R.id.live_sticker_story, 5);
        sViewsWithIds.put(R.id.separator_line, 6);
        sViewsWithIds.put(R.id.story_exclusive_flag, 7);
        sViewsWithIds.put(R.id.add_story_border, 8);
        sViewsWithIds.put(R.id.add_story_button, 9);
    }

    public StoryItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // There are ten slots: the tagged root fills slot 0 and the nine ids of sViewsWithIds fill
        // slots 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private StoryItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the superclass parameter order, starting with the add-story border in
        // slot 8, with the root in slot 0 passed fifth.
        super(bindingComponent, root, 0, (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[4],
                (ImageView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[5], (ImageView) bindings[6],
                (ImageView) bindings[7], (ImageView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        // panel, a superclass field, loses its layout tag once mapping is done.
        this.panel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is written under the lock because hasPendingBindings and executeBindings
            // read and clear it under the same lock.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
