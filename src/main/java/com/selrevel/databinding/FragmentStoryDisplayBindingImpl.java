/*
 * Connects the inflated story display layout to typed view fields and keeps one included header
 * layout in step with it. The public constructor has mapBindings walk the view tree into a 39-slot
 * array. The private constructor then hands those slots to the base class, registers the header as
 * a contained binding and marks everything dirty. Dirty state lives in mDirtyFlags, which is
 * always read and written under the lock on this. Invalidation, pending checks, the lifecycle
 * owner and binding execution are each passed on to the header, so the two layouts refresh
 * together.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevel.R;
import com.selrevel.ui.edittext.CustomEditText;
import com.selrevel.utils.component.Button;
import com.selrevel.utils.storiesutils.StoriesProgressView;
import com.google.android.exoplayer2.ui.PlayerView;

public class FragmentStoryDisplayBindingImpl extends FragmentStoryDisplayBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds a view that contains an include, and the story_header layout's binding is
        // stored at slot 2. The size 39 must match the count passed to mapBindings, which is one
        // more than the highest slot used (38).
        sIncludes = new IncludedLayouts(39);
        sIncludes.setIncludes(1, 
            new String[] {"story_header"},
            new int[] {2},
            new int[] {com.selrevel.R.layout.story_header});
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and slots 1 and
        // 2 come from the include table above, so the id slots start at 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.storyContainer, 3);
        sViewsWithIds.put(R.id.storyDisplayVideo, 4);
        sViewsWithIds.put(R.id.storyDisplayImage, 5);
        sViewsWithIds.put(R.id.storyDisplayLoadingImage, 6);
        sViewsWithIds.put(R.id.storyDisplayVideoProgress, 7);
        sViewsWithIds.put(R.id.previous, 8);
        sViewsWithIds.put(R.id.next, 9);
        sViewsWithIds.put(R.id.btnUnLock, 10);
        sViewsWithIds.put(R.id.btnSubscribe, 11);
        sViewsWithIds.put(R.id.storiesProgressView, 12);
        sViewsWithIds.put(R.id.stories_self_share_container, 13);
        sViewsWithIds.put(R.id.story_self_share_button, 14);
        sViewsWithIds.put(R.id.stories_send_message, 15);
        sViewsWithIds.put(R.id.story_send_message, 16);
        sViewsWithIds.put(R.id.send_large_button, 17);
        sViewsWithIds.put(R.id.story_send_message_button, 18);
        sViewsWithIds.put(R.id.love_500_container, 19);
        sViewsWithIds.put(R.id.love_500, 20);
        sViewsWithIds.put(R.id.love_100_container, 21);
        sViewsWithIds.put(R.id.love_100, 22);
        sViewsWithIds.put(R.id.love_1000_container, 23);
        sViewsWithIds.put(R.id.love_1000, 24);
        sViewsWithIds.put(R.id.lottie_love, 25);
        sViewsWithIds.put(R.id.lottie_love1, 26);
        sViewsWithIds.put(R.id.lottie_love2, 27);
        sViewsWithIds.put(R.id.lottie_love3, 28);
        sViewsWithIds.put(R.id.lottie_love4, 29);
        sViewsWithIds.put(R.id.lottie_love_multilove, 30);
        sViewsWithIds.put(R.id.love_icon, 31);
        sViewsWithIds.put(R.id.like_icon, 32);
        sViewsWithIds.put(R.id.stories_viewers_view, 33);
        sViewsWithIds.put(R.id.stories_viewers_title, 34);
        sViewsWithIds.put(R.id.stories_viewers_close, 35);
        sViewsWithIds.put(R.id.stories_viewers_recycler, 36);
        sViewsWithIds.put(R.id.guideline_top, 37);
        sViewsWithIds.put(R.id.guideline_bottom, 38);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentStoryDisplayBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object array of 39 entries, one per slot, which the private
        // constructor then casts into the base class's typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentStoryDisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the header binding, tracked as local
        // field 0. Each cast must match the view type found at its slot, or a ClassCastException
        // is thrown during construction.
        super(bindingComponent, root, 1
            , (com.selrevel.utils.component.Button) bindings[11]
            , (com.selrevel.utils.component.Button) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (com.selrevel.databinding.StoryHeaderBinding) bindings[2]
            , (android.widget.ImageView) bindings[32]
            , (com.airbnb.lottie.LottieAnimationView) bindings[25]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            , (com.airbnb.lottie.LottieAnimationView) bindings[27]
            , (com.airbnb.lottie.LottieAnimationView) bindings[28]
            , (com.airbnb.lottie.LottieAnimationView) bindings[29]
            , (com.airbnb.lottie.LottieAnimationView) bindings[30]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[31]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (com.selrevel.utils.storiesutils.StoriesProgressView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (com.selrevel.ui.edittext.CustomEditText) bindings[16]
            , (android.widget.ImageView) bindings[18]
            );
        // Registering the include lets changes in the header be reported to onFieldChange here as
        // local field 0.
        setContainedBinding(this.iHeader);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that the layout used so mapBindings could find this view, leaving the tag
        // free for other use.
        this.mboundView0.setTag(null);
        this.storyOverlay.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, because it calls into iHeader and schedules
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the flag with no variable behind it, used here to mark the whole
                // binding stale. The header is invalidated separately below.
                mDirtyFlags = 0x2L;
        }
        // This runs outside the synchronized block, so the lock on this is not held while the
        // header performs its own invalidation.
        iHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, so callers see the two bindings as
        // one unit.
        if (iHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on makes the header follow the same lifecycle owner as this layout.
        iHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIHeader((com.selrevel.databinding.StoryHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIHeader(StoryHeaderBinding IHeader, int fieldId) {
        // Only field id 0 of the header marks this binding dirty, by setting bit 0x1. Other field
        // ids return false, so no rebind is requested for them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding stores no variables, so both arguments are ignored and the call always
        // returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before any work starts, so a change that arrives
            // during execution sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so executing bindings amounts to running the
        // header's pending bindings.
        executeBindingsOn(iHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
