/*
 * Connects the chat_other_misabex_item view tree to MisabexPostBinding and keeps a pending-rebind
 * flag. mapBindings walks the tree into a 14-slot array, with the root at slot 0 and the thirteen
 * listed ids at 1 to 13. The private constructor casts the slots into the base parameters, tags
 * the root with this binding and requests a first pass. The lock on the instance guards
 * mDirtyFlags across invalidateAll, hasPendingBindings and executeBindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class MisabexPostBindingImpl extends MisabexPostBinding {

    /**
     * Each id maps to a distinct slot; the largest, 13, plus the root slot gives the array size 14
     * used below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.date_tag, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.text_container, 3);
        sViewsWithIds.put(R.id.image_constraint, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.post_header, 6);
        sViewsWithIds.put(R.id.post_avatar, 7);
        sViewsWithIds.put(R.id.post_username, 8);
        sViewsWithIds.put(R.id.misabex_video_icon, 9);
        sViewsWithIds.put(R.id.reply_container, 10);
        sViewsWithIds.put(R.id.reply_name, 11);
        sViewsWithIds.put(R.id.text_reply, 12);
        sViewsWithIds.put(R.id.text, 13);
    }

    public MisabexPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private MisabexPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match MisabexPostBinding's parameters. avatar (slot 2) comes before root0
        // (slot 0).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            );
        // The field root is the slot-0 ConstraintLayout; its tag is cleared once mapBindings has
        // run.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 0x1 and schedules a pass, so hasPendingBindings is true until
        // executeBindings resets it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass instead of running it, so several invalidations before
        // the next frame lead to one executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zero means no pending pass; no views are written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
