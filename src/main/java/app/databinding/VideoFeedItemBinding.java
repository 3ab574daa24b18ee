/*
 * Concrete binding that maps an already inflated view tree into an array by id, passes nineteen of
 * those views to PostActionBinding and keeps the root ConstraintLayout. No data is bound. The
 * dirty-flag methods only record whether a rebind was requested: invalidateAll sets the flag and
 * calls requestRebind, executeBindings clears it and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class VideoFeedItemBinding extends PostActionBinding {

    /**
     * Maps each layout id to its slot index. Slot 0 is the root, so the nineteen ids take slots 1
     * to 19.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flags of pending bindings
    public long mDirtyFlags = -1L;

    // views
    public final ConstraintLayout rootLayout9;

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.constrain_video, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.gradient_top, 4);
        sViewsWithIds.put(R.id.gradient_top2, 5);
        sViewsWithIds.put(R.id.image_profile, 6);
        sViewsWithIds.put(R.id.text_username, 7);
        sViewsWithIds.put(R.id.text_date, 8);
        sViewsWithIds.put(R.id.user_episodes_verification_or_investor_image, 9);
        sViewsWithIds.put(R.id.text_duration, 10);
        sViewsWithIds.put(R.id.text_video_name, 11);
        sViewsWithIds.put(R.id.text_viewers, 12);
        sViewsWithIds.put(R.id.selrevel_logo, 13);
        sViewsWithIds.put(R.id.unlock_button, 14);
        sViewsWithIds.put(R.id.love_icon_unlock, 15);
        sViewsWithIds.put(R.id.unlock_text, 16);
        sViewsWithIds.put(R.id.subscribe_button, 17);
        sViewsWithIds.put(R.id.subscribe_unlock, 18);
        sViewsWithIds.put(R.id.subscribe_unlock_text, 19);
    }

    public VideoFeedItemBinding(DataBindingComponent bindingComponent, View root) {
        // 20 slots: the root plus nineteen ids. The null argument means no included layouts are
        // mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private VideoFeedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent constructor's parameter order, so the slots are shuffled: for
        // example, slot 2 (constrain_video) is passed first and slot 1 (container) second. A
        // localFieldCount of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[13]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[15]
            , (ConstraintLayout) bindings[17]
            , (ImageView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[14]
            , (TextView) bindings[16]
            , (ImageView) bindings[9]
            );
        this.rootLayout9 = (ConstraintLayout) bindings[0];
        // Clears the tag on the root view that mapBindings used to recognise it.
        this.rootLayout9.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        // Called last, so every field is set before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int id) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
