/*
 * Binds a swipeable comment row. mapBindings fills a 25-slot array from the root and 24 id-mapped
 * views, and the private constructor passes every slot from 0 to 24 exactly once to
 * SwipeItemBinding, which holds all view fields. After that the binding marks itself dirty.
 * onFieldChange ignores changes and executeBindings only clears the flag, so a rebind writes
 * nothing to the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CommentItemBinding extends SwipeItemBinding {

    /**
     * Slots 1 to 24 follow the order the ids are put here, for example R.id.swipe_reveal_layout at
     * 1 and R.id.reply_left at 24. Slot 0 is not in this map.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrevel.R.id.swipe_reveal_layout, 1);
        sViewsWithIds.put(com.selrevel.R.id.end_menu, 2);
        sViewsWithIds.put(com.selrevel.R.id.reply_extra, 3);
        sViewsWithIds.put(com.selrevel.R.id.view, 4);
        sViewsWithIds.put(com.selrevel.R.id.pin, 5);
        sViewsWithIds.put(com.selrevel.R.id.view2, 6);
        sViewsWithIds.put(com.selrevel.R.id.view3, 7);
        sViewsWithIds.put(com.selrevel.R.id.report, 8);
        sViewsWithIds.put(com.selrevel.R.id.delete, 9);
        sViewsWithIds.put(com.selrevel.R.id.main_container, 10);
        sViewsWithIds.put(com.selrevel.R.id.replay_separator, 11);
        sViewsWithIds.put(com.selrevel.R.id.user_image, 12);
        sViewsWithIds.put(com.selrevel.R.id.comments_custom_view_user_name, 13);
        sViewsWithIds.put(com.selrevel.R.id.post_username_comment, 14);
        sViewsWithIds.put(com.selrevel.R.id.love_image, 15);
        sViewsWithIds.put(com.selrevel.R.id.comment_pinned, 16);
        sViewsWithIds.put(com.selrevel.R.id.botom_divider_spacer, 17);
        sViewsWithIds.put(com.selrevel.R.id.botom_divider, 18);
        sViewsWithIds.put(com.selrevel.R.id.info_container, 19);
        sViewsWithIds.put(com.selrevel.R.id.post_time, 20);
        sViewsWithIds.put(com.selrevel.R.id.loves_qty, 21);
        sViewsWithIds.put(com.selrevel.R.id.loves_title, 22);
        sViewsWithIds.put(com.selrevel.R.id.reply, 23);
        sViewsWithIds.put(com.selrevel.R.id.reply_left, 24);
    }

    public CommentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one more than the highest mapped slot, 24, so index 24 is the last valid one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private CommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. Slot 13
        // (R.id.comments_custom_view_user_name) is cast to CustomViewUser and slot 1
        // (R.id.swipe_reveal_layout) to SwipeRevealLayout. A slot whose view is not the listed
        // type makes its cast throw ClassCastException, so slot numbers here must stay in step
        // with sViewsWithIds.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[17]
                , (android.widget.ImageView) bindings[16]
                , (com.selrevel.utils.customviews.CustomViewUser) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[14]
                , (android.view.View) bindings[11]
                , (android.widget.TextView) bindings[23]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[24]
                , (android.widget.ImageView) bindings[8]
                , (com.chauthai.swipereveallayout.SwipeRevealLayout) bindings[1]
                , (android.widget.ImageView) bindings[12]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[7]
                );
        // contentLayout is a superclass field. Its plain tag is cleared here, while the binding
        // itself is stored under the separate keyed R.id.dataBinding tag on the next line.
        this.contentLayout.setTag(null);
        root.setTag(com.selrevel.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Reached from the constructor. The field initializer's all-ones value is replaced
                // by 0x1, and requestRebind then asks the base class to schedule executeBindings.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is all a rebind does here. hasPendingBindings returns false afterwards
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
