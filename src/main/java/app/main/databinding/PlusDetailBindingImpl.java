/*
 * Keeps an Android Data Binding layout in step with a GalreBexDetailViewModel, and sends the
 * layout's clicks back to that model or to a PlayerControls handler. The binding observes fifteen
 * numbered LiveData slots. When a slot changes, onFieldChange sets that slot's bit in mDirtyFlags
 * and the framework later calls executeBindings. executeBindings takes and clears those bits under
 * the lock and reads only the LiveData whose sections are dirty. It then derives texts, drawables
 * and View.VISIBLE (0) or View.GONE (8) values, and writes only the views whose masks match.
 * Clicks go the other way: each ClickListener passes its fixed id to onItemClick, which changes
 * LiveData or calls the handler, and that can set dirty bits for the next pass.
 */
package app.main.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevel.R;
import com.selrevel.core.models.User;
import com.selrevel.core.models.UserAttributes;
import com.selrevel.datasource.api.data.profile.SyvoViaAttributes;
import com.selrevel.datasource.api.data.profile.SyvoViaInteractionsAttributes;
import com.selrevel.refactor.fanbaseplusdetail.GalreBexDetailViewModel;
import com.selrevel.ui.base.ApplicationState;
import com.selrevel.databinding.ActivityGalreBexDetailBinding;
import com.selrevel.refactor.comments.CommentsViewModel;
import com.selrevel.ui.utils.TimeUtils;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.image.ImageLoader;
import app.plus.detail.PlayerControls;
import app.pusher.MediaSettings;
import com.selrevel.shared.IconExtensionsKt;
import app.ui.listeners.ClickListener;
import unnamed.CommentsHandler;

import kotlin.jvm.functions.Function1;

/**
 * Binds the Plus detail layout to a GalreBexDetailViewModel and a PlayerControls. Every click
 * goes through a ClickListener that carries a numeric source id and ends up in onItemClick.
 * mDirtyFlags is a bit set. Bits 0 to 14 (0x1 to 0x4000) mark a change in the LiveData observed in
 * the slot of the same number. 0x8000 marks a new player state, 0x20000 a new view model and
 * 0x80000 a full invalidate. Bits from 0x100000 up exist only in the local copy inside
 * executeBindings, where they record which branch a value took.
 */
public class PlusDetailBindingImpl extends ActivityGalreBexDetailBinding implements ClickListener.ClickCallback {

    // layout positions of the views that have ids but no bindings
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit set of pending binding updates
    public long mDirtyFlags = -1L;
    // views
    public final View containerView;
    // listeners
    public final View.OnClickListener onPlayClickListener;
    /**
     * Each listener field is a ClickListener built in the constructor with a fixed source id.
     * onItemClick picks the action by that id alone, so the field names do not tell what a click
     * does.
     */
    public final View.OnClickListener onCommentsClickListener;
    public final View.OnClickListener onShareClickListener;
    public final View.OnClickListener onExpandClickListener;
    public final View.OnClickListener onLikeClickListener;
    public final View.OnClickListener onSoundClickListener;
    public final View.OnClickListener onBackClickListener;
    public final View.OnClickListener onFollowClickListener;
    public final View.OnClickListener onDescriptionClickListener;
    public final View.OnClickListener onDismissClickListener;
    public final View.OnClickListener onCloseClickListener;

