/*
 * Binds the feed item layout, with no variables to set: header, media area, post image, unlock and
 * subscribe controls, exclusive flag and footer. The root view is a CustomFeedItemContainer kept
 * in this class's own rootLayout field instead of being passed to the parent. After mapBindings
 * collects thirteen slots, the constructor attaches this binding to the root under
 * R.id.dataBinding and calls invalidateAll(). The later executeBindings() pass only clears the
 * dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.utils.customviews.CustomFeedItemContainer;
import com.selrevel.utils.customviews.CustomViewFeedFooter;
import com.selrevel.utils.customviews.CustomViewFeedHeader;

public class FeedItemBindingImpl extends FeedItemBinding2 {

    public static final SparseIntArray VIEW_INDICES;

    static {
        VIEW_INDICES = new SparseIntArray();
        VIEW_INDICES.put(R.id.header, 1);
        VIEW_INDICES.put(R.id.media_container, 2);
        VIEW_INDICES.put(R.id.post_image, 3);
        VIEW_INDICES.put(R.id.like_image_long, 4);
        VIEW_INDICES.put(R.id.unlock_button, 5);
        VIEW_INDICES.put(R.id.love_icon_unlock, 6);
        VIEW_INDICES.put(R.id.unlock_text, 7);
        VIEW_INDICES.put(R.id.subscribe_button, 8);
        VIEW_INDICES.put(R.id.subscribe_unlock, 9);
        VIEW_INDICES.put(R.id.subscribe_unlock_text, 10);
        VIEW_INDICES.put(R.id.exclusive_flag, 11);
        VIEW_INDICES.put(R.id.footer, 12);
    }

    /**
     * Slot 0 of the mapped array, the layout's root. The cast fails if the inflated root is not a
     * CustomFeedItemContainer.
     */
    public final CustomFeedItemContainer rootLayout;

    public FeedItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_INDICES));
    }

    private FeedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve child views go to the parent, each cast to the type its constructor expects.
        // Their order follows that constructor, so slot 11 comes first and slot 7 last.
        super(bindingComponent, root, 0
                , (ImageView) bindings[11]
                , (CustomViewFeedFooter) bindings[12]
                , (CustomViewFeedHeader) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[8]
                , (ImageView) bindings[9]
                , (TextView) bindings[10]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[7]
        );
        this.rootLayout = (CustomFeedItemContainer) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
            // Nothing is bound, so a pass only clears the flags, and hasPendingBindings() then reports false.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
