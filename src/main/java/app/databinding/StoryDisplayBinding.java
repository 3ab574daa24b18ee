/*
 * Connects the forty-nine views of the story display layout to the parent's fields, and binds no
 * variables and observes nothing. mapBindings fills an array of forty-nine slots from the
 * forty-eight ids below plus the tagged root at slot 0. The constructor passes slots 1 to 48 to
 * the parent, keeps slot 0 in rootLayout and then marks one dirty bit. executeBindings clears that
 * bit and touches no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class StoryDisplayBinding extends StoryViewerBinding {

    /**
     * Slot numbers run from 1 to 48 without gaps, so the array needs forty-nine entries once slot
     * 0 is added for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The constructor casts slot 2 to an ExoPlayer PlayerView, slots 3 and 4 to
        // AppCompatImageView, and slot 5 to ProgressBar.
        sViewsWithIds.put(R.id.storyContainer, 1);
        sViewsWithIds.put(R.id.storyDisplayVideo, 2);
        sViewsWithIds.put(R.id.storyDisplayImage, 3);
        sViewsWithIds.put(R.id.storyDisplayLoadingImage, 4);
        sViewsWithIds.put(R.id.storyDisplayVideoProgress, 5);
        // Slots 6 and 7 are cast to plain View.
        sViewsWithIds.put(R.id.previous, 6);
        sViewsWithIds.put(R.id.next, 7);
        // Slots 8 and 9 are cast to the app's Button component and are the first two arguments
        // given to the parent, 9 before 8.
        sViewsWithIds.put(R.id.btnUnLock, 8);
        sViewsWithIds.put(R.id.btnSubscribe, 9);
        sViewsWithIds.put(R.id.storyOverlay, 10);
        // Slot 11 is cast to StoriesProgressView.
        sViewsWithIds.put(R.id.storiesProgressView, 11);
        sViewsWithIds.put(R.id.storyDisplayProfile, 12);
        sViewsWithIds.put(R.id.storyDisplayProfilePicture, 13);
        sViewsWithIds.put(R.id.story_plus, 14);
        sViewsWithIds.put(R.id.stories_more, 15);
        sViewsWithIds.put(R.id.stories_close, 16);
        sViewsWithIds.put(R.id.linearLayout2, 17);
        sViewsWithIds.put(R.id.storyDisplayNick, 18);
        sViewsWithIds.put(R.id.storyDisplayTime, 19);
        sViewsWithIds.put(R.id.ivExclusiveStoryIcon, 20);
        // Slot 21 is cast to SwitchRevenueLovesComponent and is the last argument but one given to
        // the parent.
        sViewsWithIds.put(R.id.swRevenueLoves, 21);
        sViewsWithIds.put(R.id.tvCountViewers, 22);
        sViewsWithIds.put(R.id.stories_self_share_container, 23);
        sViewsWithIds.put(R.id.story_self_share_button, 24);
        sViewsWithIds.put(R.id.stories_send_message, 25);
        // Slot 26 is cast to CustomEditText.
        sViewsWithIds.put(R.id.story_send_message, 26);
        sViewsWithIds.put(R.id.send_large_button, 27);
        sViewsWithIds.put(R.id.story_send_message_button, 28);
        // Slots 29, 31 and 33 are cast to RelativeLayout, and 30, 32 and 34 to ImageView.
        sViewsWithIds.put(R.id.love_500_container, 29);
        sViewsWithIds.put(R.id.love_500, 30);
        sViewsWithIds.put(R.id.love_100_container, 31);
        sViewsWithIds.put(R.id.love_100, 32);
        sViewsWithIds.put(R.id.love_1000_container, 33);
        sViewsWithIds.put(R.id.love_1000, 34);
        // Slots 35 to 41 are all cast to LottieAnimationView.
        sViewsWithIds.put(R.id.lottie_love, 35);
        sViewsWithIds.put(R.id.lottie_love1, 36);
        sViewsWithIds.put(R.id.lottie_love2, 37);
        sViewsWithIds.put(R.id.lottie_love3, 38);
        sViewsWithIds.put(R.id.lottie_love4, 39);
        sViewsWithIds.put(R.id.lottie_love_multilove, 40);
        sViewsWithIds.put(R.id.love_icon, 41);
        sViewsWithIds.put(R.id.like_icon, 42);
        // Slot 46 is the RecyclerView, and slots 43, 44 and 45 sit around it in the parent's
        // argument list.
        sViewsWithIds.put(R.id.stories_viewers_view, 43);
        sViewsWithIds.put(R.id.stories_viewers_title, 44);
        sViewsWithIds.put(R.id.stories_viewers_close, 45);
        sViewsWithIds.put(R.id.stories_viewers_recycler, 46);
        // Slots 47 and 48 are Guideline objects, passed to the parent in reverse order, 48 before
        // 47.
        sViewsWithIds.put(R.id.guideline_top, 47);
        sViewsWithIds.put(R.id.guideline_bottom, 48);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public StoryDisplayBinding(DataBindingComponent bindingComponent, View root) {
        // Forty-nine slots: index 0 for the root and 1 to 48 for the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, null, sViewsWithIds));
    }

    private StoryDisplayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. The arguments follow the parent constructor's parameter order, not
        // slot order, so changing a layout id or a parent field means updating both the index and
        // the cast here; a wrong cast throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
                , (com.selrevel.utils.component.Button) bindings[9]
                , (com.selrevel.utils.component.Button) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[48]
                , (androidx.constraintlayout.widget.Guideline) bindings[47]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
                , (android.widget.ImageView) bindings[42]
                , (android.widget.LinearLayout) bindings[17]
                , (com.airbnb.lottie.LottieAnimationView) bindings[35]
                , (com.airbnb.lottie.LottieAnimationView) bindings[36]
                , (com.airbnb.lottie.LottieAnimationView) bindings[37]
                , (com.airbnb.lottie.LottieAnimationView) bindings[38]
                , (com.airbnb.lottie.LottieAnimationView) bindings[39]
                , (com.airbnb.lottie.LottieAnimationView) bindings[40]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.RelativeLayout) bindings[33]
                , (android.widget.RelativeLayout) bindings[31]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.RelativeLayout) bindings[29]
                , (com.airbnb.lottie.LottieAnimationView) bindings[41]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[6]
                , (android.widget.TextView) bindings[27]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[15]
                , (com.selrevel.utils.storiesutils.StoriesProgressView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (android.widget.TextView) bindings[45]
                , (androidx.recyclerview.widget.RecyclerView) bindings[46]
                , (android.widget.TextView) bindings[44]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.TextView) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (android.widget.TextView) bindings[19]
                , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
                , (android.widget.ProgressBar) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[24]
                , (com.selrevel.ui.edittext.CustomEditText) bindings[26]
                , (android.widget.ImageView) bindings[28]
                , (com.selrevel.utils.component.SwitchRevenueLovesComponent) bindings[21]
                , (android.widget.TextView) bindings[22]
                );
        // Slot 0 is the only view not handed to the parent, so this class keeps it itself.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit schedules the first pass; there are no variables to track.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Reports every id as set without storing the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
