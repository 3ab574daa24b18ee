/*
 * Keeps the Selrevel Plus detail screen's views in step with a GalreBexDetailViewModel, and
 * sends the screen's taps either to a FanbasePlusDetailHandler or back into that view model. Each
 * observed property, the view model and the handler owns one bit in a long dirty mask. Setters and
 * onFieldChange set bits; executeBindings takes and clears the mask under the instance lock,
 * recomputes only the values whose bits are set, and writes them into the views. Nine click
 * callbacks share one dispatch method keyed by a small source id. The constructor ends with
 * invalidateAll, so the first pass binds everything and attaches the listeners, and later passes
 * touch only what changed.
 */
package com.selrevel.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.q;
import app.ui.listeners.ClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevel.R;
import com.selrevel.core.models.User;
import com.selrevel.core.models.UserAttributes;
import com.selrevel.datasource.api.data.profile.SyvoViaAttributes;
import com.selrevel.datasource.api.data.profile.SyvoViaInteractionsAttributes;
import com.selrevel.refactor.fanbaseplusdetail.GalreBexDetailViewModel;
import com.selrevel.ui.base.ApplicationState;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.cache.b;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import kotlin.jvm.internal.Intrinsics;

import unnamed.CommentsHandler;
import unnamed.CommentsViewModel;
import unnamed.DateFormatter;
import unnamed.DrawableResources;
import unnamed.FanbasePlusDetailHandler;
import unnamed.ImageBindingAdapters;
import unnamed.ImageTintAdapters;
import unnamed.PlayerSettings;

/**
 * Holds the layout's view fields and the mHandler, mViewModel, mCommentsHandler and
 * mCommentsViewModel variables through its base class. It implements the click-callback interface
 * so that each ClickCallback can call _internalCallbackOnClick with its own source id.
 */
public class ActivityGalreBexDetailBindingImpl extends ActivityGalreBexDetailBinding implements ClickListener.ClickCallback{

