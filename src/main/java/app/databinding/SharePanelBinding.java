/*
 * Binds a share panel with twenty slots: the root ConstraintLayout in slot 0 and nineteen views
 * with ids in slots 1–19, covering the search, loading, empty, ping and button areas. The private
 * constructor passes every slot, the root included, to SearchListBinding in that constructor's
 * parameter order. It then clears the root's plain tag and stores this binding on the root view.
 * dirtyFlags is the only state here, and hasPendingBindings() reports it as nonzero between an
 * invalidateAll() and the next executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public class SharePanelBinding extends SearchListBinding {

    /**
     * Slot numbers are positions in the bindings array; buttons_container at slot 12 is cast to a
     * Group and separator at slot 13 to a FrameLayout, so any change to those widget types in the
     * layout must be matched in the casts.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.cancel, 4);
        VIEWS_WITH_IDS.put(R.id.copy, 18);
        VIEWS_WITH_IDS.put(R.id.copy_text, 19);
        VIEWS_WITH_IDS.put(R.id.danger, 9);
        VIEWS_WITH_IDS.put(R.id.empty_message, 10);
        VIEWS_WITH_IDS.put(R.id.empty_state, 8);
        VIEWS_WITH_IDS.put(R.id.hand_raising_users_text, 2);
        VIEWS_WITH_IDS.put(R.id.loader_message, 7);
        VIEWS_WITH_IDS.put(R.id.loading_state, 5);
        VIEWS_WITH_IDS.put(R.id.ping_users, 11);
        VIEWS_WITH_IDS.put(R.id.buttons_container, 12);
        VIEWS_WITH_IDS.put(R.id.separator, 13);
        VIEWS_WITH_IDS.put(R.id.share, 14);
        VIEWS_WITH_IDS.put(R.id.share_text, 15);
        VIEWS_WITH_IDS.put(R.id.tweet, 16);
        VIEWS_WITH_IDS.put(R.id.tweet_text, 17);
        VIEWS_WITH_IDS.put(R.id.ping_container, 1);
        VIEWS_WITH_IDS.put(R.id.progress, 6);
        VIEWS_WITH_IDS.put(R.id.search, 3);
    }

    public long dirtyFlags;

    
    public SharePanelBinding(DataBindingComponent component, View root) {
        // Twenty slots cover the root at 0 plus the nineteen ids, the highest of which is 19.
        this(component, root, ViewDataBinding.mapBindings(component, root, 20, null, VIEWS_WITH_IDS));
    }

    private SharePanelBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (Group) bindings[12], (TextView) bindings[4], (ConstraintLayout) bindings[0], (ImageView) bindings[18], (TextView) bindings[19], (ImageView) bindings[9], (TextView) bindings[10], (ConstraintLayout) bindings[8], (TextView) bindings[2], (TextView) bindings[7], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[1], (RecyclerView) bindings[11], (ProgressBar) bindings[6], (EditText) bindings[3], (FrameLayout) bindings[13], (ImageView) bindings[14], (TextView) bindings[15], (ImageView) bindings[16], (TextView) bindings[17]);

        // All bits stay set until invalidateAll() below overwrites the value with 1.
        dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole rebind, and no view is written.
            dirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Sets exactly 1. With zero local fields, onFieldChange() has nothing to route.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }
}
