/*
 * Binds the media detail layout without any data. The constructor maps the root and six views by
 * id, passes the six to VideoPlayerBaseBinding, keeps the root as rootLayout and tags it with this
 * binding. Playback and visibility are left to whoever holds the binding; rebinding only clears
 * the dirty mask.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

public class VideoPlayerBinding extends VideoPlayerBaseBinding {

    /**
     * Narrowed to 0x1 by the constructor's invalidateAll and cleared by executeBindings.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    /**
     * Slot 0 is the root and slots 1 to 6 follow this table, so mapBindings is given 7.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.media_image, 1);
        sViewsWithIds.put(R.id.player_view, 2);
        sViewsWithIds.put(R.id.player_control_view, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.video_group, 6);
    }


    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Maps the layout's views once and hands them to the base binding
    private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // close (slot 4) goes first and video_group (slot 6) last. The casts tie each slot to a
        // class, so the layout's views must keep those classes.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[1], (PlayerControlView) bindings[3], (PlayerView) bindings[2], (ProgressBar) bindings[5], (Group) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapping has consumed it.
        this.rootLayout.setTag(null);
        
        // Lets the library recover this binding from the root view.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Takes any variable and keeps none of them.
        return true;
    }
}
