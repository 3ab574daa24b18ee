/*
 * Binds a square media tile and passes all fourteen views to MediaItemBinding: a main image, an
 * audio logo and tag, three user images and seven guidelines. It also tags the root view with the
 * string "squared". There is nothing to bind, so a single dirty flag, set by invalidateAll and
 * cleared by executeBindings, is its only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import androidx.databinding.DataBindingComponent;

public class SquaredImageBinding extends MediaItemBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.selrevel_audio_logo, 2);
        sViewsWithIds.put(R.id.selrevel_audio_tag, 3);
        sViewsWithIds.put(R.id.user_image_back, 4);
        sViewsWithIds.put(R.id.user_image_front, 5);
        sViewsWithIds.put(R.id.user_image_center, 6);
        sViewsWithIds.put(R.id.guideline30, 7);
        sViewsWithIds.put(R.id.guideline31, 8);
        sViewsWithIds.put(R.id.guideline32, 9);
        sViewsWithIds.put(R.id.guideline33, 10);
        sViewsWithIds.put(R.id.guideline34, 11);
        sViewsWithIds.put(R.id.guideline35, 12);
        sViewsWithIds.put(R.id.guideline36, 13);
    }

    public SquaredImageBinding(final DataBindingComponent bindingComponent, final View root) {
        // There are fourteen slots: slot 0 is the tagged root and slots 1 to 13 are the ids in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private SquaredImageBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 0 goes first, but slot 1, the main image, comes eleventh and slot 6 precedes slot
        // 5, following the superclass parameter order.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (ImageView) bindings[3],
                (Guideline) bindings[7], (Guideline) bindings[8], (Guideline) bindings[9], (Guideline) bindings[10],
                (Guideline) bindings[11], (Guideline) bindings[12], (Guideline) bindings[13], (ImageView) bindings[1],
                (ImageView) bindings[4], (ImageView) bindings[6], (ImageView) bindings[5]);
        this.mDirtyFlags = -1L;
        // The plain tag becomes "squared" instead of being cleared. The keyed tag set next is
        // stored separately and leaves it in place.
        this.root.setTag("squared");
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Clearing the flag is all this pass does, since no view property is bound here.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
