/*
 * Binds a feed post layout with media, header and footer views and no data variables. The root
 * ConstraintLayout is kept in this class as mboundView0, while the twelve other views go to the
 * parent constructor. The flag methods run the standard rebind cycle, with only the invalidate
 * flag 0x1 to set and clear.
 */
package app.databinding;

import android.view.View;

import com.selrevel.R;

public class FeedPostBinding3 extends app.databinding.FeedVideoBinding  {

    /**
     * Slots 1 to 12 hold the named views. Slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.media_container, 1);
            sViewsWithIds.put(R.id.post_image, 2);
            sViewsWithIds.put(R.id.post_video, 3);
            sViewsWithIds.put(R.id.custom_view_muted_text_feed, 4);
            sViewsWithIds.put(R.id.video_overlay, 5);
            sViewsWithIds.put(R.id.like_image_long, 6);
            sViewsWithIds.put(R.id.misabex_header, 7);
            sViewsWithIds.put(R.id.user_image_misabex, 8);
            sViewsWithIds.put(R.id.post_username_misabex, 9);
            sViewsWithIds.put(R.id.misabex_text_view_options, 10);
            sViewsWithIds.put(R.id.post_sound, 11);
            sViewsWithIds.put(R.id.footer, 12);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FeedPostBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A size of 13 covers slot 0 and the twelve mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FeedPostBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order differs from slot order, so each cast must name its own slot. For
        // example, the player view is slot 3, the footer slot 12 and the muted-text view slot 4.
        super(bindingComponent, root, 0
            , (com.selrevel.utils.customviews.CustomMutedView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (com.selrevel.utils.customviews.CustomViewFeedFooter) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            );
        // The root fills no parent parameter, so this class keeps it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starts a first rebind pass and overwrites the field's all-ones start value.
                mDirtyFlags = 0x1L;
        }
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Every id is reported as accepted, and nothing is stored.
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this always returns false.
        switch (localFieldId) {
            default: 
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags is all a pass does here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
