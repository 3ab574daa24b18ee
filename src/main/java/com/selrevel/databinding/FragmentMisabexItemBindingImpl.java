/*
 * Binds one Misabex feed item layout to a MisabexItemViewModel, a FlickzItemHandler and an included
 * player-control binding. The constructor resolves views into a 50-slot array, hands them to the
 * superclass and creates six click listeners. Variable setters and LiveData change notifications
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, reads just the LiveData the bits select, turns them into text, drawables and visibility,
 * writes those into the views, and then rebinds the included control. Clicks return through
 * _internalCallbackOnClick, keyed by source ids 1 to 6, and go to the handler or the view model.
 */
package com.selrevel.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import app.ui.listeners.ClickListener;

import com.selrevel.R;
import com.selrevel.refactor.comments.CommentsViewModel;
import com.selrevel.refactor.misabex.feed.MisabexFeedViewModel;
import com.selrevel.refactor.misabex.item.MisabexItemViewModel;
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexItemModel;
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexUser;

import unnamed.CollectionsSort;
import unnamed.DrawableResources;
import unnamed.FlickzItemHandler;

/**
 * Implementing OnClickCallback lets each ClickCallback built in the constructor call back into
 * _internalCallbackOnClick with its own source id, so one method serves all six clickable views.
 */
public class FragmentMisabexItemBindingImpl extends FragmentMisabexItemBinding implements ClickListener.ClickCallback {

