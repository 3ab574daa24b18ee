/*
 * Wraps an inflated view tree in a VideoPostBinding; the tree holds a header, a media container
 * with an image and a video player, overlay controls and a footer. mapBindings finds sixteen
 * views: fifteen go to the superclass and the root is kept in mboundView0. The constructor tags
 * the root with this binding and invalidates it. The scheduled executeBindings only clears the
 * dirty flag, so every view is left as inflated.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class FeedPostBinding extends app.databinding.VideoPostBinding  {

    /**
     * One slot per view with an id in the mapBindings array, from header at 1 through footer at
     * 15, with slot 0 left for the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.media_container, 2);
        sViewsWithIds.put(R.id.post_image, 3);
        sViewsWithIds.put(R.id.post_video, 4);
        sViewsWithIds.put(R.id.video_overlay, 5);
        sViewsWithIds.put(R.id.keep_watching, 6);
        sViewsWithIds.put(R.id.keep_watching_icon, 7);
        sViewsWithIds.put(R.id.keep_watching_text, 8);
        sViewsWithIds.put(R.id.watch_full, 9);
        sViewsWithIds.put(R.id.watch_full_text, 10);
        sViewsWithIds.put(R.id.custom_view_muted_text_feed, 11);
        sViewsWithIds.put(R.id.like_image_long, 12);
        sViewsWithIds.put(R.id.post_sound, 13);
        sViewsWithIds.put(R.id.video_duration, 14);
        sViewsWithIds.put(R.id.footer, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll sets the value to 0x1, so the binding
     * reports pending work from creation.
     */
    public long mDirtyFlags = -1L;

    @SuppressWarnings("unchecked")
    public FeedPostBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots, 0 to 15; null means no included layouts are expected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private FeedPostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: the muted-text view from slot 11 comes
        // first and the PlayerView from slot 4 is eleventh.
        super(bindingComponent, root, 0
                , (com.selrevel.utils.customviews.CustomMutedView) bindings[11]
                , (com.selrevel.utils.customviews.CustomViewFeedFooter) bindings[15]
                , (com.selrevel.utils.customviews.CustomViewFeedHeader) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[13]
                , (com.google.android.exoplayer2.ui.PlayerView) bindings[4]
                , (android.widget.TextView) bindings[14]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
        );
        // Slot 0 holds the root, which has no id entry in sViewsWithIds.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the binding be found from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock as the writes in invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
