/*
 * Holds the concrete binding for the post view item layout. A static table gives each of 65 view
 * ids a slot from 1 to 65. The constructor passes that table and a slot count of 66 to
 * mapBindings, then casts every slot of the returned array to the view type that the
 * PostViewItemBinding constructor expects. After construction the object only tracks a dirty-flag
 * word: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports whether
 * it is nonzero. No method here writes a value into any view.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class PostViewItemBindingImpl extends PostViewItemBinding {

    /**
     * Passed to mapBindings as null, so this layout supplies no included-layout description
     * alongside the id table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its index in the bindings array, with indexes 1 to 65 and no gaps or
     * repeats. Each index must match the cast applied to it in the private constructor:
     * guideline_center maps to 1, and bindings[1] is cast to Guideline.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_center, 1);
        sViewsWithIds.put(R.id.llTitleLocationContainer, 2);
        sViewsWithIds.put(R.id.user_image, 3);
        sViewsWithIds.put(R.id.post_username, 4);
        sViewsWithIds.put(R.id.post_verified_or_investor_image, 5);
        sViewsWithIds.put(R.id.tvLocation, 6);
        sViewsWithIds.put(R.id.textViewOptions, 7);
        sViewsWithIds.put(R.id.media_container, 8);
        sViewsWithIds.put(R.id.post_image, 9);
        sViewsWithIds.put(R.id.post_video, 10);
        sViewsWithIds.put(R.id.custom_view_muted_text_feed, 11);
        sViewsWithIds.put(R.id.video_overlay, 12);
        sViewsWithIds.put(R.id.like_image_long, 13);
        sViewsWithIds.put(R.id.keep_watching, 14);
        sViewsWithIds.put(R.id.keep_watching_icon, 15);
        sViewsWithIds.put(R.id.keep_watching_text, 16);
        sViewsWithIds.put(R.id.watch_full, 17);
        sViewsWithIds.put(R.id.watch_full_text, 18);
        sViewsWithIds.put(R.id.misabex_header, 19);
        sViewsWithIds.put(R.id.user_image_misabex, 20);
        sViewsWithIds.put(R.id.post_username_misabex, 21);
        sViewsWithIds.put(R.id.misabex_text_view_options, 22);
        sViewsWithIds.put(R.id.post_sound, 23);
        sViewsWithIds.put(R.id.video_duration, 24);
        sViewsWithIds.put(R.id.like_container, 25);
        sViewsWithIds.put(R.id.like_icon, 26);
        sViewsWithIds.put(R.id.comments_icon, 27);
        sViewsWithIds.put(R.id.lottie_love, 28);
        sViewsWithIds.put(R.id.lottie_love1, 29);
        sViewsWithIds.put(R.id.lottie_love2, 30);
        sViewsWithIds.put(R.id.lottie_love3, 31);
        sViewsWithIds.put(R.id.lottie_love4, 32);
        sViewsWithIds.put(R.id.lottie_love_multilove, 33);
        sViewsWithIds.put(R.id.love_500_container, 34);
        sViewsWithIds.put(R.id.love_500, 35);
        sViewsWithIds.put(R.id.love_100_container, 36);
        sViewsWithIds.put(R.id.love_100, 37);
        sViewsWithIds.put(R.id.love_1000_container, 38);
        sViewsWithIds.put(R.id.love_1000, 39);
        sViewsWithIds.put(R.id.love_icon, 40);
        sViewsWithIds.put(R.id.navigate_icon, 41);
        sViewsWithIds.put(R.id.exclusive_flag, 42);
        sViewsWithIds.put(R.id.unlock_button, 43);
        sViewsWithIds.put(R.id.love_icon_unlock, 44);
        sViewsWithIds.put(R.id.unlock_text, 45);
        sViewsWithIds.put(R.id.subscribe_button, 46);
        // Slot 0 has no entry in this table, and 65 is the highest index, which is why the array
        // size handed to mapBindings is 66 (indexes 0 to 65).
        sViewsWithIds.put(R.id.subscribe_unlock, 47);
        sViewsWithIds.put(R.id.subscribe_unlock_text, 48);
        sViewsWithIds.put(R.id.like_love_container, 49);
        sViewsWithIds.put(R.id.views_qty, 50);
        sViewsWithIds.put(R.id.tvLabelViews, 51);
        sViewsWithIds.put(R.id.like_qty, 52);
        sViewsWithIds.put(R.id.tvLabelLikes, 53);
        sViewsWithIds.put(R.id.love_qty, 54);
        sViewsWithIds.put(R.id.love_qty_tag, 55);
        sViewsWithIds.put(R.id.tvFake, 56);
        sViewsWithIds.put(R.id.caption, 57);
        sViewsWithIds.put(R.id.comment_container, 58);
        sViewsWithIds.put(R.id.user_comment_image, 59);
        sViewsWithIds.put(R.id.user_comment_name, 60);
        sViewsWithIds.put(R.id.user_comment_subscribe_icon, 61);
        sViewsWithIds.put(R.id.comment_detail_container, 62);
        sViewsWithIds.put(R.id.user_comment, 63);
        sViewsWithIds.put(R.id.comments_qty, 64);
        sViewsWithIds.put(R.id.post_time, 65);
    }

    /**
     * Starts with every bit set (-1), so the object counts as having pending bindings from the
     * moment the field is initialized; every later read and write happens inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * The root view, the slot count 66 and the id table go to mapBindings, and the private
     * constructor unpacks the Object[] it returns.
     */
    public PostViewItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is bindings[i] cast to the type the superclass constructor declares at that
     * position. The order follows that parameter list, not the slot numbers, so bindings[57] comes
     * first and bindings[0] sixth. A slot holding a view of another type fails here with
     * ClassCastException. The 0 after root is the local field count, which is why onFieldChange
     * has nothing to observe.
     */
    private PostViewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[57]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[62]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.selrevel.utils.customviews.CustomMutedView) bindings[11]
            , (android.widget.ImageView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.TextView) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[28]
            , (com.airbnb.lottie.LottieAnimationView) bindings[29]
            , (com.airbnb.lottie.LottieAnimationView) bindings[30]
            , (com.airbnb.lottie.LottieAnimationView) bindings[31]
            , (com.airbnb.lottie.LottieAnimationView) bindings[32]
            , (com.airbnb.lottie.LottieAnimationView) bindings[33]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.RelativeLayout) bindings[34]
            , (com.airbnb.lottie.LottieAnimationView) bindings[40]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[63]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[50]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // The tag on container is cleared, then setRootTag tags the root, and only then is a
        // rebind requested, so the first request happens after every view field has been assigned
        // by the superclass constructor.
        this.container.setTag(null);
        setRootTag(root);
        // Leaves the dirty word at 0x1 and calls requestRebind, so a freshly built binding reports
        // pending bindings until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs the flags; with a single bit in use, 0x1 is the whole invalid
        // state. requestRebind is called only after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers, so a concurrent reset is seen whole; any
        // nonzero value counts, including the initial -1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores both arguments and reports every variable id as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no field is observed, so this always answers false.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the dirty word to 0; afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
