/*
 * Turns the post item's view tree into an array with ViewDataBinding.mapBindings, using
 * postViewIds to place 64 views by id, and passes all 65 array entries to PostItemBinding in that
 * class's parameter order. Construction then clears contentLayout's tag, tags the root view with
 * this object and calls invalidateAll(). invalidateAll() sets a long to 1 under the object's lock
 * and requests a rebind, executeBindings() clears it, and hasPendingBindings() tests it;
 * setVariable and onFieldChange keep nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

/**
 * Binds the post item layout, handing each view to PostItemBinding by its slot in the bindings
 * array. The only state kept here is the dirty-flag word.
 */
public class PostBinding extends PostItemBinding {

    /**
     * Keys are R.id values and values are array slots; the entries run 1 to 64 with no gaps, and
     * slot 0 has no key. SparseIntArray keeps its keys sorted, so the put order here has no effect
     * on lookups. Filled once when the class loads and shared by every instance.
     */
    public static final SparseIntArray postViewIds = new SparseIntArray();

    static {
        // guideline_center gets slot 1, and bindings[1] is later cast to Guideline, so each view's
        // real class must match the cast for its slot or construction fails with
        // ClassCastException.
        postViewIds.put(R.id.guideline_center, 1);
        postViewIds.put(R.id.llTitleLocationContainer, 2);
        postViewIds.put(R.id.user_image, 3);
        postViewIds.put(R.id.post_username, 4);
        postViewIds.put(R.id.post_verified_or_investor_image, 5);
        postViewIds.put(R.id.tvLocation, 6);
        postViewIds.put(R.id.textViewOptions, 7);
        postViewIds.put(R.id.media_container, 8);
        postViewIds.put(R.id.post_image, 9);
        postViewIds.put(R.id.post_video, 10);
        postViewIds.put(R.id.custom_view_muted_text_feed, 11);
        postViewIds.put(R.id.video_overlay, 12);
        postViewIds.put(R.id.like_image_long, 13);
        postViewIds.put(R.id.keep_watching, 14);
        postViewIds.put(R.id.keep_watching_icon, 15);
        postViewIds.put(R.id.keep_watching_text, 16);
        postViewIds.put(R.id.watch_full, 17);
        postViewIds.put(R.id.watch_full_text, 18);
        postViewIds.put(R.id.misabex_header, 19);
        postViewIds.put(R.id.user_image_misabex, 20);
        postViewIds.put(R.id.post_username_misabex, 21);
        postViewIds.put(R.id.misabex_text_view_options, 22);
        postViewIds.put(R.id.post_sound, 23);
        postViewIds.put(R.id.video_duration, 24);
        postViewIds.put(R.id.like_container, 25);
        postViewIds.put(R.id.like_icon, 26);
        postViewIds.put(R.id.comments_icon, 27);
        postViewIds.put(R.id.lottie_love, 28);
        postViewIds.put(R.id.lottie_love1, 29);
        postViewIds.put(R.id.lottie_love2, 30);
        postViewIds.put(R.id.lottie_love3, 31);
        postViewIds.put(R.id.lottie_love4, 32);
        postViewIds.put(R.id.lottie_love_multilove, 33);
        postViewIds.put(R.id.love_500_container, 34);
        postViewIds.put(R.id.love_500, 35);
        postViewIds.put(R.id.love_100_container, 36);
        postViewIds.put(R.id.love_100, 37);
        postViewIds.put(R.id.love_1000_container, 38);
        postViewIds.put(R.id.love_1000, 39);
        postViewIds.put(R.id.love_icon, 40);
        postViewIds.put(R.id.navigate_icon, 41);
        postViewIds.put(R.id.exclusive_flag, 42);
        postViewIds.put(R.id.post_time, 43);
        postViewIds.put(R.id.unlock_button, 44);
        postViewIds.put(R.id.love_icon_unlock, 45);
        postViewIds.put(R.id.unlock_text, 46);
        postViewIds.put(R.id.subscribe_button, 47);
        postViewIds.put(R.id.subscribe_unlock, 48);
        postViewIds.put(R.id.subscribe_unlock_text, 49);
        postViewIds.put(R.id.like_love_container, 50);
        postViewIds.put(R.id.views_qty, 51);
        postViewIds.put(R.id.tvLabelViews, 52);
        postViewIds.put(R.id.like_qty, 53);
        postViewIds.put(R.id.tvLabelLikes, 54);
        postViewIds.put(R.id.love_qty, 55);
        postViewIds.put(R.id.love_qty_tag, 56);
        postViewIds.put(R.id.caption, 57);
        postViewIds.put(R.id.comment_container, 58);
        postViewIds.put(R.id.user_comment_image, 59);
        postViewIds.put(R.id.user_comment_name, 60);
        postViewIds.put(R.id.user_comment_subscribe_icon, 61);
        postViewIds.put(R.id.comment_detail_container, 62);
        postViewIds.put(R.id.user_comment, 63);
        postViewIds.put(R.id.comments_qty, 64);
    }

