/*
 * Builds the sound clip row's binding from the array ViewDataBinding.mapBindings fills, sending
 * slots 1 to 7 to SoundclipItemViewBinding and keeping slot 0, the root ConstraintLayout, in
 * soundClipRoot. The constructor ends by tagging the root view with this object and calling
 * invalidateAll(), which sets the lock-guarded dirty-flag long and requests a rebind;
 * executeBindings() resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.databinding.SoundclipItemViewBinding;

public class SoundClipBinding2 extends SoundclipItemViewBinding {

    /**
     * One slot per id, 1 to 7, so the array length 8 passed below is the highest slot plus one; an
     * added id needs slot 8 and a length of 9.
     */
    public static final SparseIntArray soundClipViewIds = new SparseIntArray();

    static {
        soundClipViewIds.put(R.id.soundclip_card_view, 1);
        soundClipViewIds.put(R.id.soundclip_cover, 2);
        soundClipViewIds.put(R.id.soundclip_progress, 3);
        soundClipViewIds.put(R.id.soundclip_play, 4);
        soundClipViewIds.put(R.id.soundclip_title, 5);
        soundClipViewIds.put(R.id.soundclip_artist, 6);
        soundClipViewIds.put(R.id.soundclip_add, 7);
    }

    /**
     * Holds -1 until invalidateAll() in the constructor sets it to 1.
     */
    public long soundClipDirtyFlags = -1L;
    /**
     * Only this class holds the slot-0 root, because no superclass argument receives bindings[0].
     */
    public final androidx.constraintlayout.widget.ConstraintLayout soundClipRoot;

    public SoundClipBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                null, soundClipViewIds));
    }

    private SoundClipBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow SoundclipItemViewBinding's parameter order, so soundclip_add in slot 7 is
        // passed first.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        this.soundClipRoot =
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.soundClipRoot.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Runs last so that soundClipRoot and the root tag are in place before the rebind is
        // requested.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.soundClipDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True right after construction, since invalidateAll() leaves 1.
            return this.soundClipDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.soundClipDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int index, Object object) {
        // Returns true whatever the index, so setting any variable reports success though nothing
        // is kept.
        return true;
    }

}