    /**
     * Always null, so mapBindings receives no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view IDs to slots 26 to 47 of the array that the private constructor reads by
     * index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 25 of the mapped views. The base class has no field for it, so this class keeps it. It
     * receives the big-love visibility and the tap that clears showBigLove.
     */
    @NonNull
    private final View mboundView25;
    /**
     * Each callback's number minus 85 gives its source id: mCallback86 is id 1 and mCallback94 is
     * id 9. All nine are built once in the constructor and reused on every pass.
     */
    @NonNull
    private final View.OnClickListener mCallback94;
    @NonNull
    private final View.OnClickListener mCallback89;
    @NonNull
    private final View.OnClickListener mCallback92;
    @NonNull
    private final View.OnClickListener mCallback93;
    @NonNull
    private final View.OnClickListener mCallback87;
    @NonNull
    private final View.OnClickListener mCallback86;
    @NonNull
    private final View.OnClickListener mCallback90;
    @NonNull
    private final View.OnClickListener mCallback88;
    @NonNull
    private final View.OnClickListener mCallback91;
    /**
     * Bits 0 to 14 follow the onFieldChange cases, from bit 0 for commentsAreVisible to bit 14 for
     * the second isYoutubeVideo registration. Bit 15 is the handler, bit 17 the view model and bit
     * 19 a full invalidation. executeBindings sets higher bits only on its local copy, to carry
     * branch results within one pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the private constructor. Moving one without
        // the other hands the base class a view of the wrong type.
        sViewsWithIds.put(R.id.guideline_top, 26);
        sViewsWithIds.put(R.id.youtube_player_view, 27);
        sViewsWithIds.put(R.id.video_duration, 28);
        sViewsWithIds.put(R.id.player_control_view, 29);
        sViewsWithIds.put(R.id.fbplus_loves_icon, 30);
        sViewsWithIds.put(R.id.comments_icon, 31);
        sViewsWithIds.put(R.id.lottie_love, 32);
        sViewsWithIds.put(R.id.lottie_love1, 33);
        sViewsWithIds.put(R.id.lottie_love2, 34);
        sViewsWithIds.put(R.id.lottie_love3, 35);
        sViewsWithIds.put(R.id.lottie_love4, 36);
        sViewsWithIds.put(R.id.lottie_love_multilove, 37);
        sViewsWithIds.put(R.id.love_500_container, 38);
        sViewsWithIds.put(R.id.love_500, 39);
        sViewsWithIds.put(R.id.love_100_container, 40);
        sViewsWithIds.put(R.id.love_100, 41);
        sViewsWithIds.put(R.id.love_1000_container, 42);
        sViewsWithIds.put(R.id.love_1000, 43);
        sViewsWithIds.put(R.id.interactionStatus, 44);
        sViewsWithIds.put(R.id.coordinator_comments, 45);
        sViewsWithIds.put(R.id.bottom_sheet, 46);
        sViewsWithIds.put(R.id.fragment_comments, 47);
    }

    /**
     * 48 is the slot count, one more than the highest index, 47, used by sViewsWithIds and the
     * private constructor.
     */
    public ActivityGalreBexDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 48, sIncludes, sViewsWithIds));
    }

    private ActivityGalreBexDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 15 passed to the base class matches the fifteen observed-property ids, 0 to 14, that
        // onFieldChange handles. The casts pick views by slot; for example, slot 0 is the root
        // ConstraintLayout and slot 1 the PlayerView.
        super(bindingComponent, view, 15, (LinearLayout) objArr[46], (ImageView) objArr[31], (ConstraintLayout) objArr[0], (CoordinatorLayout) objArr[45], (PlayerView) objArr[1], (ImageView) objArr[6], (TextView) objArr[23], (TextView) objArr[11], (TextView) objArr[22], (TextView) objArr[24], (TextView) objArr[16], (ImageView) objArr[30], (ImageView) objArr[5], (TextView) objArr[10], (TextView) objArr[7], (TextView) objArr[21], (FragmentContainerView) objArr[47], (Guideline) objArr[26], (LinearLayout) objArr[44], (ImageView) objArr[17], (LottieAnimationView) objArr[32], (LottieAnimationView) objArr[33], (LottieAnimationView) objArr[34], (LottieAnimationView) objArr[35], (LottieAnimationView) objArr[36], (LottieAnimationView) objArr[37], (ImageView) objArr[41], (ImageView) objArr[43], (RelativeLayout) objArr[42], (RelativeLayout) objArr[40], (ImageView) objArr[39], (RelativeLayout) objArr[38], (ImageView) objArr[18], (ImageView) objArr[3], (ImageView) objArr[4], (ImageView) objArr[19], (ImageView) objArr[20], (PlayerControlView) objArr[29], (Group) objArr[14], (Group) objArr[13], (ImageView) objArr[12], (ImageView) objArr[8], (TextView) objArr[9], (TextView) objArr[28], (FrameLayout) objArr[2], (YouTubePlayerView) objArr[27], (Group) objArr[15]);
        // This all-ones value only marks that nothing has been bound while the fields below are
        // assigned. invalidateAll replaces it at the end of the constructor.
        this.mDirtyFlags = -1L;
        // Clears the tag of each view listed here, then hands the root view to setRootTag.
        this.container.setTag((Object) null);
        this.galreBexDetailVideo.setTag((Object) null);
        this.fbplusClose.setTag((Object) null);
        this.fbplusCommments.setTag((Object) null);
        this.fbplusDescription.setTag((Object) null);
        this.fbplusLikes.setTag((Object) null);
        this.fbplusLoves.setTag((Object) null);
        this.fbplusLovesAmount.setTag((Object) null);
        this.fbplusSound.setTag((Object) null);
        this.fbplusTimestamp.setTag((Object) null);
        this.fbplusTitle.setTag((Object) null);
        this.fbplusViews.setTag((Object) null);
        this.likeIcon.setTag((Object) null);
        this.loveIcon.setTag((Object) null);
        this.maximize.setTag((Object) null);
        // Slot 25 is cast to a plain View because this class only sets its visibility and click
        // listener.
        this.mboundView25 = (View) objArr[25];
        this.mboundView25.setTag((Object) null);
        this.minimize.setTag((Object) null);
        this.navigateIcon.setTag((Object) null);
        this.optionsIcon.setTag((Object) null);
        this.playerControls.setTag((Object) null);
        this.portraitControls.setTag((Object) null);
        this.showDescription.setTag((Object) null);
        this.userImage.setTag((Object) null);
        this.userName.setTag((Object) null);
        this.youtubePlayerFrame.setTag((Object) null);
        this.youtubeViews.setTag((Object) null);
        setRootTag(view);
        // These ids must match the cases in _internalCallbackOnClick. Each callback is paired with
        // its view later, in executeBindings, under bit 19.
        this.mCallback94 = new ClickListener(this, 9);
        this.mCallback89 = new ClickListener(this, 4);
        this.mCallback92 = new ClickListener(this, 7);
        this.mCallback93 = new ClickListener(this, 8);
        this.mCallback87 = new ClickListener(this, 2);
        this.mCallback86 = new ClickListener(this, 1);
        this.mCallback90 = new ClickListener(this, 5);
        this.mCallback88 = new ClickListener(this, 3);
        this.mCallback91 = new ClickListener(this, 6);
        // Runs last so that the first rebind sees all fields and callbacks assigned.
        invalidateAll();
    }

    /**
     * Sets only bit 19 (524288, which is 0x80000), not every bit. Every mask tested in
     * executeBindings includes 0x80000, so this one bit makes every block run, including the one
     * that attaches the click listeners. It also discards any bits already pending, which loses
     * nothing because the full pass recomputes every value.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 524288;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, whether it came from a setter, a property change or
     * invalidateAll, until executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Ids 6, 3, 17 and 1 are the variable ids of handler, commentsViewModel, viewModel and
     * commentsHandler. setHandler and setViewModel pass the same numbers to notifyPropertyChanged.
     * Any other id returns false, which tells the caller the variable does not belong to this
     * layout.
     */
    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        boolean z = true;
        if (6 == i) {
            setHandler((FanbasePlusDetailHandler) obj);
        } else if (3 == i) {
            setCommentsViewModel((CommentsViewModel) obj);
        } else if (17 == i) {
            setViewModel((GalreBexDetailViewModel) obj);
        } else if (1 == i) {
            setCommentsHandler((CommentsHandler) obj);
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Only stores the value. No expression in executeBindings reads mCommentsHandler or
     * mCommentsViewModel, so no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setCommentsHandler(@Nullable CommentsHandler commentsHandler) {
        this.mCommentsHandler = commentsHandler;
    }

    @Override
    public void setCommentsViewModel(@Nullable CommentsViewModel commentsViewModel) {
        this.mCommentsViewModel = commentsViewModel;
    }

    /**
     * Bit 15 (32768) is in none of the masks that executeBindings tests, so a new handler causes
     * no view writes. The click dispatch reads mHandler when a tap arrives, so the new handler is
     * used from the next tap on.
     */
    @Override
    public void setHandler(@Nullable FanbasePlusDetailHandler galreBexDetailHandler) {
        this.mHandler = galreBexDetailHandler;
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        // Notifies under the same variable id that setVariable maps to the handler, then requests
        // a rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Bit 17 (0x20000) is part of every property mask, since all of them contain 0xa0000. Swapping
     * the view model therefore makes the next pass re-read and re-register every observed property
     * from the new instance. A null view model gives null properties, and every block falls back
     * to its default values.
     */
    @Override
    public void setViewModel(@Nullable GalreBexDetailViewModel galreBexDetailViewModel) {
        this.mViewModel = galreBexDetailViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * i is the id passed to updateLiveDataRegistration in executeBindings, and these case numbers
     * must stay equal to those ids. Ids 2 and 14 both observe isYoutubeVideo but feed different
     * views. Unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeViewModelCommentsAreVisible((LiveData<Boolean>) obj, i2);
            case 1:
                return onChangeViewModelLovesCount((q<Integer>) obj, i2);
            case 2:
                return onChangeViewModelIsYoutubeVideo((q<Boolean>) obj, i2);
            case 3:
                return onChangeViewModelIsLiked((LiveData<Boolean>) obj, i2);
            case 4:
                return onChangeViewModelFbPlusVideoInfo((LiveData<SyvoViaAttributes>) obj, i2);
            case 5:
                return onChangeViewModelShowBigLove((LiveData<Boolean>) obj, i2);
            case 6:
                return onChangeViewModelShowControls((q<Boolean>) obj, i2);
            case 7:
                return onChangeViewModelUserData((LiveData<User>) obj, i2);
            case 8:
                return onChangeViewModelIsLandscape((LiveData<Boolean>) obj, i2);
            case 9:
                return onChangeViewModelMuteVideo((q<Boolean>) obj, i2);
            case 10:
                return onChangeViewModelLovesAmount((q<String>) obj, i2);
            case 11:
                return onChangeViewModelShowDescription((q<Boolean>) obj, i2);
            case 12:
                return onChangeViewModelUserLovesToShow((q<String>) obj, i2);
            case 13:
                return onChangeViewModelFbPlusVideoInteractions((LiveData<SyvoViaInteractionsAttributes>) obj, i2);
            case 14:
                return onChangeViewModelIsYoutubeVideo1((q<Boolean>) obj, i2);
            default:
                return false;
        }
    }

    /**
     * Every handler below follows the same rule: only i equal to 0 sets the property's bit and
     * returns true, and any other value returns false. The bit is 1 shifted left by the
     * registration id; for example, lovesCount has id 1 and sets bit value 2.
     */
    private boolean onChangeViewModelCommentsAreVisible(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelLovesCount(q<Integer> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelIsYoutubeVideo(q<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelIsLiked(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelFbPlusVideoInfo(LiveData<SyvoViaAttributes> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelShowBigLove(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelShowControls(q<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelUserData(LiveData<User> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelIsLandscape(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeViewModelMuteVideo(q<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeViewModelLovesAmount(q<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeViewModelShowDescription(q<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onChangeViewModelUserLovesToShow(q<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    private boolean onChangeViewModelFbPlusVideoInteractions(LiveData<SyvoViaInteractionsAttributes> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    private boolean onChangeViewModelIsYoutubeVideo1(q<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        return true;
    }

    /**
     * Source ids come from the ClickCallback instances built in the constructor. executeBindings
     * attaches them as 1 maximize, 2 minimize, 3 fbplusSound, 4 fbplusClose, 5 showDescription, 6
     * likeIcon, 7 navigateIcon, 8 optionsIcon and 9 mboundView25. Each case reads its field once
     * and does nothing when the handler or view model is null, such as a tap before setViewModel.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1:
                {
                    FanbasePlusDetailHandler handler = this.mHandler;
                    if (handler != null) {
                        handler.onMaximize();
                    }
                    break;
                }
            case 2:
                {
                    FanbasePlusDetailHandler handler = this.mHandler;
                    if (handler != null) {
                        handler.onMinimize();
                    }
                    break;
                }
            // Toggles mute. The current muteVideo value goes through checkNotNull, then its
            // negation is stored in the shared PlayerSettings and back into muteVideo. With
            // muteVideo true, the player settings become unmuted and muteVideo becomes false; once
            // that change reaches onFieldChange it sets bit 9, and the next pass swaps the sound
            // icon.
            case 3:
                {
                    GalreBexDetailViewModel viewModel = this.mViewModel;
                    if (viewModel != null) {
                        b cache = ApplicationState.getDownloadCache();
                        PlayerSettings playerSettings = ApplicationState.getInstance().getPlayerSettings();
                        q muteVideo = viewModel.muteVideo;
                        Object muted = muteVideo.d();
                        Intrinsics.checkNotNull(muted);
                        playerSettings.setMuted(!(Boolean) muted);
                        // The value is read a second time, after setMuted. Both reads see the same
                        // value unless setMuted itself changes muteVideo, so the settings and the
                        // property end up equal.
                        Object mutedAgain = muteVideo.d();
                        Intrinsics.checkNotNull(mutedAgain);
                        muteVideo.m(!(Boolean) mutedAgain);
                    }
                    break;
                }
            case 4:
                {
                    FanbasePlusDetailHandler handler = this.mHandler;
                    if (handler != null) {
                        handler.onClose();
                    }
                    break;
                }
            // Flips showDescription. The change returns through onFieldChange as bit 11, and the
            // next pass updates the description's visibility and the arrow icon together.
            case 5:
                {
                    GalreBexDetailViewModel viewModel = this.mViewModel;
                    if (viewModel != null) {
                        q showDescription = viewModel.showDescription;
                        Object shown = showDescription.d();
                        Intrinsics.checkNotNull(shown);
                        showDescription.m(!(Boolean) shown);
                    }
                    break;
                }
            case 6:
                {
                    GalreBexDetailViewModel viewModel = this.mViewModel;
                    if (viewModel != null) {
                        // The like state lives in the view model. The icon follows isLiked (bit 3)
                        // once the view model updates it.
                        viewModel.toggleLike();
                    }
                    break;
                }
            case 7:
                {
                    FanbasePlusDetailHandler handler = this.mHandler;
                    if (handler != null) {
                        handler.onNavigate();
                    }
                    break;
                }
            // Flips showOptions. This binding never registers that property, so the flip changes
            // none of its views.
            case 8:
                {
                    GalreBexDetailViewModel viewModel = this.mViewModel;
                    if (viewModel != null) {
                        q showOptions = viewModel.showOptions;
                        Object shown = showOptions.d();
                        Intrinsics.checkNotNull(shown);
                        showOptions.m(!(Boolean) shown);
                    }
                    break;
                }
            // Writes Boolean.FALSE to showBigLove through j. Once the change reaches onFieldChange
            // as bit 5, the next pass sets the overlay to GONE.
            case 9:
                {
                    GalreBexDetailViewModel viewModel = this.mViewModel;
                    if (viewModel != null) {
                        viewModel.showBigLove.j(Boolean.FALSE);
                    }
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Reads the dirty mask and resets it to 0 inside the lock, so a property that changes while
     * this method runs sets a fresh bit for the next pass instead of being lost. Each block tests
     * a mask made of its property bit plus 0x20000 (view model) and 0x80000 (invalidateAll). It
     * registers the property, reads it and derives view values; the second half of the method
     * writes only the views whose masks hit.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The view model is read into a local once, so every block in this pass uses the same
        // instance.
        GalreBexDetailViewModel galreBexDetailViewModel = this.mViewModel;
        boolean isLikedValue;
        String userName;
        String userLovesToShowValue;
        int lovesCountValue;
        int fbplusLikesVisibility;
        String fbplusLikesText;
        boolean showControlsValue;
        int bigLoveVisibility;
        int youtubePlayerFrameVisibility;
        int fbplusCommentsVisibility;
        Drawable fbplusSoundDrawable;
        int youtubeViewsVisibility;
        String description;
        String createdAt;
        String avatar;
        int galreBexDetailVideoVisibility;
        int fbplusViewsVisibility;
        String name;
        int fbplusDescriptionVisibility;
        int playerControlsVisibility;
        int fbplusLovesVisibility;
        String lovesAmountValue;
        Drawable showDescriptionDrawable;
        // 0xa7fff covers bits 0 to 14, 17 and 19. When none of them is set, every derived value
        // takes its default in the final else branch, and no view in that range is written.
        if ((0xa7fffL & dirtyFlags) != 0L) {
            long lovesCountDirty = dirtyFlags & 0xa0002L;
            if (lovesCountDirty != 0L) {
                q lovesCount;
                if (galreBexDetailViewModel != null) {
                    lovesCount = galreBexDetailViewModel.lovesCount;
                } else {
                    lovesCount = null;
                }
                // Registered under id 1, which onFieldChange maps to bit value 2. The registration
                // is repeated on every pass that reaches this block.
                updateLiveDataRegistration(1, lovesCount);
                lovesCountValue = ViewDataBinding.safeUnbox(lovesCount != null ? (Integer) lovesCount.d() : null);
                int noLoves;
                // A count of 0 hides the loves label (8 is View.GONE). Any other value, including
                // a negative one, leaves it VISIBLE (0).
                if (lovesCountValue == 0) {
                    noLoves = 1;
                } else {
                    noLoves = 0;
                }
                if (lovesCountDirty != 0L) {
                    // Records the branch taken as one of two high bits in the local mask. The
                    // local mask is never stored back into mDirtyFlags, so such bits last only for
                    // this pass.
                    dirtyFlags |= noLoves != 0 ? 36028797018963968L : 18014398509481984L;
                }
                if (noLoves != 0) {
                    fbplusLovesVisibility = 8;
                } else {
                    fbplusLovesVisibility = 0;
                }
            } else {
                fbplusLovesVisibility = 0;
                lovesCountValue = 0;
            }
            // True selects the YouTube player: the native PlayerView becomes GONE and
            // youtubePlayerFrame becomes VISIBLE; false swaps them. Both views are written
            // together near the end, under the same mask 0xa0004.
            long isYoutubeVideoDirty = dirtyFlags & 0xa0004L;
            if (isYoutubeVideoDirty != 0L) {
                q isYoutubeVideo;
                if (galreBexDetailViewModel != null) {
                    isYoutubeVideo = galreBexDetailViewModel.isYoutubeVideo;
                } else {
                    isYoutubeVideo = null;
                }
                updateLiveDataRegistration(2, isYoutubeVideo);
                boolean isYoutubeVideoValue = ViewDataBinding.safeUnbox(isYoutubeVideo != null ? (Boolean) isYoutubeVideo.d() : null);
                if (isYoutubeVideoDirty != 0L) {
                    dirtyFlags |= isYoutubeVideoValue ? 8830452760576L : 4415226380288L;
                }
                if (isYoutubeVideoValue) {
                    galreBexDetailVideoVisibility = 8;
                } else {
                    galreBexDetailVideoVisibility = 0;
                }
                if (isYoutubeVideoValue) {
                    youtubePlayerFrameVisibility = 0;
                } else {
                    youtubePlayerFrameVisibility = 8;
                }
            } else {
                youtubePlayerFrameVisibility = 0;
                galreBexDetailVideoVisibility = 0;
            }
            if ((dirtyFlags & 0xa0008L) != 0L) {
                q isLiked;
                if (galreBexDetailViewModel != null) {
                    isLiked = galreBexDetailViewModel.isLiked;
                } else {
                    isLiked = null;
                }
                updateLiveDataRegistration(3, isLiked);
                // isLiked only chooses the like icon's drawable near the end of this method. No
                // visibility depends on it.
                isLikedValue = ViewDataBinding.safeUnbox(isLiked != null ? (Boolean) isLiked.d() : null);
            } else {
                isLikedValue = false;
            }
            // Title, description and timestamp all come from one SyvoViaAttributes value. If
            // the property or its value is null, all three become null and are still written to
            // the views when the mask hits.
            if ((dirtyFlags & 0xa0010L) != 0L) {
                q fbPlusVideoInfo;
                if (galreBexDetailViewModel != null) {
                    fbPlusVideoInfo = galreBexDetailViewModel.fbPlusVideoInfo;
                } else {
                    fbPlusVideoInfo = null;
                }
                updateLiveDataRegistration(4, fbPlusVideoInfo);
                SyvoViaAttributes attributes;
                if (fbPlusVideoInfo != null) {
                    attributes = (SyvoViaAttributes) fbPlusVideoInfo.d();
                } else {
                    attributes = null;
                }
                if (attributes != null) {
                    name = attributes.getName();
                    description = attributes.getDescription();
                    createdAt = attributes.getCreatedAt();
                } else {
                    createdAt = null;
                    name = null;
                    description = null;
                }
            } else {
                createdAt = null;
                name = null;
                description = null;
            }
            // The overlay in slot 25 is VISIBLE only while showBigLove is true. Tapping it sets
            // the value back to false.
            long showBigLoveDirty = dirtyFlags & 0xa0020L;
            if (showBigLoveDirty != 0L) {
                q showBigLove;
                if (galreBexDetailViewModel != null) {
                    showBigLove = galreBexDetailViewModel.showBigLove;
                } else {
                    showBigLove = null;
                }
                updateLiveDataRegistration(5, showBigLove);
                boolean showBigLoveValue = ViewDataBinding.safeUnbox(showBigLove != null ? (Boolean) showBigLove.d() : null);
                if (showBigLoveDirty != 0L) {
                    dirtyFlags |= showBigLoveValue ? 140737488355328L : 70368744177664L;
                }
                if (!showBigLoveValue) {
                    bigLoveVisibility = 8;
                } else {
                    bigLoveVisibility = 0;
                }
            } else {
                bigLoveVisibility = 0;
            }
            // Mask 0xa0141 also contains bit 0 (commentsAreVisible) and bit 8 (isLandscape). The
            // portrait controls and the maximize/minimize pair combine showControls with those
            // properties, so a change to either must re-read showControls here.
            long showControlsDirty = dirtyFlags & 0xa0141L;
            if (showControlsDirty != 0L) {
                q showControls;
                if (galreBexDetailViewModel != null) {
                    showControls = galreBexDetailViewModel.showControls;
                } else {
                    showControls = null;
                }
                updateLiveDataRegistration(6, showControls);
                showControlsValue = ViewDataBinding.safeUnbox(showControls != null ? (Boolean) showControls.d() : null);
                if (showControlsDirty != 0L) {
                    // When showControls is true, bit 23 here and bit 51 below open the isLandscape
                    // read after this block. When it is false, isLandscape is not read in this
                    // pass.
                    if (showControlsValue) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xa0040L) != 0L) {
                    dirtyFlags |= showControlsValue ? 8589934592L : 4294967296L;
                }
                if ((dirtyFlags & 0xa0140L) != 0L) {
                    dirtyFlags |= showControlsValue ? 2251799813685248L : 1125899906842624L;
                }
                // playerControls is GONE only when its own mask 0xa0040 hit and showControls is
                // false. Otherwise the value is 0, and if the mask missed it is never applied.
                if ((dirtyFlags & 0xa0040L) != 0L && !showControlsValue) {
                    playerControlsVisibility = 8;
                } else {
                    playerControlsVisibility = 0;
                }
            } else {
                showControlsValue = false;
                playerControlsVisibility = 0;
            }
            // Avatar and user name come from the User's attributes. A null User or null attributes
            // leaves both null, and the null avatar is passed to ImageBindingAdapters.loadImage
            // unchanged.
            if ((dirtyFlags & 0xa0080L) != 0L) {
                q userData;
                if (galreBexDetailViewModel != null) {
                    userData = galreBexDetailViewModel.userData;
                } else {
                    userData = null;
                }
                updateLiveDataRegistration(7, userData);
                User user;
                if (userData != null) {
                    user = (User) userData.d();
                } else {
                    user = null;
                }
                UserAttributes attributes;
                if (user != null) {
                    attributes = user.getAttributes();
                } else {
                    attributes = null;
                }
                if (attributes != null) {
                    avatar = attributes.getAvatar();
                    userName = attributes.getUserName();
                } else {
                    userName = null;
                    avatar = null;
                }
            } else {
                userName = null;
                avatar = null;
            }
            // muteVideo true shows ic_sound_on_no_back and false shows ic_sound_off. The drawable
            // is resolved from fbplusSound's own context.
            long muteVideoDirty = dirtyFlags & 0xa0200L;
            if (muteVideoDirty != 0L) {
                q muteVideo;
                if (galreBexDetailViewModel != null) {
                    muteVideo = galreBexDetailViewModel.muteVideo;
                } else {
                    muteVideo = null;
                }
                updateLiveDataRegistration(9, muteVideo);
                boolean muteVideoValue = ViewDataBinding.safeUnbox(muteVideo != null ? (Boolean) muteVideo.d() : null);
                if (muteVideoDirty != 0L) {
                    dirtyFlags |= muteVideoValue ? 549755813888L : 274877906944L;
                }
                Context context;
                int drawableId;
                if (muteVideoValue) {
                    context = fbplusSound.getContext();
                    drawableId = R.drawable.ic_sound_on_no_back;
                } else {
                    context = fbplusSound.getContext();
                    drawableId = R.drawable.ic_sound_off;
                }
                fbplusSoundDrawable = DrawableResources.getDrawable(context, drawableId);
            } else {
                fbplusSoundDrawable = null;
            }
            // lovesAmount, and userLovesToShow below, are strings written directly into
            // fbplusLoves and fbplusLovesAmount. No formatting happens here.
            if ((dirtyFlags & 0xa0400L) != 0L) {
                q lovesAmount;
                if (galreBexDetailViewModel != null) {
                    lovesAmount = galreBexDetailViewModel.lovesAmount;
                } else {
                    lovesAmount = null;
                }
                updateLiveDataRegistration(10, lovesAmount);
                if (lovesAmount != null) {
                    lovesAmountValue = (String) lovesAmount.d();
                } else {
                    lovesAmountValue = null;
                }
            } else {
                lovesAmountValue = null;
            }
            // One flag drives two outputs. True makes the description VISIBLE with ic_down_arrow;
            // false makes it GONE with ic_up_arrow. Both are written together under mask 0xa0800.
            long showDescriptionDirty = dirtyFlags & 0xa0800L;
            if (showDescriptionDirty != 0L) {
                q showDescription;
                if (galreBexDetailViewModel != null) {
                    showDescription = galreBexDetailViewModel.showDescription;
                } else {
                    showDescription = null;
                }
                updateLiveDataRegistration(11, showDescription);
                boolean showDescriptionValue = ViewDataBinding.safeUnbox(showDescription != null ? (Boolean) showDescription.d() : null);
                if (showDescriptionDirty != 0L) {
                    dirtyFlags |= showDescriptionValue ? 538968064L : 269484032L;
                }
                if (showDescriptionValue) {
                    fbplusDescriptionVisibility = 0;
                } else {
                    fbplusDescriptionVisibility = 8;
                }
                Context context;
                int drawableId;
                if (showDescriptionValue) {
                    context = this.showDescription.getContext();
                    drawableId = R.drawable.ic_down_arrow;
                } else {
                    context = this.showDescription.getContext();
                    drawableId = R.drawable.ic_up_arrow;
                }
                showDescriptionDrawable = DrawableResources.getDrawable(context, drawableId);
            } else {
                showDescriptionDrawable = null;
                fbplusDescriptionVisibility = 0;
            }
            if ((dirtyFlags & 0xa1000L) != 0L) {
                q userLovesToShow;
                if (galreBexDetailViewModel != null) {
                    userLovesToShow = galreBexDetailViewModel.userLovesToShow;
                } else {
                    userLovesToShow = null;
                }
                updateLiveDataRegistration(12, userLovesToShow);
                if (userLovesToShow != null) {
                    userLovesToShowValue = (String) userLovesToShow.d();
                } else {
                    userLovesToShowValue = null;
                }
            } else {
                userLovesToShowValue = null;
            }
            // Comments, views and likes each hide their own label when they are 0. For example,
            // attributes with 0 comments, 120 views and 3 likes leave fbplusCommments GONE and
            // fbplusViews and fbplusLikes VISIBLE. Null attributes count as all zeros and hide all
            // three labels.
            long interactionsDirty = dirtyFlags & 0xa2000L;
            if (interactionsDirty != 0L) {
                q fbPlusVideoInteractions;
                if (galreBexDetailViewModel != null) {
                    fbPlusVideoInteractions = galreBexDetailViewModel.fbPlusVideoInteractions;
                } else {
                    fbPlusVideoInteractions = null;
                }
                updateLiveDataRegistration(13, fbPlusVideoInteractions);
                SyvoViaInteractionsAttributes attributes;
                if (fbPlusVideoInteractions != null) {
                    attributes = (SyvoViaInteractionsAttributes) fbPlusVideoInteractions.d();
                } else {
                    attributes = null;
                }
                int comments;
                String likesFormated;
                int views;
                int likes;
                if (attributes != null) {
                    comments = attributes.getComments();
                    likesFormated = attributes.getLikesFormated();
                    views = attributes.getViews();
                    likes = attributes.getLikes();
                } else {
                    likes = 0;
                    comments = 0;
                    likesFormated = null;
                    views = 0;
                }
                int noComments;
                if (comments == 0) {
                    noComments = 1;
                } else {
                    noComments = 0;
                }
                // The likes text is built from the likes_selrevel_plus string resource and
                // getLikesFormated, even when the likes label is then hidden or the formatted
                // value is null.
                fbplusLikesText = fbplusLikes.getResources().getString(R.string.likes_selrevel_plus, likesFormated);
                int noViews;
                if (views == 0) {
                    noViews = 1;
                } else {
                    noViews = 0;
                }
                int noLikes;
                if (likes == 0) {
                    noLikes = 1;
                } else {
                    noLikes = 0;
                }
                if (interactionsDirty != 0L) {
                    dirtyFlags |= noComments != 0 ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0xa2000L) != 0L) {
                    dirtyFlags |= noViews != 0 ? 2199023255552L : 1099511627776L;
                }
                if ((dirtyFlags & 0xa2000L) != 0L) {
                    dirtyFlags |= noLikes != 0 ? 562949953421312L : 281474976710656L;
                }
                if (noComments != 0) {
                    fbplusCommentsVisibility = 8;
                } else {
                    fbplusCommentsVisibility = 0;
                }
                if (noViews != 0) {
                    fbplusViewsVisibility = 8;
                } else {
                    fbplusViewsVisibility = 0;
                }
                if (noLikes != 0) {
                    fbplusLikesVisibility = 8;
                } else {
                    fbplusLikesVisibility = 0;
                }
            } else {
                fbplusLikesVisibility = 0;
                fbplusCommentsVisibility = 0;
                fbplusViewsVisibility = 0;
                fbplusLikesText = null;
            }
            // isYoutubeVideo is registered a second time, under id 14, so a change sets bit 14 and
            // refreshes youtubeViews. youtubeViews is GONE for a YouTube video and VISIBLE
            // otherwise.
            long youtubeViewsDirty = dirtyFlags & 0xa4000L;
            if (youtubeViewsDirty != 0L) {
                q isYoutubeVideo;
                if (galreBexDetailViewModel != null) {
                    isYoutubeVideo = galreBexDetailViewModel.isYoutubeVideo;
                } else {
                    isYoutubeVideo = null;
                }
                updateLiveDataRegistration(14, isYoutubeVideo);
                boolean isYoutubeVideoValue = ViewDataBinding.safeUnbox(isYoutubeVideo != null ? (Boolean) isYoutubeVideo.d() : null);
                dirtyFlags = youtubeViewsDirty != 0L ? dirtyFlags | (isYoutubeVideoValue ? 134217728L : 67108864L) : dirtyFlags;
                youtubeViewsVisibility = isYoutubeVideoValue ? 8 : 0;
            } else {
                youtubeViewsVisibility = 0;
            }
        } else {
            // Defaults for a pass whose mask hits none of the property bits. None of them reaches
            // a view, because every view write below is guarded by a mask that would also have
            // matched 0xa7fff.
            fbplusLikesText = null;
            showDescriptionDrawable = null;
            name = null;
            fbplusDescriptionVisibility = 0;
            description = null;
            fbplusLikesVisibility = 0;
            fbplusCommentsVisibility = 0;
            fbplusViewsVisibility = 0;
            lovesAmountValue = null;
            createdAt = null;
            youtubePlayerFrameVisibility = 0;
            galreBexDetailVideoVisibility = 0;
            isLikedValue = false;
            youtubeViewsVisibility = 0;
            userName = null;
            avatar = null;
            playerControlsVisibility = 0;
            bigLoveVisibility = 0;
            fbplusSoundDrawable = null;
            userLovesToShowValue = null;
            fbplusLovesVisibility = 0;
            showControlsValue = false;
            lovesCountValue = 0;
        }
        // Portrait controls need three conditions: showControls true, isLandscape false and
        // commentsAreVisible false. Each property is read only if the one before it allowed it,
        // through the branch bits set earlier.
        boolean isLandscapeValue;
        boolean portraitControlsShown;
        // 0x8000000800000 combines bit 23 and bit 51, both set above only when showControls was
        // true. With the controls hidden, isLandscape is neither read nor registered in this pass.
        if ((dirtyFlags & 0x8000000800000L) != 0L) {
            q isLandscape;
            if (galreBexDetailViewModel != null) {
                isLandscape = galreBexDetailViewModel.isLandscape;
            } else {
                isLandscape = null;
            }
            updateLiveDataRegistration(8, isLandscape);
            isLandscapeValue = ViewDataBinding.safeUnbox(isLandscape != null ? (Boolean) isLandscape.d() : null);
            // Bit 23 is set whenever the showControls block ran with a true value, so here
            // portraitControlsShown is simply the inverse of the landscape flag.
            if ((dirtyFlags & 0x800000L) != 0L) {
                portraitControlsShown = !isLandscapeValue;
            } else {
                portraitControlsShown = false;
            }
        } else {
            isLandscapeValue = false;
            portraitControlsShown = false;
        }
        long portraitControlsDirty = dirtyFlags & 0xa0141L;
        if (portraitControlsDirty != 0L) {
            // Forces the portrait flag off when the controls are hidden, whatever the landscape
            // value. Bit 53 then records whether commentsAreVisible still has to be checked.
            if (!showControlsValue) {
                portraitControlsShown = false;
            }
            if (portraitControlsDirty != 0L) {
                if (portraitControlsShown) {
                    dirtyFlags |= 0x20000000000000L;
                } else {
                    dirtyFlags |= 0x10000000000000L;
                }
            }
        } else {
            portraitControlsShown = false;
        }
        // With the controls hidden, the landscape value is forced false, which shows maximize and
        // hides minimize. With the controls shown in landscape, maximize is GONE and minimize
        // VISIBLE; in portrait it is the reverse.
        long landscapeControlsDirty = dirtyFlags & 0xa0140L;
        int maximizeVisibility;
        int minimizeVisibility;
        if (landscapeControlsDirty != 0L) {
            if (!showControlsValue) {
                isLandscapeValue = false;
            }
            if (landscapeControlsDirty != 0L) {
                dirtyFlags |= isLandscapeValue ? 35186519572480L : 17593259786240L;
            }
            maximizeVisibility = isLandscapeValue ? 8 : 0;
            minimizeVisibility = isLandscapeValue ? 0 : 8;
        } else {
            minimizeVisibility = 0;
            maximizeVisibility = 0;
        }
        boolean portraitControlsVisible;
        // commentsAreVisible is read only when bit 53 says the controls are shown in portrait. The
        // controls stay visible only while the comments are not.
        if ((dirtyFlags & 0x20000000000000L) != 0L) {
            q commentsAreVisible;
            if (galreBexDetailViewModel != null) {
                commentsAreVisible = galreBexDetailViewModel.commentsAreVisible;
            } else {
                commentsAreVisible = null;
            }
            updateLiveDataRegistration(0, commentsAreVisible);
            portraitControlsVisible = !ViewDataBinding.safeUnbox(commentsAreVisible != null ? (Boolean) commentsAreVisible.d() : null);
        } else {
            portraitControlsVisible = false;
        }
        long portraitVisibilityDirty = dirtyFlags & 0xa0141L;
        int portraitControlsVisibility;
        if (portraitVisibilityDirty != 0L) {
            // For example, showControls true, portrait and comments hidden make portraitControls
            // VISIBLE. Opening the comments sets bit 0, the pass re-runs under 0xa0141, and the
            // group becomes GONE.
            if (!portraitControlsShown) {
                portraitControlsVisible = false;
            }
            if (portraitVisibilityDirty != 0L) {
                dirtyFlags |= portraitControlsVisible ? 137438953472L : 68719476736L;
            }
            portraitControlsVisibility = portraitControlsVisible ? 0 : 8;
        } else {
            portraitControlsVisibility = 0;
        }
        if ((dirtyFlags & 0xa0004L) != 0L) {
            this.galreBexDetailVideo.setVisibility(galreBexDetailVideoVisibility);
            this.youtubePlayerFrame.setVisibility(youtubePlayerFrameVisibility);
        }
        // Bit 19 is set only by invalidateAll. Listeners are therefore attached on the first pass
        // after construction and after any later invalidateAll, never on ordinary property
        // changes.
        if ((0x80000L & dirtyFlags) != 0L) {
            this.fbplusClose.setOnClickListener(this.mCallback89);
            this.fbplusSound.setOnClickListener(this.mCallback88);
            this.likeIcon.setOnClickListener(this.mCallback91);
            this.maximize.setOnClickListener(this.mCallback86);
            this.mboundView25.setOnClickListener(this.mCallback94);
            this.minimize.setOnClickListener(this.mCallback87);
            this.navigateIcon.setOnClickListener(this.mCallback92);
            this.optionsIcon.setOnClickListener(this.mCallback93);
            this.showDescription.setOnClickListener(this.mCallback90);
        }
        // The comments visibility, likes text, likes visibility and views visibility share mask
        // 0xa2000, so any change to the interactions value rewrites all four.
        if ((dirtyFlags & 0xa2000L) != 0L) {
            this.fbplusCommments.setVisibility(fbplusCommentsVisibility);
            TextViewBindingAdapter.setText(this.fbplusLikes, fbplusLikesText);
            this.fbplusLikes.setVisibility(fbplusLikesVisibility);
            this.fbplusViews.setVisibility(fbplusViewsVisibility);
        }
        // Title, description and relative timestamp are written together. formatTimeAgo receives
        // createdAt unchanged, including null, with false as its last argument.
        if ((dirtyFlags & 0xa0010L) != 0L) {
            TextViewBindingAdapter.setText(this.fbplusDescription, description);
            TextView fbplusTimestamp = this.fbplusTimestamp;
            Intrinsics.checkNotNullParameter(fbplusTimestamp, "view");
            Context context = fbplusTimestamp.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            fbplusTimestamp.setText(DateFormatter.formatTimeAgo(context, createdAt, false));
            TextViewBindingAdapter.setText(this.fbplusTitle, name);
        }
        // The description's visibility and the arrow drawable always change together, so the icon
        // never disagrees with the description's state.
        if ((0xa0800L & dirtyFlags) != 0L) {
            this.fbplusDescription.setVisibility(fbplusDescriptionVisibility);
            this.showDescription.setImageDrawable(showDescriptionDrawable);
        }
        if ((dirtyFlags & 0xa0400L) != 0L) {
            TextViewBindingAdapter.setText(this.fbplusLoves, lovesAmountValue);
        }
        // The loves icon is ic_love untinted when the count is above 0, and ic_post_heart tinted
        // color_white otherwise. A count of 0 also hides the loves label written just above.
        if ((dirtyFlags & 0xa0002L) != 0L) {
            this.fbplusLoves.setVisibility(fbplusLovesVisibility);
            ImageView loveIcon = this.loveIcon;
            Intrinsics.checkNotNullParameter(loveIcon, "view");
            if (lovesCountValue > 0) {
                ImageTintAdapters.setTintedImage(loveIcon, R.drawable.ic_love, null);
            } else {
                ImageTintAdapters.setTintedImage(loveIcon, R.drawable.ic_post_heart, R.color.color_white);
            }
        }
        // userLovesToShow has its own mask, 0xa1000, separate from the lovesAmount text written to
        // fbplusLoves.
        if ((0xa1000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.fbplusLovesAmount, userLovesToShowValue);
        }
        // fbplusSoundDrawable is null only when this mask missed, and in that case the write is
        // skipped.
        if ((dirtyFlags & 0xa0200L) != 0L) {
            this.fbplusSound.setImageDrawable(fbplusSoundDrawable);
        }
        // Liked shows ic_liked untinted; not liked shows ic_post_like tinted color_white.
        if ((dirtyFlags & 0xa0008L) != 0L) {
            ImageView likeIcon = this.likeIcon;
            Intrinsics.checkNotNullParameter(likeIcon, "view");
            if (isLikedValue) {
                ImageTintAdapters.setTintedImage(likeIcon, R.drawable.ic_liked, null);
            } else {
                ImageTintAdapters.setTintedImage(likeIcon, R.drawable.ic_post_like, R.color.color_white);
            }
        }
        // Uses 0xa0140 rather than 0xa0141, so a change only to commentsAreVisible leaves maximize
        // and minimize alone.
        if ((dirtyFlags & 0xa0140L) != 0L) {
            this.maximize.setVisibility(maximizeVisibility);
            this.minimize.setVisibility(minimizeVisibility);
        }
        // The slot-25 overlay follows showBigLove alone, apart from the view-model and
        // invalidation bits.
        if ((dirtyFlags & 0xa0020L) != 0L) {
            this.mboundView25.setVisibility(bigLoveVisibility);
        }
        // playerControls depends only on bit 6 plus the view-model and invalidation bits.
        // Landscape and comments do not affect it.
        if ((dirtyFlags & 0xa0040L) != 0L) {
            this.playerControls.setVisibility(playerControlsVisibility);
        }
        // Needs the wider 0xa0141 mask because commentsAreVisible (bit 0) affects only this group.
        if ((dirtyFlags & 0xa0141L) != 0L) {
            this.portraitControls.setVisibility(portraitControlsVisibility);
        }
        // Avatar loading and the user name are refreshed together whenever userData or the view
        // model changes.
        if ((dirtyFlags & 0xa0080L) != 0L) {
            ImageBindingAdapters.loadImage(this.userImage, avatar);
            TextViewBindingAdapter.setText(this.userName, userName);
        }
        // Among the property bits, mask 0xa4000 covers only bit 14, the second isYoutubeVideo
        // registration, and not bit 2.
        if ((0xa4000L & dirtyFlags) != 0L) {
            this.youtubeViews.setVisibility(youtubeViewsVisibility);
        }
    }
}
