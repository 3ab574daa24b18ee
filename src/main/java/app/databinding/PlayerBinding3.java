/*
 * Binds a video preview layout with a PlayerView, a top Guideline and a separate
 * PlayerControlView. These are passed to the superclass from slots 1 to 3, and the
 * ConstraintLayout root from slot 0 is kept here. No expression is bound, so the dirty flag only
 * records whether the rebind requested by the constructor has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

public class PlayerBinding3 extends PlayerBinding2  {

    public static final SparseIntArray viewIds;
    public final ConstraintLayout rootLayout;

    static {
        // Guideline is slot 1, player view slot 2, control view slot 3.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.guideline_top, 1);
        viewIds.put(R.id.fb_plus_preview_video, 2);
        viewIds.put(R.id.player_control_view, 3);
    }

    public long dirtyFlags = -1L;

    public PlayerBinding3(DataBindingComponent component, View root) {
        // Length 4 is one more than the highest slot, 3.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIds));
    }

    private PlayerBinding3(DataBindingComponent component, View root, Object[] views) {
        // The superclass takes the player view (slot 2) first, then the guideline (slot 1), then
        // the controls (slot 3).
        super(component, root, 0
                , (PlayerView) views[2]
                , (Guideline) views[1]
                , (PlayerControlView) views[3]
                );

        // The root is cast from slot 0 and its plain tag is then cleared.
        rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int anInt, Object object, int anInt1) {
        return false;
    }

    @Override
    public boolean setVariable(int aInt, Object o) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending only until the constructor's requested rebind has cleared the flag.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Setting the bit before requestRebind means a later executeBindings sees a non-zero flag
        // to clear.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