    /**
     * Field initializers run after the superclass constructor returns, so reads during that call
     * see 0, not -1. invalidateAll() in the constructor then sets it to 1.
     */
    public long postDirtyFlags = -1L;

    /**
     * 65 is the array length, one past the highest slot, 64. Giving a new id slot 65 means raising
     * this to 66, or the new view has no slot to go in.
     */
    public PostBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 65,
                null, postViewIds));
    }

    /**
     * The casts follow the order of PostItemBinding's constructor parameters, not slot order, and
     * bindings[0] becomes container. The 0 before them is the local field count.
     */
    private PostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each of slots 0 to 64 is passed exactly once. Worked example: R.id.caption maps to 57,
        // so the caption view lands in bindings[57] and is passed as the first view argument;
        // R.id.comments_qty maps to 64 and is fifth. Since many arguments share a type (TextView,
        // ImageView, LottieAnimationView), swapping two of them still compiles and binds the wrong
        // view. A null slot, for an id the layout lacks, passes through its cast as null.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[57]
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
                , (android.widget.LinearLayout) bindings[50]
                , (android.widget.TextView) bindings[53]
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
                , (android.widget.ImageView) bindings[45]
                , (android.widget.TextView) bindings[55]
                , (android.widget.TextView) bindings[56]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.ImageView) bindings[41]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[21]
                , (android.widget.ImageView) bindings[5]
                , (com.google.android.exoplayer2.ui.PlayerView) bindings[10]                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
                , (android.widget.ImageView) bindings[48]
                , (android.widget.TextView) bindings[49]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
                , (android.widget.TextView) bindings[54]
                , (android.widget.TextView) bindings[52]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[63]
                , (android.widget.ImageView) bindings[59]
                , (android.widget.TextView) bindings[60]
                , (android.widget.ImageView) bindings[61]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.TextView) bindings[24]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[51]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.TextView) bindings[18]
        );
        // contentLayout is inherited and assigned by the super call, so this line has to follow
        // it; its tag is reset once the view array has been built.
        this.contentLayout.setTag(null);

        // Storing this under R.id.dataBinding lets code that holds only the root view get back to
        // this binding.
        root.setTag(R.id.dataBinding, this);
        // Called last so that every field and the tag are set before requestRebind() runs.
        invalidateAll();

    }

    /**
     * Replaces all bits with 1 rather than adding to them, then calls requestRebind() outside the lock.
     */
    @Override
    public void invalidateAll() {
        // The same monitor is taken in hasPendingBindings() and executeBindings(), so a write on
        // one thread is seen by a read on another.
        synchronized (this) {
            this.postDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the initial -1, and false only after executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts, so the test does not depend on which bit is set.
        synchronized (this) {
            return this.postDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no rebind is needed; with the local field count of 0 passed
        // up, no observed field is registered here.
        return false;
    }

    /**
     * After this, hasPendingBindings() returns false until invalidateAll() runs again.
     */
    @Override
    public void executeBindings() {
        // Setting 0 under the lock is the entire pass.
        synchronized (this) {
            this.postDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int index, Object object) {
        // Returns true for every index and object without storing either, so callers are told
        // every variable was accepted.
        return true;
    }

}
