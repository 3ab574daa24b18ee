/*
 * Binds a feed post layout by locating its fifteen id-mapped views once and handing them to the
 * FeedItemBinding superclass. No variables or expressions are bound, so executeBindings only
 * clears dirtyFlags, and invalidateAll marks one bit and requests a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.utils.customviews.CustomMutedView;
import com.selrevel.utils.customviews.CustomViewFeedFooter;
import com.selrevel.utils.customviews.CustomViewFeedHeader;
import com.google.android.exoplayer2.ui.PlayerView;

public class FeedPostBinding2 extends app.databinding.FeedItemBinding {

    /**
     * Included layouts; this layout has none.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * This SparseIntArray helps provide a mapping between an xml view layout ID and an integer field denoting the view.
     **/
    public static final android.util.SparseIntArray viewIdIndices = new android.util.SparseIntArray();
    static {
        // Each id maps to its slot in the array built by mapBindings; slot 0 holds the root
        // ConstraintLayout, which has no entry here.
        viewIdIndices.put(com.selrevel.R.id.header, 1);
        viewIdIndices.put(com.selrevel.R.id.media_container, 2);
        viewIdIndices.put(com.selrevel.R.id.post_image, 3);
        viewIdIndices.put(com.selrevel.R.id.post_video, 4);
        viewIdIndices.put(com.selrevel.R.id.custom_view_muted_text_feed, 5);
        viewIdIndices.put(com.selrevel.R.id.like_image_long, 6);
        viewIdIndices.put(com.selrevel.R.id.post_sound, 7);
        viewIdIndices.put(com.selrevel.R.id.unlock_button, 8);
        viewIdIndices.put(com.selrevel.R.id.love_icon_unlock, 9);
        viewIdIndices.put(com.selrevel.R.id.unlock_text, 10);
        viewIdIndices.put(com.selrevel.R.id.subscribe_button, 11);
        viewIdIndices.put(com.selrevel.R.id.subscribe_unlock, 12);
        viewIdIndices.put(com.selrevel.R.id.subscribe_unlock_text, 13);
        viewIdIndices.put(com.selrevel.R.id.exclusive_flag, 14);
        viewIdIndices.put(com.selrevel.R.id.footer, 15);
    }

    /*
     * Bit flags of the bindings that still have to be executed.
     */
    public long dirtyFlags = -1;

    public final ConstraintLayout rootLayout;

    public FeedPostBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 16 is the array size: slot 0 for the root plus slots 1 to 15 from viewIdIndices.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, viewIdIndices));
    }

    private FeedPostBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; a wrong type at any slot throws
        // ClassCastException while the binding is built.
        super(bindingComponent, root, 0, (CustomMutedView) bindings[5], (ImageView) bindings[14],
                (CustomViewFeedFooter) bindings[15], (CustomViewFeedHeader) bindings[1], (ImageView) bindings[6],
                (ImageView) bindings[9], (FrameLayout) bindings[2], (ImageView) bindings[3], (ImageView) bindings[7],
                (PlayerView) bindings[4], (ConstraintLayout) bindings[11], (ImageView) bindings[12],
                (TextView) bindings[13], (ConstraintLayout) bindings[8], (TextView) bindings[10]);

        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag once the view is held in rootLayout.
        rootLayout.setTag(null);

        // Storing the binding under the dataBinding key lets the library find this binding again
        // from the root view.
        root.setTag(com.selrevel.R.id.dataBinding, this);
        invalidateAll();
    }

    /*
     * This method is where all the binding operations actually occur.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all this pass does, and it is what makes hasPendingBindings
            // report false afterwards.
            dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Accepts any id and returns true without storing the value; no field in this class
            // holds one.
            return true;
    }


}