    static {
        // Indices 27 to 47 follow the views 0 to 26, which carry binding expressions. mapBindings
        // places these id-only views at the array positions the private constructor reads, so each
        // index here must agree with the cast applied to it there.
        sViewsWithIds.put(R.id.guideline_top, 27);
        sViewsWithIds.put(R.id.youtube_player_view, 28);
        sViewsWithIds.put(R.id.video_duration, 29);
        sViewsWithIds.put(R.id.player_control_view, 30);
        sViewsWithIds.put(R.id.fbplus_loves_icon, 31);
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
     * Maps the views of the inflated layout into an array of 48 entries, using sViewsWithIds for
     * the id-only ones, and hands it to the private constructor. The size 48 covers indices 0 to
     * 47, and 47 is the highest index the constructor reads.
     */
    public PlusDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, null, sViewsWithIds));
    }

    /**
     * Each bindings[i] is cast to the type the super constructor expects for that position. A
     * layout change that alters a view's class therefore makes construction fail with a
     * ClassCastException. The 15 passed to super is the number of observation slots, matching the
     * slot ids 0 to 14 handled in onFieldChange.
     */
    private PlusDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15, (LinearLayout) bindings[46], (ImageView) bindings[18], (ConstraintLayout) bindings[0],
                (CoordinatorLayout) bindings[45], (PlayerView) bindings[1], (ImageView) bindings[6], (TextView) bindings[24], (TextView) bindings[11],
                (TextView) bindings[23], (TextView) bindings[25], (TextView) bindings[16], (ImageView) bindings[31], (ImageView) bindings[5],
                (TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[22], (FragmentContainerView) bindings[47],
                (Guideline) bindings[27], (LinearLayout) bindings[44], (ImageView) bindings[17], (LottieAnimationView) bindings[32],
                (LottieAnimationView) bindings[33], (LottieAnimationView) bindings[34], (LottieAnimationView) bindings[35],
                (LottieAnimationView) bindings[36], (LottieAnimationView) bindings[37], (ImageView) bindings[41], (ImageView) bindings[43],
                (RelativeLayout) bindings[42], (RelativeLayout) bindings[40], (ImageView) bindings[39], (RelativeLayout) bindings[38],
                (ImageView) bindings[19], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[20], (ImageView) bindings[21],
                (PlayerControlView) bindings[30], (Group) bindings[14], (Group) bindings[13], (ImageView) bindings[12], (ImageView) bindings[8],
                (TextView) bindings[9], (TextView) bindings[29], (FrameLayout) bindings[2], (YouTubePlayerView) bindings[28], (Group) bindings[15]);
        // Clears the tags the layout put on bound views so mapBindings could find them, so the
        // views no longer hold those markers once they are wired.
        navigateIcon.setTag(null);
        container.setTag(null);
        galreBexDetailVideo.setTag(null);
        commentsIcon.setTag(null);
        fbplusCommments.setTag(null);
        fbplusDescription.setTag(null);
        fbplusLikes.setTag(null);
        fbplusLoves.setTag(null);
        fbplusLovesAmount.setTag(null);
        fbplusSound.setTag(null);
        fbplusTimestamp.setTag(null);
        fbplusTitle.setTag(null);
        fbplusViews.setTag(null);
        likeIcon.setTag(null);
        loveIcon.setTag(null);
        maximize.setTag(null);
        containerView = (View) bindings[26];
        containerView.setTag(null);
        minimize.setTag(null);
        fbplusClose.setTag(null);
        optionsIcon.setTag(null);
        playerControls.setTag(null);
        portraitControls.setTag(null);
        showDescription.setTag(null);
        userImage.setTag(null);
        userName.setTag(null);
        youtubePlayerFrame.setTag(null);
        youtubeViews.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so the binding can be looked up
        // again from the root view.
        root.setTag(R.id.dataBinding, this);
        // Source ids by field: play 7, comments 8, share 2, expand 5, like 6, sound 3, back 1,
        // follow 4, description 9, dismiss 11, close 10. Ids 7 and 10 reach the same
        // toggleDescription call.
        onPlayClickListener = new ClickListener(this, 7);
        onCommentsClickListener = new ClickListener(this, 8);
        onShareClickListener = new ClickListener(this, 2);
        onExpandClickListener = new ClickListener(this, 5);
        onLikeClickListener = new ClickListener(this, 6);
        onSoundClickListener = new ClickListener(this, 3);
        onBackClickListener = new ClickListener(this, 1);
        onFollowClickListener = new ClickListener(this, 4);
        onDescriptionClickListener = new ClickListener(this, 9);
        onDismissClickListener = new ClickListener(this, 11);
        onCloseClickListener = new ClickListener(this, 10);
        // Must run after the listeners exist. invalidateAll sets 0x80000 and requests a rebind,
        // and the first executeBindings then attaches these listeners and fills every view from
        // whatever view model is set by then.
        invalidateAll();
    }

    // dispatches a click by the source id of its listener
    @Override
    public final void onItemClick(int sourceId, View clickedView) {
        // Only cases 7 and 10 assign this and break out of the switch to the shared
        // toggleDescription call at the end. Every other case returns from inside the switch.
        GalreBexDetailViewModel viewModel;
        // Each case null-checks its target, because a click can arrive before setViewModel or
        // setHandler, or after either was set to null. Such a click is dropped.
        switch (sourceId) {
            // Id 1 is the listener attached to maximize. It only forwards to the handler, so
            // nothing bound here changes directly.
            case 1: {
                PlayerControls playerState = this.mHandler;
                if (playerState != null) {
                    playerState.onRotateLandscape();
                }
                return;
            }
            // Id 2 is attached to minimize, the view shown only when controls and description are
            // both visible. It forwards the opposite rotation call.
            case 2: {
                PlayerControls playerState = this.mHandler;
                if (playerState != null) {
                    playerState.onRotatePortrait();
                }
                return;
            }
            // Id 3 is attached to fbplusSound. The value is read before each write, so the
            // preference receives the negation of the current value, and then the LiveData flips
            // to that same value. Example: isSoundOn holds true, so the preference becomes false,
            // the LiveData then becomes false, and its observer marks slot 9 so the next pass
            // shows ic_sound_off. Both casts unbox, so a null value in isSoundOn throws
            // NullPointerException here.
            case 3: {
                GalreBexDetailViewModel currentViewModel = this.mViewModel;
                if (currentViewModel != null) {
                    MediaSettings settings = ApplicationState.getInstance().getPreferences();
                    Object soundOn = currentViewModel.isSoundOn().getValue();
                    settings.setMediaSoundEnabled(!(Boolean) soundOn);
                    MutableLiveData<Boolean> isSoundOn = currentViewModel.isSoundOn();
                    Object currentSoundOn = isSoundOn.getValue();
                    isSoundOn.setValue(!(Boolean) currentSoundOn);
                }
                return;
            }
            // Id 4 is attached to commentsIcon and is only forwarded to the handler.
            case 4: {
                PlayerControls playerState = this.mHandler;
                if (playerState != null) {
                    playerState.onEditVideo();
                }
                return;
            }
            // Id 5 is attached to showDescription. It flips isLoadingVisible, which is slot 11.
            // True shows fbplusDescription with ic_down_arrow, and false hides it behind
            // ic_up_arrow. A null value would fail to unbox.
            case 5: {
                GalreBexDetailViewModel currentViewModel = this.mViewModel;
                if (currentViewModel != null) {
                    MutableLiveData<Boolean> isLoadingVisible = currentViewModel.isLoadingVisible();
                    Object value = isLoadingVisible.getValue();
                    isLoadingVisible.setValue(!(Boolean) value);
                }
                return;
            }
            // Id 6 is attached to likeIcon. The optional callback is told false first, then the
            // like toggle runs. The icon itself changes only when the liked LiveData in slot 3
            // later reports a new value.
            case 6: {
                GalreBexDetailViewModel currentViewModel = this.mViewModel;
                if (currentViewModel != null) {
                    Function1 onLoadingChanged = currentViewModel.getOnLoadingChanged();
                    if (onLoadingChanged != null) {
                        onLoadingChanged.invoke(Boolean.FALSE);
                    }
                    currentViewModel.likeOrUnlikeGalreBexVideo();
                }
                return;
            }
            // Id 7 (navigateIcon) and id 10 (fbplusCommments) share the tail of this method, and a
            // null view model drops the click.
            case 7:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    break;
                }
                return;
            // Id 8 is attached to fbplusClose and is only forwarded to the handler.
            case 8: {
                PlayerControls playerState = this.mHandler;
                if (playerState != null) {
                    playerState.onExit();
                }
                return;
            }
            // Id 9 is attached to optionsIcon and flips isActionSheetShown in place. A null value
            // there would fail to unbox.
            case 9: {
                GalreBexDetailViewModel currentViewModel = this.mViewModel;
                if (currentViewModel != null) {
                    MutableLiveData<Boolean> isMenuOpen = currentViewModel.isActionSheetShown();
                    Object value = isMenuOpen.getValue();
                    isMenuOpen.setValue(!(Boolean) value);
                }
                return;
            }
            case 10:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    break;
                }
                return;
            // Id 11 is attached to containerView, the love overlay. postValue delivers the value
            // on the main thread later, so the overlay is hidden on a following pass through slot
            // 5, not within this click.
            case 11: {
                GalreBexDetailViewModel currentViewModel = this.mViewModel;
                if (currentViewModel != null) {
                    currentViewModel.isLoveVisible().postValue(Boolean.FALSE);
                }
                return;
            }
            // Ids outside 1 to 11 are ignored.
            default:
                return;
        }
        // Reached only from cases 7 and 10, and both checked viewModel for null before breaking.
        viewModel.toggleDescription();
    }

    /**
     * Runs one binding pass. Each section follows one pattern. If its mask hits the snapshot, it
     * reads its LiveData from the current view model, re-registers that slot so later changes come
     * back through onFieldChange, and unboxes with safeUnbox, which turns null into false or 0.
     * Otherwise its locals get placeholders. Every view write below uses the same mask as its
     * section, which keeps placeholders away from the views. Example: only slot 13 changes, so the
     * snapshot is 0x2000, and only the interactions section and the write to fbplusCommments,
     * fbplusLikes and fbplusViews run.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and the field cleared in one locked step. A LiveData change that
        // arrives during this pass therefore sets a fresh bit in mDirtyFlags and leads to another
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so every section of this pass sees the same model even if setViewModel runs
        // meanwhile. The new model is picked up on the next pass.
        GalreBexDetailViewModel viewModel = mViewModel;
        // Starts as 1, meaning no loves, and is cleared when displayedLoves is non-zero. It
        // decides lovesCountVisibility below.
        int noLoves = 1;
        String description;
        int controlsVisibility;
        String likesString;
        int followingVisibility;
        int loveOverlayVisibility;
        String avatar;
        int descriptionVisibility;
        int followButtonVisibility;
        int viewsVisibility;
        int lovesCountVisibility;
        String lovesLabel;
        int likesVisibility;
        boolean controlsShown;
        int followPromptVisibility;
        Drawable soundDrawable;
        String userName;
        boolean liked;
        int displayedLoves;
        int commentsVisibility;
        String name;
        String createdAt;
        String lovesText;
        Drawable expandDrawable;
        // 0xa7fff is bits 0 to 14 plus 0x20000 and 0x80000. This block runs for any slot change, a
        // new view model or a full invalidate, but not for 0x8000 alone. Every inner mask is
        // 0xa0000 plus slot bits, so a new view model or invalidateAll re-reads every section.
        if ((0xa7fffL & dirtyFlags) != 0L) {
            long lovesDirty = dirtyFlags & 0xa0002L;
            if (lovesDirty != 0L) {
                LiveData displayedLovesData;
                if (viewModel != null) {
                    // read viewModel.displayedLoves
                    displayedLovesData = viewModel.getDisplayedLoves();
                } else {
                    displayedLovesData = null;
                }
                updateLiveDataRegistration(1, displayedLovesData);
                // safeUnbox turns a missing value into 0, so a null LiveData or null value counts
                // as no loves.
                displayedLoves = ViewDataBinding.safeUnbox(displayedLovesData != null ? (Integer) displayedLovesData.getValue() : null);
                if (displayedLoves != 0) {
                    noLoves = 0;
                }
                if (lovesDirty != 0L) {
                    dirtyFlags |= noLoves != 0 ? 36028797018963968L : 18014398509481984L;
                }
                // Example: displayedLoves 0 keeps noLoves at 1 and hides fbplusLoves with GONE
                // (8). A value of 5 clears noLoves and shows the count with VISIBLE (0).
                if (noLoves != 0) {
                    lovesCountVisibility = 8;
                } else {
                    lovesCountVisibility = 0;
                }
            } else {
                lovesCountVisibility = 0;
                displayedLoves = 0;
            }
            // Slot 2 is filled from isYoutubeVideo, the same getter slot 14 uses further down. The
            // two visibilities derived here are always opposite, so exactly one of
            // galreBexDetailVideo and youtubePlayerFrame is shown.
            long followingDirty = 0xa0004L & dirtyFlags;
            if (followingDirty != 0L) {
                LiveData followingData;
                if (viewModel != null) {
                    // read viewModel.isFollowing
                    followingData = viewModel.isYoutubeVideo();
                } else {
                    followingData = null;
                }
                updateLiveDataRegistration(2, followingData);
                boolean following = ViewDataBinding.safeUnbox(followingData != null ? (Boolean) followingData.getValue() : null);
                if (followingDirty != 0L) {
                    long flags;
                    long extraFlag;
                    if (following) {
                        flags = dirtyFlags | 0x800000000L;
                        extraFlag = 8796093022208L;
                    } else {
                        flags = dirtyFlags | 0x400000000L;
                        extraFlag = 4398046511104L;
                    }
                    dirtyFlags = flags | extraFlag;
                }
                // Example: true gives galreBexDetailVideo GONE and youtubePlayerFrame VISIBLE.
                // False, a null value or a null view model gives the reverse.
                if (following) {
                    followButtonVisibility = 8;
                } else {
                    followButtonVisibility = 0;
                }
                followingVisibility = following ? 0 : 8;
            } else {
                followingVisibility = 0;
                followButtonVisibility = 0;
            }
            if ((0xa0008L & dirtyFlags) != 0L) {
                LiveData likedData;
                if (viewModel != null) {
                    // read viewModel.liked
                    likedData = viewModel.getLiked();
                } else {
                    likedData = null;
                }
                updateLiveDataRegistration(3, likedData);
                // A null LiveData or null value reads as not liked, which selects the white-tinted
                // ic_post_like at the likeIcon write.
                liked = ViewDataBinding.safeUnbox(likedData != null ? (Boolean) likedData.getValue() : null);
            } else {
                liked = false;
            }
            if ((0xa0010L & dirtyFlags) != 0L) {
                LiveData episodeData;
                if (viewModel != null) {
                    // read viewModel.episodeAttributes
                    episodeData = viewModel.getEpisodeAttributes();
                } else {
                    episodeData = null;
                }
                updateLiveDataRegistration(4, episodeData);
                SyvoViaAttributes episodeAttributes;
                // A null LiveData, null value or null attributes all leave name, description and
                // createdAt null. Those nulls are still written to the three text views.
                if (episodeData != null) {
                    episodeAttributes = (SyvoViaAttributes) episodeData.getValue();
                } else {
                    episodeAttributes = null;
                }
                if (episodeAttributes != null) {
                    name = episodeAttributes.getName();
                    description = episodeAttributes.getDescription();
                    createdAt = episodeAttributes.getCreatedAt();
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
            // containerView is shown only when isLoveVisible holds true. False, null or a null
            // view model hides it.
            long loveVisibleDirty = dirtyFlags & 0xa0020L;
            if (loveVisibleDirty != 0L) {
                LiveData loveVisibleData;
                if (viewModel != null) {
                    // read viewModel.isLoveVisible
                    loveVisibleData = viewModel.isLoveVisible();
                } else {
                    loveVisibleData = null;
                }
                updateLiveDataRegistration(5, loveVisibleData);
                boolean loveVisible = ViewDataBinding.safeUnbox(loveVisibleData != null ? (Boolean) loveVisibleData.getValue() : null);
                if (loveVisibleDirty != 0L) {
                    dirtyFlags |= loveVisible ? 140737488355328L : 70368744177664L;
                }
                if (!loveVisible) {
                    loveOverlayVisibility = 8;
                } else {
                    loveOverlayVisibility = 0;
                }
            } else {
                loveOverlayVisibility = 0;
            }
            // The mask adds slot 0 (showDescription) and slot 8 to slot 6, because the overlay and
            // the play and pause buttons computed after this block combine all three.
            // controlsShown must be fresh whenever any of them changes.
            long controlsDirty = dirtyFlags & 0xa0141L;
            if (controlsDirty != 0L) {
                LiveData controlsData;
                if (viewModel != null) {
                    // read viewModel.isLoadingEnabled
                    controlsData = viewModel.isLoadingEnabled();
                } else {
                    controlsData = null;
                }
                updateLiveDataRegistration(6, controlsData);
                controlsShown = ViewDataBinding.safeUnbox(controlsData != null ? (Boolean) controlsData.getValue() : null);
                if (controlsDirty != 0L) {
                    // The 0x800000 bit set here when controls are shown is one of the two bits
                    // that allow isDescriptionVisible to be read below. It also lets
                    // overlayAllowed take its value from that read.
                    dirtyFlags |= controlsShown ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0xa0040L) != 0L) {
                    dirtyFlags |= controlsShown ? 8589934592L : 4294967296L;
                }
                // When controls are shown and slot 6 or 8 is dirty, this sets 0x8000000000000, the
                // other bit tested before isDescriptionVisible is read.
                if ((dirtyFlags & 0xa0140L) != 0L) {
                    dirtyFlags |= controlsShown ? 2251799813685248L : 1125899906842624L;
                }
                // playerControls is hidden only when isLoadingEnabled is false or null. Its value
                // is written only under mask 0xa0040, so a change of slot 0 or slot 8 alone leaves
                // playerControls untouched.
                if ((dirtyFlags & 0xa0040L) != 0L && !controlsShown) {
                    controlsVisibility = 8;
                } else {
                    controlsVisibility = 0;
                }
            } else {
                controlsShown = false;
                controlsVisibility = 0;
            }
            // A null at any step, whether the LiveData, the User or its UserAttributes, leaves
            // avatar and userName null. Both are still passed on to ImageLoader and the text view.
            if ((dirtyFlags & 0xa0080L) != 0L) {
                LiveData userData;
                if (viewModel != null) {
                    // read viewModel.user
                    userData = viewModel.getUser();
                } else {
                    userData = null;
                }
                updateLiveDataRegistration(7, userData);
                User user;
                if (userData != null) {
                    user = (User) userData.getValue();
                } else {
                    user = null;
                }
                UserAttributes userAttributes;
                if (user != null) {
                    userAttributes = user.getAttributes();
                } else {
                    userAttributes = null;
                }
                if (userAttributes != null) {
                    avatar = userAttributes.getAvatar();
                    userName = userAttributes.getUserName();
                } else {
                    userName = null;
                    avatar = null;
                }
            } else {
                userName = null;
                avatar = null;
            }
            // Mask 0xa0200 covers slot 9 plus new model or invalidate, and the same mask later
            // gates the write to fbplusSound.
            long soundDirty = dirtyFlags & 0xa0200L;
            if (soundDirty != 0L) {
                LiveData soundData;
                if (viewModel != null) {
                    // read viewModel.isSoundOn
                    soundData = viewModel.isSoundOn();
                } else {
                    soundData = null;
                }
                updateLiveDataRegistration(9, soundData);
                boolean soundOn = ViewDataBinding.safeUnbox(soundData != null ? (Boolean) soundData.getValue() : null);
                if (soundDirty != 0L) {
                    dirtyFlags |= soundOn ? 549755813888L : 274877906944L;
                }
                Context context;
                int drawableRes;
                // The drawable is resolved through AppCompatResources with fbplusSound's context.
                // True picks ic_sound_on_no_back, and false or null picks ic_sound_off.
                if (soundOn) {
                    context = fbplusSound.getContext();
                    drawableRes = R.drawable.ic_sound_on_no_back;
                } else {
                    context = fbplusSound.getContext();
                    drawableRes = R.drawable.ic_sound_off;
                }
                soundDrawable = AppCompatResources.getDrawable(context, drawableRes);
            } else {
                soundDrawable = null;
            }
            // lovesText goes to fbplusLoves as read, null included. It has no effect on
            // visibility, which comes from displayedLoves alone.
            if ((dirtyFlags & 0xa0400L) != 0L) {
                LiveData lovesTextData;
                if (viewModel != null) {
                    // read viewModel.lovesText
                    lovesTextData = viewModel.getLovesText();
                } else {
                    lovesTextData = null;
                }
                updateLiveDataRegistration(10, lovesTextData);
                if (lovesTextData != null) {
                    lovesText = (String) lovesTextData.getValue();
                } else {
                    lovesText = null;
                }
            } else {
                lovesText = null;
            }
            // Slot 11 reads isLoadingVisible, which the showDescription click flips. Example: true
            // shows fbplusDescription with ic_down_arrow, and false or null hides it behind
            // ic_up_arrow.
            long expandedDirty = dirtyFlags & 0xa0800L;
            if (expandedDirty != 0L) {
                LiveData expandedData;
                if (viewModel != null) {
                    // read viewModel.isLoadingVisible
                    expandedData = viewModel.isLoadingVisible();
                } else {
                    expandedData = null;
                }
                updateLiveDataRegistration(11, expandedData);
                boolean expanded = ViewDataBinding.safeUnbox(expandedData != null ? (Boolean) expandedData.getValue() : null);
                if (expandedDirty != 0L) {
                    long flags;
                    long extraFlag;
                    if (expanded) {
                        flags = dirtyFlags | 0x200000L;
                        extraFlag = 536870912L;
                    } else {
                        flags = dirtyFlags | 0x100000L;
                        extraFlag = 268435456L;
                    }
                    dirtyFlags = flags | extraFlag;
                }
                if (expanded) {
                    descriptionVisibility = 0;
                } else {
                    descriptionVisibility = 8;
                }
                Context context;
                int drawableRes;
                if (expanded) {
                    context = showDescription.getContext();
                    drawableRes = R.drawable.ic_down_arrow;
                } else {
                    context = showDescription.getContext();
                    drawableRes = R.drawable.ic_up_arrow;
                }
                expandDrawable = AppCompatResources.getDrawable(context, drawableRes);
            } else {
                expandDrawable = null;
                descriptionVisibility = 0;
            }
            // Slot 12 supplies the text of fbplusLovesAmount, written as read with no visibility
            // derived from it.
            if ((dirtyFlags & 0xa1000L) != 0L) {
                LiveData lovesLabelData;
                if (viewModel != null) {
                    // read viewModel.lovesLabel
                    lovesLabelData = viewModel.getLovesLabel();
                } else {
                    lovesLabelData = null;
                }
                updateLiveDataRegistration(12, lovesLabelData);
                if (lovesLabelData != null) {
                    lovesLabel = (String) lovesLabelData.getValue();
                } else {
                    lovesLabel = null;
                }
            } else {
                lovesLabel = null;
            }
            // Each count is tested on its own, so a zero hides only its own view. Example:
            // comments 0, views 12 and likes 3 hide fbplusCommments and keep fbplusViews and
            // fbplusLikes visible. With null attributes all three counts are 0, so all three views
            // are hidden.
            long interactionsDirty = dirtyFlags & 0xa2000L;
            if (interactionsDirty != 0L) {
                LiveData interactionsData;
                if (viewModel != null) {
                    // read viewModel.interactions
                    interactionsData = viewModel.getInteractions();
                } else {
                    interactionsData = null;
                }
                updateLiveDataRegistration(13, interactionsData);
                SyvoViaInteractionsAttributes interactionsAttributes;
                if (interactionsData != null) {
                    interactionsAttributes = (SyvoViaInteractionsAttributes) interactionsData.getValue();
                } else {
                    interactionsAttributes = null;
                }
                int comments;
                String likesFormated;
                int views;
                int likes;
                if (interactionsAttributes != null) {
                    comments = interactionsAttributes.getComments();
                    likesFormated = interactionsAttributes.getLikesFormated();
                    views = interactionsAttributes.getViews();
                    likes = interactionsAttributes.getLikes();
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
                // The likes text is formatted from likesFormated, not from the likes count. The
                // count only decides the visibility of fbplusLikes.
                likesString = fbplusLikes.getResources().getString(R.string.likes_selrevel_plus, likesFormated);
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
                commentsVisibility = noComments != 0 ? 8 : 0;
                viewsVisibility = noViews != 0 ? 8 : 0;
                if (noLikes != 0) {
                    likesVisibility = 8;
                } else {
                    likesVisibility = 0;
                }
            } else {
                likesVisibility = 0;
                commentsVisibility = 0;
                likesString = null;
                viewsVisibility = 0;
            }
            // Slot 14 is registered from the same getter as slot 2 and drives only youtubeViews,
            // which is hidden when the value is true.
            long followPromptDirty = dirtyFlags & 0xa4000L;
            if (followPromptDirty != 0L) {
                LiveData followPromptData;
                if (viewModel != null) {
                    // read viewModel.isFollowing
                    followPromptData = viewModel.isYoutubeVideo();
                } else {
                    followPromptData = null;
                }
                updateLiveDataRegistration(14, followPromptData);
                boolean followingValue = ViewDataBinding.safeUnbox(followPromptData != null ? (Boolean) followPromptData.getValue() : null);
                if (followPromptDirty != 0L) {
                    dirtyFlags |= followingValue ? 134217728L : 67108864L;
                }
                if (followingValue) {
                    followPromptVisibility = 8;
                } else {
                    followPromptVisibility = 0;
                }
            } else {
                followPromptVisibility = 0;
            }
        } else {
            // Placeholders only. Every view write below needs at least one bit of 0xa7fff, so none
            // of these values reach a view.
            description = null;
            lovesText = null;
            likesVisibility = 0;
            expandDrawable = null;
            displayedLoves = 0;
            controlsShown = false;
            avatar = null;
            controlsVisibility = 0;
            loveOverlayVisibility = 0;
            soundDrawable = null;
            lovesLabel = null;
            lovesCountVisibility = 0;
            descriptionVisibility = 0;
            name = null;
            createdAt = null;
            commentsVisibility = 0;
            likesString = null;
            viewsVisibility = 0;
            followButtonVisibility = 0;
            followingVisibility = 0;
            liked = false;
            followPromptVisibility = 0;
            userName = null;
        }
        // Second stage: the values below combine slots 0, 6 and 8, and rely on controlsShown and
        // the branch bits set in the first stage.
        int playButtonVisibility;
        boolean descriptionVisible;
        boolean overlayAllowed;
        // The two bits tested here are set above only when controls are shown.
        // isDescriptionVisible is therefore read, and slot 8 registered, only in that case; with
        // controls hidden, descriptionVisible stays false.
        if ((dirtyFlags & 0x8000000800000L) != 0L) {
            LiveData descriptionVisibleData;
            if (viewModel != null) {
                // read viewModel.isDescriptionVisible
                descriptionVisibleData = viewModel.isDescriptionVisible();
            } else {
                descriptionVisibleData = null;
            }
            // Starts as GONE. It becomes VISIBLE further down unless controls and description are
            // both showing.
            playButtonVisibility = 8;
            updateLiveDataRegistration(8, descriptionVisibleData);
            descriptionVisible = ViewDataBinding.safeUnbox(descriptionVisibleData != null ? (Boolean) descriptionVisibleData.getValue() : null);
            // overlayAllowed is true only when controls are shown and the description is not.
            if ((dirtyFlags & 0x800000L) != 0L) {
                overlayAllowed = !descriptionVisible;
            } else {
                overlayAllowed = false;
            }
        } else {
            playButtonVisibility = 8;
            descriptionVisible = false;
            overlayAllowed = false;
        }
        // Hidden controls force overlayAllowed to false whatever the description says.
        // 0x20000000000000 records the allowed case and gates reading showDescription.
        long overlayDirty = dirtyFlags & 0xa0141L;
        if (overlayDirty != 0L) {
            if (!controlsShown) {
                overlayAllowed = false;
            }
            if (overlayDirty != 0L) {
                if (overlayAllowed) {
                    dirtyFlags |= 0x20000000000000L;
                } else {
                    dirtyFlags |= 0x10000000000000L;
                }
            }
        } else {
            overlayAllowed = false;
        }
        // The play and pause buttons depend only on slots 6 and 8, and hidden controls count as
        // description not visible.
        long buttonsDirty = dirtyFlags & 0xa0140L;
        int pauseButtonVisibility;
        if (buttonsDirty != 0L) {
            if (!controlsShown) {
                descriptionVisible = false;
            }
            if (buttonsDirty != 0L) {
                long flags;
                long extraFlag;
                if (descriptionVisible) {
                    flags = dirtyFlags | 0x80000000L;
                    extraFlag = 35184372088832L;
                } else {
                    flags = dirtyFlags | 0x40000000L;
                    extraFlag = 17592186044416L;
                }
                dirtyFlags = flags | extraFlag;
            }
            // Example: controls shown and description visible give minimize VISIBLE and maximize
            // GONE. Every other combination gives the reverse, so exactly one of the two is
            // visible.
            pauseButtonVisibility = descriptionVisible ? 0 : 8;
            if (!descriptionVisible) {
                playButtonVisibility = 0;
            }
        } else {
            pauseButtonVisibility = 0;
            playButtonVisibility = 0;
        }
        boolean overlayShown;
        // showDescription in slot 0 is read only when the overlay is allowed. Its value is
        // negated, so the overlay shows while showDescription is false.
        if ((dirtyFlags & 0x20000000000000L) != 0L) {
            LiveData showDescriptionData;
            if (viewModel != null) {
                // read viewModel.showDescription
                showDescriptionData = viewModel.getShowDescription();
            } else {
                showDescriptionData = null;
            }
            updateLiveDataRegistration(0, showDescriptionData);
            overlayShown = !ViewDataBinding.safeUnbox(showDescriptionData != null ? (Boolean) showDescriptionData.getValue() : null);
        } else {
            overlayShown = false;
        }
        // Example: isLoadingEnabled true, isDescriptionVisible false and showDescription false
        // make overlayAllowed and overlayShown true, so portraitControls is VISIBLE. Any one of
        // the three switching makes it GONE.
        long overlayVisibilityDirty = dirtyFlags & 0xa0141L;
        int overlayVisibility;
        if (overlayVisibilityDirty != 0L) {
            if (!overlayAllowed) {
                overlayShown = false;
            }
            if (overlayVisibilityDirty != 0L) {
                dirtyFlags |= overlayShown ? 137438953472L : 68719476736L;
            }
            if (!overlayShown) {
                overlayVisibility = 8;
            } else {
                overlayVisibility = 0;
            }
        } else {
            overlayVisibility = 0;
        }
        // 0x80000 is set only by invalidateAll, so the listeners are attached once after
        // construction. They read mViewModel and mHandler at click time, so a later setter
        // needs no reattach. Source ids: 1 playButton, 2 pauseButton, 3 soundButton, 4
        // fullscreenButton, 5 expandButton, 6 likeButton, 7 primaryButton, 8 exitButton, 9
        // menuButton, 10 commentsButton, 11 containerView.
        if ((dirtyFlags & 0x80000L) != 0L) {
            this.navigateIcon.setOnClickListener(onPlayClickListener);
            // The view each listener is attached to fixes which case of onItemClick it reaches.
            // For example, commentsIcon goes to id 4 and onEditVideo, and fbplusClose goes to id 8
            // and onExit.
            commentsIcon.setOnClickListener(onFollowClickListener);
            this.fbplusCommments.setOnClickListener(onCloseClickListener);
            fbplusSound.setOnClickListener(onSoundClickListener);
            likeIcon.setOnClickListener(onLikeClickListener);
            maximize.setOnClickListener(onBackClickListener);
            containerView.setOnClickListener(onDismissClickListener);
            minimize.setOnClickListener(onShareClickListener);
            fbplusClose.setOnClickListener(onCommentsClickListener);
            optionsIcon.setOnClickListener(onDescriptionClickListener);
            showDescription.setOnClickListener(onExpandClickListener);
        }
        // Both players are written in the same block with opposite values taken from one read.
        if ((dirtyFlags & 0xa0004L) != 0L) {
            this.galreBexDetailVideo.setVisibility(followButtonVisibility);
            youtubePlayerFrame.setVisibility(followingVisibility);
        }
        // All three count views and the likes text share one mask, so they always change together.
        if ((dirtyFlags & 0xa2000L) != 0L) {
            this.fbplusCommments.setVisibility(commentsVisibility);
            TextViewBindingAdapter.setText(fbplusLikes, likesString);
            fbplusLikes.setVisibility(likesVisibility);
            fbplusViews.setVisibility(viewsVisibility);
        }
        // fbplusTimestamp gets its text from TimeUtils.timeAgoFromString on the raw createdAt
        // string, using the view's own context. Title and description are written as read.
        if ((0xa0010L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(fbplusDescription, description);
            TextView view = fbplusTimestamp;
            Context context = view.getContext();
            view.setText(TimeUtils.INSTANCE.timeAgoFromString(createdAt, false, context));
            TextViewBindingAdapter.setText(fbplusTitle, name);
        }
        if ((dirtyFlags & 0xa0800L) != 0L) {
            fbplusDescription.setVisibility(descriptionVisibility);
            showDescription.setImageDrawable(expandDrawable);
        }
        if ((dirtyFlags & 0xa0400L) != 0L) {
            TextViewBindingAdapter.setText(fbplusLoves, lovesText);
        }
        // Uses the raw count rather than noLoves. Example: 3 shows ic_love, and 0 shows
        // ic_post_heart tinted with color_white.
        if ((0xa0002L & dirtyFlags) != 0L) {
            fbplusLoves.setVisibility(lovesCountVisibility);
            ImageView view = loveIcon;
            if (displayedLoves > 0) {
                IconExtensionsKt.setIcon(view, R.drawable.ic_love);
            } else {
                IconExtensionsKt.setTintedIcon(view, R.drawable.ic_post_heart, R.color.color_white);
            }
        }
        if ((dirtyFlags & 0xa1000L) != 0L) {
            TextViewBindingAdapter.setText(fbplusLovesAmount, lovesLabel);
        }
        if ((dirtyFlags & 0xa0200L) != 0L) {
            fbplusSound.setImageDrawable(soundDrawable);
        }
        // True shows ic_liked, and false or null shows ic_post_like tinted with color_white.
        if ((0xa0008L & dirtyFlags) != 0L) {
            ImageView view = likeIcon;
            if (liked) {
                IconExtensionsKt.setIcon(view, R.drawable.ic_liked);
            } else {
                IconExtensionsKt.setTintedIcon(view, R.drawable.ic_post_like, R.color.color_white);
            }
        }
        // maximize and minimize are written in the same pass with opposite values.
        if ((dirtyFlags & 0xa0140L) != 0L) {
            maximize.setVisibility(playButtonVisibility);
            minimize.setVisibility(pauseButtonVisibility);
        }
        if ((0xa0020L & dirtyFlags) != 0L) {
            containerView.setVisibility(loveOverlayVisibility);
        }
        if ((0xa0040L & dirtyFlags) != 0L) {
            playerControls.setVisibility(controlsVisibility);
        }
        // Uses the same mask as the overlay computation, so a change of showDescription alone
        // still refreshes portraitControls.
        if ((dirtyFlags & 0xa0141L) != 0L) {
            portraitControls.setVisibility(overlayVisibility);
        }
        if ((dirtyFlags & 0xa0080L) != 0L) {
            // The avatar loader runs on every pass where slot 7, the view model or invalidate is
            // dirty, even when avatar is unchanged.
            ImageLoader.INSTANCE.loadAvatar(userImage, userImage.getContext(), avatar);
            TextViewBindingAdapter.setText(this.userName, userName);
        }
        // Reached by slot 14, a new view model or invalidate, and never by slot 2 alone.
        if ((dirtyFlags & 0xa4000L) != 0L) {
            youtubeViews.setVisibility(followPromptVisibility);
        }
    }

    /**
     * Routes a variable to the matching setter by its numeric id and returns false for any other
     * id, so an undeclared variable is reported instead of thrown. A value of the wrong type for a
     * known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setHandler((PlayerControls) variable);
        } else if (3 == variableId) {
            setCommentsViewModel((CommentsViewModel) variable);
        } else if (17 == variableId) {
            setViewModel((GalreBexDetailViewModel) variable);
        } else if (1 == variableId) {
            setCommentsHandler((CommentsHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * True while any bit is pending, including 0x8000 from setHandler, even though that bit alone
     * leads to no view write.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns rather than ORs, which drops pending slot bits. Nothing is lost, because 0x80000 is
     * in every section and view mask, so the next pass re-reads and rewrites everything and
     * attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 524288L;
        }
        requestRebind();
    }

    // No view of this layout reads the comments variables; they are only kept.
    @Override
    public void setCommentsHandler(CommentsHandler commentsHandler) {
        this.mCommentsHandler = commentsHandler;
    }

    @Override
    public void setCommentsViewModel(CommentsViewModel commentsViewModel) {
        this.mCommentsViewModel = commentsViewModel;
    }

    /**
     * Stores the handler that cases 1, 2, 4 and 8 of onItemClick call at click time.
     * notifyPropertyChanged(6) informs observers of this binding, and 6 is also the id setVariable
     * routes to this setter.
     */
    @Override
    public void setHandler(PlayerControls handler) {
        this.mHandler = handler;
        synchronized (this) {
            // No mask in executeBindings holds 0x8000, since clicks read mHandler when they
            // happen. This bit only makes hasPendingBindings true and triggers a pass.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    /**
     * Stores the model and marks 0x20000, which is in every section mask. The next pass reads
     * every LiveData from the new model and moves every slot to its objects. Setting null makes
     * every section read null, so texts become null, booleans false and counts 0. 17 is the id
     * setVariable routes here.
     */
    @Override
    public void setViewModel(GalreBexDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    /**
     * Called for a change in an observed slot. It hands off to the handler that sets the bit of
     * the same number, and the return value says whether a rebind is needed. Slot ids outside 0 to
     * 14 return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowDescription((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayedLoves((LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsFollowing((LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLiked((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelEpisodeAttributes((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelIsLoveVisible((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelIsLoadingEnabled((LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelUser((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelIsDescriptionVisible((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelIsSoundOn((LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelLovesText((LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelIsLoadingVisible((LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelLovesLabel((LiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelInteractions((MutableLiveData) object, fieldId);
            case 14 :
                return onChangeViewModelIsFollowing1((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler below follows the same rule. fieldId 0 is the whole-value change a LiveData
     * reports, so it sets the slot's bit under the lock shared with executeBindings and returns
     * true. Any other fieldId is ignored. Bit 0x1 here reaches only portraitControls.
     */
    private boolean onChangeViewModelShowDescription(MutableLiveData ViewModelShowDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 refreshes both fbplusLoves visibility and the loveIcon image, which are written in
     * one block.
     */
    private boolean onChangeViewModelDisplayedLoves(LiveData<java.lang.Integer> ViewModelDisplayedLoves, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * If slots 2 and 14 hold the same LiveData, one change sets both 0x4 and 0x4000.
     * galreBexDetailVideo, youtubePlayerFrame and youtubeViews then refresh in the same pass.
     */
    private boolean onChangeViewModelIsFollowing(LiveData<java.lang.Boolean> ViewModelIsFollowing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLiked(MutableLiveData ViewModelLiked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEpisodeAttributes(MutableLiveData ViewModelEpisodeAttributes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoveVisible(MutableLiveData ViewModelIsLoveVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 is in the masks of playerControls, portraitControls, maximize and minimize, so a
     * change here refreshes all four views.
     */
    private boolean onChangeViewModelIsLoadingEnabled(LiveData<java.lang.Boolean> ViewModelIsLoadingEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUser(MutableLiveData ViewModelUser, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 reaches portraitControls, maximize and minimize, but the new value is read only
     * while controls are shown.
     */
    private boolean onChangeViewModelIsDescriptionVisible(MutableLiveData ViewModelIsDescriptionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSoundOn(LiveData<java.lang.Boolean> ViewModelIsSoundOn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLovesText(LiveData<java.lang.String> ViewModelLovesText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Set when the showDescription click flips isLoadingVisible. This completes the path from that
     * click to the description text and its arrow.
     */
    private boolean onChangeViewModelIsLoadingVisible(LiveData<java.lang.Boolean> ViewModelIsLoadingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLovesLabel(LiveData<java.lang.String> ViewModelLovesLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 reformats the likes string from resources even when only the comments or views
     * count changed.
     */
    private boolean onChangeViewModelInteractions(MutableLiveData ViewModelInteractions, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsFollowing1(LiveData<java.lang.Boolean> ViewModelIsFollowing1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
}