    /**
     * Include table passed to mapBindings: slot 1, the container ConstraintLayout, holds the
     * misabex_viewer_player_control layout, whose binding lands in slot 16 and becomes iControl.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to binding slots 17 to 49; these views are found by id, and none of
     * them is re-tagged or written by executeBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // 50 is the total slot count, slots 0 to 49, and must match the size passed to mapBindings
        // in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(50);
        sIncludes.setIncludes(
                1,
                new String[]{"misabex_viewer_player_control"},
                new int[]{16},
                new int[]{R.layout.misabex_viewer_player_control});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.misabex_player_view_small, 17);
        sViewsWithIds.put(R.id.misabex_player_view_large, 18);
        sViewsWithIds.put(R.id.clInteractionContainer, 19);
        sViewsWithIds.put(R.id.misabex_feed_comment, 20);
        sViewsWithIds.put(R.id.misabex_sound_image, 21);
        sViewsWithIds.put(R.id.love_500_container, 22);
        sViewsWithIds.put(R.id.love_500, 23);
        sViewsWithIds.put(R.id.love_100_container, 24);
        sViewsWithIds.put(R.id.love_100, 25);
        sViewsWithIds.put(R.id.love_1000_container, 26);
        sViewsWithIds.put(R.id.love_1000, 27);
        sViewsWithIds.put(R.id.lottie_love, 28);
        sViewsWithIds.put(R.id.lottie_love1, 29);
        sViewsWithIds.put(R.id.lottie_love2, 30);
        sViewsWithIds.put(R.id.lottie_love3, 31);
        sViewsWithIds.put(R.id.lottie_love4, 32);
        sViewsWithIds.put(R.id.lottie_love_multilove, 33);
        sViewsWithIds.put(R.id.cv_misabex_item_title_container, 34);
        sViewsWithIds.put(R.id.captionScroll, 35);
        sViewsWithIds.put(R.id.expand_text_view, 36);
        sViewsWithIds.put(R.id.semitransparent_footer, 37);
        sViewsWithIds.put(R.id.misabex_item_music_icon, 38);
        sViewsWithIds.put(R.id.clUsernameContainer, 39);
        sViewsWithIds.put(R.id.like_image_exploding, 40);
        sViewsWithIds.put(R.id.like_image, 41);
        sViewsWithIds.put(R.id.muted_custom_view, 42);
        sViewsWithIds.put(R.id.guideline_hor_5, 43);
        sViewsWithIds.put(R.id.guideline_hor_90, 44);
        sViewsWithIds.put(R.id.guideline_ver_05, 45);
        sViewsWithIds.put(R.id.guideline_ver_95, 46);
        sViewsWithIds.put(R.id.guideline_hor_50, 47);
        sViewsWithIds.put(R.id.guideline_ver_89, 48);
        sViewsWithIds.put(R.id.semi_transparent_background, 49);
    }

    // variables
    private final View.OnClickListener mCallback67;
    /**
     * The six listeners are built once; mCallback65 through mCallback70 carry source ids 1 through
     * 6 in that order, which is the id _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener mCallback70;
    private final View.OnClickListener mCallback68;
    private final View.OnClickListener mCallback65;
    private final View.OnClickListener mCallback66;
    private final View.OnClickListener mCallback69;
    /**
     * Bits 0x1 to 0x2000 follow the local field ids 0 to 13 in onFieldChange (0x1 likes, 0x2
     * isLoved, 0x40 isVerified, 0x200 isInvestor, 0x800 iControl). 0x4000 is the handler, 0x20000
     * the view model and 0x40000 a full invalidate. Always read or written under
     * synchronized(this), because change notifications may arrive while executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentMisabexItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the array using sIncludes and sViewsWithIds; the private constructor
        // then casts each slot to its view type, so a slot index that doesn't match the layout
        // fails with a ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }

    private FragmentMisabexItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the number of local observable fields and matches the ids 0 to 13 handled in
        // onFieldChange and passed to updateLiveDataRegistration.
        super(bindingComponent, root, 14
                , (androidx.core.widget.NestedScrollView) bindings[35]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (com.bosphere.fadingedgelayout.FadingEdgeLayout) bindings[34]
                , (com.selrevel.utils.customviews.CustomExpandableTextViewGroup) bindings[36]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[38]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (com.google.android.exoplayer2.ui.PlayerView) bindings[18]
                , (com.google.android.exoplayer2.ui.PlayerView) bindings[17]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[14]
                , (androidx.constraintlayout.widget.Guideline) bindings[43]
                , (androidx.constraintlayout.widget.Guideline) bindings[47]
                , (androidx.constraintlayout.widget.Guideline) bindings[44]
                , (androidx.constraintlayout.widget.Guideline) bindings[45]
                , (androidx.constraintlayout.widget.Guideline) bindings[48]
                , (androidx.constraintlayout.widget.Guideline) bindings[46]
                // container control binding
                , (MisabexViewerPlayerControlBinding) bindings[16]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[41]
                , (android.widget.ImageView) bindings[40]
                , (com.airbnb.lottie.LottieAnimationView) bindings[28]
                , (com.airbnb.lottie.LottieAnimationView) bindings[29]
                , (com.airbnb.lottie.LottieAnimationView) bindings[30]
                , (com.airbnb.lottie.LottieAnimationView) bindings[31]
                , (com.airbnb.lottie.LottieAnimationView) bindings[32]
                , (com.airbnb.lottie.LottieAnimationView) bindings[33]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.RelativeLayout) bindings[26]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.RelativeLayout) bindings[22]
                , (com.selrevel.utils.customviews.CustomMutedView) bindings[42]
                , (android.view.View) bindings[49]
                , (android.view.View) bindings[37]
        );
        // The bound views in slots 0 to 15 have their tags cleared once they are resolved; the
        // id-mapped views in slots 17 to 49 are left as they are.
        this.container.setTag(null);
        this.misabexFeedAvatar.setTag(null);
        this.misabexFeedDiscCover.setTag(null);
        this.misabexFeedLike.setTag(null);
        this.misabexFeedMore.setTag(null);
        this.misabexFeedSend.setTag(null);
        this.misabexItemCommentsAmount.setTag(null);
        this.misabexItemFollow.setTag(null);
        this.misabexItemLikeAmount.setTag(null);
        this.misabexItemLove.setTag(null);
        this.misabexItemLoveAmount.setTag(null);
        this.misabexItemMusicTitle.setTag(null);
        this.misabexItemUsername.setTag(null);
        this.misabexVerified.setTag(null);
        this.coordinatorComments.setTag(null);
        // Registers iControl as a child binding, so its pending state is counted in
        // hasPendingBindings and it is rebound at the end of executeBindings.
        setContainedBinding(this.iControl);
        this.ivFirstFrame.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new ClickListener(this, 3);
        // All six ClickCallbacks share this instance as their target; only the id tells them apart
        // (for example, 6 is the follow button).
        mCallback70 = new ClickListener(this, 6);
        mCallback68 = new ClickListener(this, 4);
        mCallback65 = new ClickListener(this, 1);
        mCallback66 = new ClickListener(this, 2);
        mCallback69 = new ClickListener(this, 5);
        // Runs last, after the listeners exist, so the first executeBindings sees bit 0x40000 and
        // both fills every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, which drops any pending bits; that is harmless because
            // every mask tested in executeBindings includes 0x40000.
            mDirtyFlags = 0x40000L;
        }
        // The included control keeps its own dirty state, so it must be invalidated separately, or
        // its views would keep stale values.
        iControl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iControl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (6 == variableId) {
            setHandler((FlickzItemHandler) variable);
        } else if (18 == variableId) {
            setViewModelFeed((MisabexFeedViewModel) variable);
        } else if (2 == variableId) {
            setCommentsState((CommentsViewModel) variable);
        } else {
            if (17 != variableId) {
                return false;
            }
            setViewModel((MisabexItemViewModel) variable);
        }
        return true;
    }

    @Override
    public void setHandler(FlickzItemHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // 0x4000 is not part of any mask tested in executeBindings, so the rebind this
            // triggers writes only what other set bits select.
            mDirtyFlags |= 0x4000L;
        }
        // Notifies observers under the same id (6) that setVariable uses for the handler.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setViewModelFeed(MisabexFeedViewModel ViewModelFeed) {
        this.mViewModelFeed = ViewModelFeed;
    }

    @Override
    public void setCommentsState(CommentsViewModel CommentsState) {
        this.mCommentsState = CommentsState;
    }

    @Override
    public void setViewModel(MisabexItemViewModel ViewModel) {
        // Setting 0x20000 makes every view-model mask match (each includes 0x60000), so the next
        // pass re-reads all LiveData fields and re-registers observers on the new object's
        // LiveData.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        // Id 17 matches the id setVariable maps to setViewModel.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        iControl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLikes((LiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelIsLoved((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelMusicCover((LiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelIsLiked((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelUsername((LiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelIsBeingFollowed((LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelIsVerified((LiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelLoves((LiveData<String>) object, fieldId);
            case 8:
                return onChangeViewModelData((LiveData<MisabexItemModel>) object, fieldId);
            case 9:
                return onChangeViewModelIsInvestor((LiveData<Boolean>) object, fieldId);
            case 10:
                return onChangeViewModelIsSelf((LiveData<Boolean>) object, fieldId);
            case 11:
                return onChangeIControl((MisabexViewerPlayerControlBinding) object, fieldId);
            case 12:
                return onChangeViewModelComments((LiveData<String>) object, fieldId);
            case 13:
                return onChangeViewModelMusicTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLikes(LiveData<String> ViewModelLikes, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks likes dirty (bit 0x1); any other
        // field id returns false and needs no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoved(LiveData<Boolean> ViewModelIsLoved, int fieldId) {
        // Marks isLoved dirty (0x2), which selects both the love icon drawable and its
        // setImageDrawable call.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMusicCover(LiveData<String> ViewModelMusicCover, int fieldId) {
        // Bit 0x4 refreshes the disc cover image loaded from the music cover URL.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLiked(LiveData<Boolean> ViewModelIsLiked, int fieldId) {
        // Bit 0x8 selects the liked or unliked heart drawable for misabexFeedLike.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUsername(LiveData<String> ViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsBeingFollowed(LiveData<Boolean> ViewModelIsBeingFollowed, int fieldId) {
        // Bit 0x20 rebuilds the follow button label from string resources.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsVerified(LiveData<Boolean> ViewModelIsVerified, int fieldId) {
        // Bit 0x40 shares the badge block with isInvestor (0x200), because the badge's visibility
        // and icon depend on both values.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoves(LiveData<String> ViewModelLoves, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelData(LiveData<MisabexItemModel> ViewModelData, int fieldId) {
        // Bit 0x100 refreshes both the avatar and the first-frame image, since both come from the
        // same data value.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsInvestor(LiveData<Boolean> ViewModelIsInvestor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSelf(LiveData<Boolean> ViewModelIsSelf, int fieldId) {
        // Bit 0x400 controls only the follow button's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIControl(MisabexViewerPlayerControlBinding IControl, int fieldId) {
        // Bit 0x800 is set for the included control but is absent from the 0x637ff gate and from
        // every mask, so on its own it leads only to executeBindingsOn(iControl).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelComments(LiveData<String> ViewModelComments, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMusicTitle(LiveData<String> ViewModelMusicTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local so the whole pass uses one view model, even if setViewModel runs
        // at the same time.
        MisabexItemViewModel viewModel = mViewModel;
        // These defaults are what a view gets when the view model or its LiveData is null: null
        // text, false flags, 0 (View.VISIBLE) for visibility.
        String viewModelCommentsGetValue = null;
        int viewModelIsSelfValueMisabexItemFollowViewGONEViewVISIBLE = 0;
        String viewModelUsernameGetValue = null;
        String viewModelLikesGetValue = null;
        Drawable viewModelIsLovedValueMisabexItemLoveAndroidDrawableIcLoveMisabexItemLoveGetContextAndroidDrawableIcLoveMisabexUnselectedWhite = null;
        String viewModelMusicCoverGetValue = null;
        Drawable viewModelIsLikedValueMisabexFeedLikeAndroidDrawableIcLikedMisabexFeedLikeGetContextAndroidDrawableIcPostLikeWhite = null;
        String viewModelIsBeingFollowedValueMisabexItemFollowGetResourcesGetStringRStringUnfollowMisabexItemFollowGetResourcesGetStringRStringFollow = null;
        String viewModelDataGetValueGetFirstFrame = null;
        boolean viewModelIsVerifiedGetValue = false;
        String viewModelDataGetValueGetUserGetImage = null;
        boolean viewModelIsInvestorGetValue = false;
        String viewModelLovesGetValue = null;
        String viewModelMusicTitleGetValue = null;
        // 0x637ff combines the full-invalidate and view-model bits with every LiveData bit (0x1 to
        // 0x400, 0x1000, 0x2000); only the iControl bit 0x800 and the handler bit 0x4000 are
        // outside it.
        if ((dirtyFlags & 0x637ffL) != 0) {
            // 0x60001 is 0x40000 | 0x20000 | 0x1: likes is re-read on a full invalidate, a
            // view-model swap or a likes change. The other blocks follow the same pattern with
            // their own bit.
            if ((dirtyFlags & 0x60001L) != 0) {
                LiveData viewModelLikes = null;
                if (viewModel != null) {
                    // read viewModel.likes
                    viewModelLikes = viewModel.likes;
                }
                // Points the observer for local field 0 at the current LiveData, or at null when
                // there is no view model, so later updates come back through onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelLikes);
                if (viewModelLikes != null) {
                    // read viewModel.likes.getValue()
                    viewModelLikesGetValue = (String) viewModelLikes.getValue();
                }
            }
            if ((dirtyFlags & 0x60002L) != 0) {
                LiveData viewModelIsLoved = null;
                if (viewModel != null) {
                    // read viewModel.isLoved
                    viewModelIsLoved = viewModel.isLoved;
                }
                updateLiveDataRegistration(1, viewModelIsLoved);
                // safeUnbox maps a missing view model, missing LiveData or null value to false, so
                // an unloaded item shows the unselected white love icon.
                boolean viewModelIsLovedGetValue = ViewDataBinding.safeUnbox(
                        viewModelIsLoved != null ? (Boolean) viewModelIsLoved.getValue() : null);
                if ((dirtyFlags & 0x60002L) != 0) {
                    if (viewModelIsLovedGetValue) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // read viewModel.isLoved.getValue() ? @drawable/ic_love : @drawable/ic_love_misabex_unselected_white
                viewModelIsLovedValueMisabexItemLoveAndroidDrawableIcLoveMisabexItemLoveGetContextAndroidDrawableIcLoveMisabexUnselectedWhite = viewModelIsLovedGetValue ? DrawableResources.getDrawable(misabexItemLove.getContext(), R.drawable.ic_love) : DrawableResources.getDrawable(misabexItemLove.getContext(), R.drawable.ic_love_misabex_unselected_white);
            }
            if ((dirtyFlags & 0x60004L) != 0) {
                LiveData viewModelMusicCover = null;
                if (viewModel != null) {
                    // read viewModel.musicCover
                    viewModelMusicCover = viewModel.musicCover;
                }
                updateLiveDataRegistration(2, viewModelMusicCover);
                if (viewModelMusicCover != null) {
                    // read viewModel.musicCover.getValue()
                    viewModelMusicCoverGetValue = (String) viewModelMusicCover.getValue();
                }
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                LiveData viewModelIsLiked = null;
                if (viewModel != null) {
                    // read viewModel.isLiked
                    viewModelIsLiked = viewModel.isLiked;
                }
                updateLiveDataRegistration(3, viewModelIsLiked);
                // isLiked is reduced to one boolean that picks between ic_liked and
                // ic_post_like_white for misabexFeedLike.
                boolean viewModelIsLikedGetValue = ViewDataBinding.safeUnbox(
                        viewModelIsLiked != null ? (Boolean) viewModelIsLiked.getValue() : null);
                if ((dirtyFlags & 0x60008L) != 0) {
                    if (viewModelIsLikedGetValue) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // read viewModel.isLiked.getValue() ? @drawable/ic_liked : @drawable/ic_post_like_white
                viewModelIsLikedValueMisabexFeedLikeAndroidDrawableIcLikedMisabexFeedLikeGetContextAndroidDrawableIcPostLikeWhite = DrawableResources.getDrawable(misabexFeedLike.getContext(), viewModelIsLikedGetValue ? R.drawable.ic_liked : R.drawable.ic_post_like_white);
            }
            if ((dirtyFlags & 0x60010L) != 0) {
                LiveData viewModelUsername = null;
                if (viewModel != null) {
                    // read viewModel.username
                    viewModelUsername = viewModel.username;
                }
                updateLiveDataRegistration(4, viewModelUsername);
                if (viewModelUsername != null) {
                    // read viewModel.username.getValue()
                    viewModelUsernameGetValue = (String) viewModelUsername.getValue();
                }
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                LiveData viewModelIsBeingFollowed = null;
                if (viewModel != null) {
                    // read viewModel.isBeingFollowed
                    viewModelIsBeingFollowed = viewModel.isBeingFollowed;
                }
                updateLiveDataRegistration(5, viewModelIsBeingFollowed);
                // true picks R.string.unfollow and false picks R.string.follow; a null value
                // counts as false and shows "follow".
                boolean viewModelIsBeingFollowedValue = ViewDataBinding.safeUnbox(
                        viewModelIsBeingFollowed != null ? (Boolean) viewModelIsBeingFollowed.getValue() : null);
                if ((dirtyFlags & 0x60020L) != 0) {
                    if (viewModelIsBeingFollowedValue) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // read viewModel.isBeingFollowed.getValue() ? @string/unfollow : @string/follow
                viewModelIsBeingFollowedValueMisabexItemFollowGetResourcesGetStringRStringUnfollowMisabexItemFollowGetResourcesGetStringRStringFollow = misabexItemFollow.getResources().getString(viewModelIsBeingFollowedValue ? R.string.unfollow : R.string.follow);
            }
            // 0x60240 is 0x60000 | 0x40 | 0x200, so a change to either isVerified or isInvestor
            // re-reads both, because the badge depends on the pair.
            if ((dirtyFlags & 0x60240L) != 0) {
                LiveData viewModelIsVerified = null;
                LiveData viewModelIsInvestor = null;
                if (viewModel != null) {
                    // read viewModel.isVerified
                    viewModelIsVerified = viewModel.isVerified;
                    // read viewModel.isInvestor
                    viewModelIsInvestor = viewModel.isInvestor;
                }
                updateLiveDataRegistration(6, viewModelIsVerified);
                // Both fields are registered in this one block, so each stays observed even when
                // only the other one changed.
                updateLiveDataRegistration(9, viewModelIsInvestor);
                Boolean viewModelIsVerifiedValue = viewModelIsVerified != null ? (Boolean) viewModelIsVerified.getValue() : null;
                Boolean viewModelIsInvestorValue = viewModelIsInvestor != null ? (Boolean) viewModelIsInvestor.getValue() : null;
                viewModelIsVerifiedGetValue = ViewDataBinding.safeUnbox(viewModelIsVerifiedValue);
                viewModelIsInvestorGetValue = ViewDataBinding.safeUnbox(viewModelIsInvestorValue);
                if ((dirtyFlags & 0x200000000L) != 0) {
                    if (viewModelIsVerifiedGetValue) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x60240L) != 0) {
                    if (viewModelIsVerifiedGetValue) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                // 0x200000000 records a non-investor in the local flags; the icon step below uses
                // it to choose between the verified and investor drawables.
                if ((dirtyFlags & 0x60240L) != 0) {
                    if (viewModelIsInvestorGetValue) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                LiveData viewModelLoves = null;
                if (viewModel != null) {
                    // read viewModel.loves
                    viewModelLoves = viewModel.loves;
                }
                updateLiveDataRegistration(7, viewModelLoves);
                if (viewModelLoves != null) {
                    // read viewModel.loves.getValue()
                    viewModelLovesGetValue = (String) viewModelLoves.getValue();
                }
            }
            if ((dirtyFlags & 0x60100L) != 0) {
                LiveData viewModelData = null;
                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.data;
                }
                // Registration 8 watches the data LiveData as a whole; a change inside the model
                // object without a new value sent does not reach onFieldChange.
                updateLiveDataRegistration(8, viewModelData);
                MisabexItemModel viewModelDataGetValue = null;
                if (viewModelData != null) {
                    // read viewModel.data.getValue()
                    viewModelDataGetValue = (MisabexItemModel) viewModelData.getValue();
                }
                MisabexUser viewModelDataGetValueGetUser = null;
                // A null model or null user leaves the first-frame and image strings null, which
                // are then passed to the image loaders.
                if (viewModelDataGetValue != null) {
                    // read viewModel.data.getValue().getUser()
                    viewModelDataGetValueGetUser = viewModelDataGetValue.getUser();
                    // read viewModel.data.getValue().getFirstFrame()
                    viewModelDataGetValueGetFirstFrame = viewModelDataGetValue.getFirstFrame();
                }
                if (viewModelDataGetValueGetUser != null) {
                    // read viewModel.data.getValue().getUser().getImage()
                    viewModelDataGetValueGetUserGetImage = viewModelDataGetValueGetUser.getImage();
                }
            }
            if ((dirtyFlags & 0x60400L) != 0) {
                LiveData viewModelIsSelf = null;
                if (viewModel != null) {
                    // read viewModel.isSelf
                    viewModelIsSelf = viewModel.isSelf;
                }
                updateLiveDataRegistration(10, viewModelIsSelf);
                // isSelf true hides the follow button (View.GONE); false or null shows it
                // (View.VISIBLE).
                boolean viewModelIsSelfGetValue = ViewDataBinding.safeUnbox(
                        viewModelIsSelf != null ? (Boolean) viewModelIsSelf.getValue() : null);
                if ((dirtyFlags & 0x60400L) != 0) {
                    if (viewModelIsSelfGetValue) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // read viewModel.isSelf.getValue() ? View.GONE : View.VISIBLE
                viewModelIsSelfValueMisabexItemFollowViewGONEViewVISIBLE = viewModelIsSelfGetValue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x61000L) != 0) {
                LiveData viewModelComments = null;
                if (viewModel != null) {
                    // read viewModel.comments
                    viewModelComments = viewModel.comments;
                }
                updateLiveDataRegistration(12, viewModelComments);
                if (viewModelComments != null) {
                    // read viewModel.comments.getValue()
                    viewModelCommentsGetValue = (String) viewModelComments.getValue();
                }
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                LiveData viewModelMusicTitle = null;
                if (viewModel != null) {
                    // read viewModel.musicTitle
                    viewModelMusicTitle = viewModel.musicTitle;
                }
                updateLiveDataRegistration(13, viewModelMusicTitle);
                if (viewModelMusicTitle != null) {
                    // read viewModel.musicTitle.getValue()
                    viewModelMusicTitleGetValue = (String) viewModelMusicTitle.getValue();
                }
            }
        }
        // badge icon when the user is not an investor: verified or investor icon
        Drawable misabexVerifiedDrawable = null;
        // For a non-investor: isVerified true gives ic_verified_misabex; isVerified false gives
        // ic_investor_misabex, but the badge is then GONE, so that icon never shows.
        if ((dirtyFlags & 0x200000000L) != 0) {
            misabexVerifiedDrawable = DrawableResources.getDrawable(misabexVerified.getContext(), viewModelIsVerifiedGetValue ? R.drawable.ic_verified_misabex : R.drawable.ic_investor_misabex);
        }
        // badge is visible for verified users and investors
        int misabexVerifiedVisibility = 0;
        if ((dirtyFlags & 0x60240L) != 0) {
            // The badge shows when either flag is true. For example, verified=false and
            // investor=true gives true and View.VISIBLE; both false gives View.GONE.
            boolean verifiedOrInvestor = viewModelIsVerifiedGetValue ? true : viewModelIsInvestorGetValue;
            if ((dirtyFlags & 0x60240L) != 0) {
                if (verifiedOrInvestor) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            misabexVerifiedVisibility = verifiedOrInvestor ? View.VISIBLE : View.GONE;
        }
        // An investor always gets ic_investor_misabex here, overriding a verified icon:
        // verified=true and investor=true shows the investor icon. Without the 0x60240 bits the
        // drawable is cleared, but it isn't written, because the write at the end uses the same
        // mask.
        if ((dirtyFlags & 0x60240L) != 0) {
            if (viewModelIsInvestorGetValue) {
                misabexVerifiedDrawable = DrawableResources.getDrawable(misabexVerified.getContext(), R.drawable.ic_investor_misabex);
            }
        } else {
            misabexVerifiedDrawable = null;
        }
        // Listeners are attached only on a full invalidate (0x40000), which the constructor always
        // triggers; later passes leave them as they are.
        if ((dirtyFlags & 0x40000L) != 0) {
            // Avatar (id 1) and username (id 5) both go to onProfileClick; like, send and more use
            // ids 2, 3 and 4; follow (id 6) goes to the view model, not the handler.
            this.misabexFeedAvatar.setOnClickListener(mCallback65);
            this.misabexFeedLike.setOnClickListener(mCallback66);
            this.misabexFeedMore.setOnClickListener(mCallback68);
            this.misabexFeedSend.setOnClickListener(mCallback67);
            this.misabexItemFollow.setOnClickListener(mCallback70);
            this.misabexItemUsername.setOnClickListener(mCallback69);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            // Uses the user image and first frame derived together in the data block, so both
            // refresh on the same bit 0x100.
            CollectionsSort.loadAvatar(this.misabexFeedAvatar, viewModelDataGetValueGetUserGetImage);
            CollectionsSort.loadFirstFrame(this.ivFirstFrame, viewModelDataGetValueGetFirstFrame);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            // The music cover string is loaded into the disc image through the same avatar loader.
            CollectionsSort.loadAvatar(this.misabexFeedDiscCover, viewModelMusicCoverGetValue);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            this.misabexFeedLike.setImageDrawable(viewModelIsLikedValueMisabexFeedLikeAndroidDrawableIcLikedMisabexFeedLikeGetContextAndroidDrawableIcPostLikeWhite);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            TextViewBindingAdapter.setText(this.misabexItemCommentsAmount, viewModelCommentsGetValue);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            // The follow label (0x20) and its visibility (0x400) have separate bits, so a
            // follow-state change doesn't touch visibility and an isSelf change doesn't touch the
            // label.
            TextViewBindingAdapter.setText(this.misabexItemFollow, viewModelIsBeingFollowedValueMisabexItemFollowGetResourcesGetStringRStringUnfollowMisabexItemFollowGetResourcesGetStringRStringFollow);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            this.misabexItemFollow.setVisibility(viewModelIsSelfValueMisabexItemFollowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            TextViewBindingAdapter.setText(this.misabexItemLikeAmount, viewModelLikesGetValue);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            this.misabexItemLove.setImageDrawable(viewModelIsLovedValueMisabexItemLoveAndroidDrawableIcLoveMisabexItemLoveGetContextAndroidDrawableIcLoveMisabexUnselectedWhite);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            TextViewBindingAdapter.setText(this.misabexItemLoveAmount, viewModelLovesGetValue);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            TextViewBindingAdapter.setText(this.misabexItemMusicTitle, viewModelMusicTitleGetValue);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            TextViewBindingAdapter.setText(this.misabexItemUsername, viewModelUsernameGetValue);
        }
        // Visibility and drawable are written together under the same mask that computed them, so
        // the badge state never mixes values from different passes.
        if ((dirtyFlags & 0x60240L) != 0) {
            this.misabexVerified.setVisibility(misabexVerifiedVisibility);
            this.misabexVerified.setImageDrawable(misabexVerifiedDrawable);
        }
        // Runs on every pass, even when no bit of this binding is set, so the included player
        // control flushes its own pending changes with the parent.
        executeBindingsOn(iControl);
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each ClickCallback in the constructor; an unknown id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                FlickzItemHandler handler = mHandler;


                // mHandler is read once into a local before the null check, so a handler replaced
                // or cleared at the same time cannot cause a NullPointerException between the
                // check and the call; with no handler set, the click is ignored.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onProfileClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                FlickzItemHandler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // The like click only notifies the handler; the heart icon changes only when
                    // isLiked changes and a rebind runs.
                    handler.onLikeClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                FlickzItemHandler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onSendClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                FlickzItemHandler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onMoreClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                FlickzItemHandler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // The username click shares onProfileClick with the avatar (id 1), so both
                    // open the same action.
                    handler.onProfileClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                MisabexItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Follow is the only click routed to the view model instead of the handler, so it
                // works without a handler but does nothing when no view model is set.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onFollowClick();
                }
                break;
            }
        }
    }
}
