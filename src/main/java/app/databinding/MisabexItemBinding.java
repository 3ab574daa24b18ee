/*
 * Binds one feed item layout to an item view model, a feed view model and a player-state callback
 * object. It turns fourteen LiveData values into texts, drawables, visibilities and image loads on
 * the views passed to the base binding. Each LiveData change and each setter call ORs a bit into
 * dirtyFlags and requests a rebind. executeBindings then takes and clears the flags, re-registers
 * observers on the current item view model's LiveData, and updates only the views whose masks
 * match. Clicks on seven views reach onItemClick through ClickListener instances, which read the
 * player state, feed view model or item view model when the click happens.
 */
package app.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.selrevel.R;
import com.selrevel.refactor.comments.CommentsViewModel;
import com.selrevel.refactor.misabex.feed.MisabexFeedViewModel;
import com.selrevel.refactor.misabex.item.MisabexItemViewModel;
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexItemModel;
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexUser;
import com.selrevel.utils.customviews.CustomExpandableTextViewGroup;
import com.selrevel.utils.customviews.CustomMutedView;
import com.google.android.exoplayer2.ui.PlayerView;

import app.misabex.feedback.MisabexItemCallbacks;
import app.ui.listeners.ClickListener;
import app.ui.support.ImageLoader;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binding for one Misabex feed item. Fourteen view model LiveData fields each own one dirty bit
 * (0-13). The player state, feed view model and item view model variables own bits 14, 15 and 17.
 * Click ids 1-7 are routed back through onItemClick.
 */
public class MisabexItemBinding extends MisabexFeedBinding3 implements ClickListener.ClickCallback {

    /**
     * Maps the layout ids of views with no binding expression to slots 17-46 of the array built by
     * mapBindings. Slots 0-16 hold the tagged views that do have expressions, with slot 0 the
     * coordinator root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.container, 17);
        ids.put(R.id.misabex_player_view_small, 18);
        ids.put(R.id.misabex_player_view_large, 19);
        ids.put(R.id.misabex_sound_image, 20);
        ids.put(R.id.love_500_container, 21);
        ids.put(R.id.love_500, 22);
        ids.put(R.id.love_100_container, 23);
        ids.put(R.id.love_100, 24);
        ids.put(R.id.love_1000_container, 25);
        ids.put(R.id.love_1000, 26);
        ids.put(R.id.lottie_love, 27);
        ids.put(R.id.lottie_love1, 28);
        ids.put(R.id.lottie_love2, 29);
        ids.put(R.id.lottie_love3, 30);
        ids.put(R.id.lottie_love4, 31);
        ids.put(R.id.lottie_love_multilove, 32);
        ids.put(R.id.cv_misabex_item_title_container, 33);
        ids.put(R.id.captionScroll, 34);
        ids.put(R.id.expand_text_view, 35);
        ids.put(R.id.semitransparent_footer, 36);
        ids.put(R.id.like_image_exploding, 37);
        ids.put(R.id.like_image, 38);
        ids.put(R.id.muted_custom_view, 39);
        // The guidelines take slots 40-45, matching the Guideline casts passed to the base
        // constructor in that order.
        ids.put(R.id.guideline_hor_5, 40);
        ids.put(R.id.guideline_hor_90, 41);
        ids.put(R.id.guideline_ver_05, 42);
        ids.put(R.id.guideline_ver_95, 43);
        ids.put(R.id.guideline_hor_50, 44);
        ids.put(R.id.guideline_ver_89, 45);
        ids.put(R.id.semi_transparent_background, 46);
    }

    // One bit per observed LiveData (0-13) and per variable; 0x40000 forces a full rebind.
    public long dirtyFlags = -1L;
    /**
     * Each listener forwards its view and a fixed click id to onItemClick. Which view gets which
     * listener is decided once, in executeBindings, on the full-rebind pass.
     */
    public final View.OnClickListener secondaryActionClickListener;
    public final View.OnClickListener pauseClickListener;
    public final View.OnClickListener avatarClickListener;
    public final View.OnClickListener likeClickListener;
    public final View.OnClickListener followClickListener;
    public final View.OnClickListener progressClickListener;
    public final View.OnClickListener descriptionClickListener;

    public MisabexItemBinding(@Nullable final DataBindingComponent component, @NonNull final View view) {
        // Walks the view tree once into a 47-slot array, with no included layouts, using
        // sViewsWithIds plus the binding tags, then hands the array to the private constructor.
        this(component, view, mapBindings(component, view, 47, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout and hands them to the base binding.
    private MisabexItemBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        // The 14 tells the base binding how many LiveData slots (0-13) it tracks for
        // updateLiveDataRegistration and onFieldChange. Each cast must match the slot fixed by
        // sViewsWithIds or the layout tags, or construction fails with a ClassCastException.
        super(component, view, 14, (NestedScrollView) bindings[34], (ConstraintLayout) bindings[17], (CoordinatorLayout) bindings[0],
                (FadingEdgeLayout) bindings[33], (CustomExpandableTextViewGroup) bindings[35], (ImageView) bindings[2], (ImageView) bindings[7],
                (ImageView) bindings[11], (ImageView) bindings[3], (ImageView) bindings[10], (ImageView) bindings[9], (TextView) bindings[8],
                (TextView) bindings[16], (TextView) bindings[4], (ImageView) bindings[5], (TextView) bindings[6], (ImageView) bindings[12],
                (TextView) bindings[13], (TextView) bindings[14], (PlayerView) bindings[19], (PlayerView) bindings[18], (ImageView) bindings[20],
                (ImageView) bindings[15], (Guideline) bindings[40], (Guideline) bindings[44], (Guideline) bindings[41], (Guideline) bindings[42],
                (Guideline) bindings[45], (Guideline) bindings[43], (ImageView) bindings[1], (ImageView) bindings[38], (ImageView) bindings[37],
                (LottieAnimationView) bindings[27], (LottieAnimationView) bindings[28], (LottieAnimationView) bindings[29],
                (LottieAnimationView) bindings[30], (LottieAnimationView) bindings[31], (LottieAnimationView) bindings[32],
                (ImageView) bindings[24], (ImageView) bindings[26], (RelativeLayout) bindings[25], (RelativeLayout) bindings[23],
                (ImageView) bindings[22], (RelativeLayout) bindings[21], (CustomMutedView) bindings[39], (View) bindings[46], (View) bindings[36]);
        // Clears the binding tags that mapBindings used to find these views, since the views are
        // now held in fields.
        this.coordinator.setTag(null);
        this.avatarImage.setTag(null);
        this.likeIcon.setTag(null);
        this.commentIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.followIcon.setTag(null);
        this.moreIcon.setTag(null);
        this.userNameText.setTag(null);
        this.titleText.setTag(null);
        this.lovesText.setTag(null);
        this.saveIcon.setTag(null);
        this.commentsText.setTag(null);
        this.muteIcon.setTag(null);
        this.viewsText.setTag(null);
        this.timeText.setTag(null);
        this.playIcon.setTag(null);
        this.soundIcon.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so a later lookup on the same
        // view returns this binding instead of creating another.
        view.setTag(R.id.dataBinding, this);
        // Resulting click ids per view, from the assignments in executeBindings: avatarImage 1,
        // shareIcon 2, likeIcon 3, moreIcon 4, followIcon 5, timeText 6, titleText 7.
        this.secondaryActionClickListener = new ClickListener(this, 3);
        this.pauseClickListener = new ClickListener(this, 4);
        this.avatarClickListener = new ClickListener(this, 1);
        this.likeClickListener = new ClickListener(this, 2);
        this.followClickListener = new ClickListener(this, 7);
        this.progressClickListener = new ClickListener(this, 5);
        this.descriptionClickListener = new ClickListener(this, 6);
        // Replaces the initial -1 with only the full-rebind bit 0x40000 and schedules the first
        // pass. Every LiveData section mask includes that bit, so the first executeBindings reads
        // every LiveData and attaches the click listeners.
        this.invalidateAll();
    }

    @SuppressWarnings(value={"unchecked"})
    @Override
    public void executeBindings() {
        long dirtyFlags2;
        // Copies and clears the pending bits under the lock. A change that arrives while views are
        // being updated then sets fresh bits and triggers another pass, instead of being wiped by
        // this one.
        synchronized(this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Read once per pass, and every LiveData below comes from this value. A null view model
        // makes each value null or false.
        MisabexItemViewModel itemViewModel3 = this.itemViewModel;
        Drawable investorDrawable = null;
        String commentsCount1;
        String firstFrame;
        String description0;
        boolean enabled;
        String likesCount;
        int followVisibility;
        boolean saved;
        String userImage1;
        String imageUrl;
        Drawable likedDrawable;
        Drawable lovedDrawable;
        int loadingVisibility;
        String followingText;
        String userName;
        String lovesCount1;
        // 0x63fff covers bits 0-13 plus bit 17 (item view model) and bit 18 (full rebind). Bits 14
        // and 15, for the player state and feed view model, appear in no mask in this method, so
        // those setters alone change no view.
        if ((0x63fffL & dirtyFlags2) != 0L) {
            // Each section mask is its own LiveData bit plus bits 17 and 18. For example, 0x60001
            // runs when likesCount changed, the item view model was replaced, or everything was
            // invalidated.
            if ((dirtyFlags2 & 0x60001L) != 0L) {
                LiveData likesCount0 = itemViewModel3 != null ? itemViewModel3.getLikesCount() : null;
                // Moves the observer in slot 0 to the current LiveData, dropping any observer on a
                // previous view model's LiveData. With null, the slot is simply unregistered.
                this.updateLiveDataRegistration(0, likesCount0);
                likesCount = likesCount0 != null ? (String) likesCount0.getValue() : null;
            } else {
                likesCount = null;
            }

            long lovedDirty = dirtyFlags2 & 0x60002L;
            if (lovedDirty != 0L) {
                LiveData loved1 = itemViewModel3 != null ? itemViewModel3.getLoved() : null;
                this.updateLiveDataRegistration(1, loved1);
                // safeUnbox turns a missing or null value into false, so an unset loved flag shows
                // the unselected white icon.
                boolean value = ViewDataBinding.safeUnbox(loved1 != null ? (Boolean) loved1.getValue() : null);
                if (lovedDirty != 0L) {
                    // The high bits set here (bit 30 when loved, bit 29 when not) exist only in
                    // the local copy and are never written back to dirtyFlags.
                    dirtyFlags2 |= value ? 1073741824L : 536870912L;
                }
                // Drawables are resolved through AppCompatResources with the target view's
                // context, which also inflates vector drawables on older platform levels.
                lovedDrawable = value ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.saveIcon.getContext(), R.drawable.ic_love)
                        : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.saveIcon.getContext(), R.drawable.ic_love_misabex_unselected_white);
            } else {
                lovedDrawable = null;
            }

            if ((dirtyFlags2 & 0x60004L) != 0L) {
                LiveData userImage2 = itemViewModel3 != null ? itemViewModel3.getUserImage() : null;
                this.updateLiveDataRegistration(2, userImage2);
                userImage1 = userImage2 != null ? (String) userImage2.getValue() : null;
            } else {
                userImage1 = null;
            }

            long likedDirty = dirtyFlags2 & 0x60008L;
            if (likedDirty != 0L) {
                LiveData liked3 = itemViewModel3 != null ? itemViewModel3.getLiked() : null;
                this.updateLiveDataRegistration(3, liked3);
                boolean value2 = ViewDataBinding.safeUnbox(liked3 != null ? (Boolean) liked3.getValue() : null);
                if (likedDirty != 0L) {
                    dirtyFlags2 |= value2 ? 67108864L : 33554432L;
                }
                Context context;
                int drawableId;
                if (value2) {
                    context = this.shareIcon.getContext();
                    drawableId = R.drawable.ic_liked;
                } else {
                    context = this.shareIcon.getContext();
                    drawableId = R.drawable.ic_post_like_white;
                }
                likedDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
            } else {
                likedDrawable = null;
            }

            long loadingDirty = dirtyFlags2 & 0x60010L;
            if (loadingDirty != 0L) {
                // isLoading is read as a field, unlike the other LiveData, which come from
                // getters.
                LiveData isLoading4 = itemViewModel3 != null ? itemViewModel3.isLoading : null;
                this.updateLiveDataRegistration(4, isLoading4);
                boolean value3 = ViewDataBinding.safeUnbox(isLoading4 != null ? (Boolean) isLoading4.getValue() : null);
                if (loadingDirty != 0L) {
                    dirtyFlags2 |= value3 ? 68719476736L : 34359738368L;
                }
                // Loading true gives 0 (VISIBLE) and false gives 8 (GONE). The value is applied
                // together to commentIcon, muteIcon and viewsText.
                if (!value3) {
                    loadingVisibility = 8;
                } else {
                    loadingVisibility = 0;
                }
            } else {
                loadingVisibility = 0;
            }

            if ((dirtyFlags2 & 0x60020L) != 0L) {
                LiveData description5 = itemViewModel3 != null ? itemViewModel3.getDescription() : null;
                this.updateLiveDataRegistration(5, description5);
                description0 = description5 != null ? (String) description5.getValue() : null;
            } else {
                description0 = null;
            }

            long followingDirty = dirtyFlags2 & 0x60040L;
            if (followingDirty != 0L) {
                LiveData isFollowing6 = itemViewModel3 != null ? itemViewModel3.isFollowing() : null;
                this.updateLiveDataRegistration(6, isFollowing6);
                boolean value7 = ViewDataBinding.safeUnbox(isFollowing6 != null ? (Boolean) isFollowing6.getValue() : null);
                if (followingDirty != 0L) {
                    dirtyFlags2 |= value7 ? 16777216L : 8388608L;
                }
                Resources resources;
                int stringId;
                // While following, the title shows the unfollow string, otherwise the follow
                // string, both taken from titleText's resources.
                if (value7) {
                    resources = this.titleText.getResources();
                    stringId = R.string.unfollow;
                } else {
                    resources = this.titleText.getResources();
                    stringId = R.string.follow;
                }
                followingText = resources.getString(stringId);
            } else {
                followingText = null;
            }

            // 0x60480 joins bits 7 (isEnabled) and 10 (isSaved) because both feed the single badge
            // on playIcon. A change to either one re-reads and re-registers both.
            if ((dirtyFlags2 & 0x60480L) != 0L) {
                LiveData isEnabled7;
                LiveData isSaved10;
                if (itemViewModel3 != null) {
                    isEnabled7 = itemViewModel3.isEnabled();
                    isSaved10 = itemViewModel3.isSaved();
                } else {
                    isEnabled7 = null;
                    isSaved10 = null;
                }
                this.updateLiveDataRegistration(7, isEnabled7);
                this.updateLiveDataRegistration(10, isSaved10);
                Boolean enabledValue = isEnabled7 != null ? (Boolean) isEnabled7.getValue() : null;
                Boolean savedValue = isSaved10 != null ? (Boolean) isSaved10.getValue() : null;
                enabled = ViewDataBinding.safeUnbox(enabledValue);
                saved = ViewDataBinding.safeUnbox(savedValue);
                if ((dirtyFlags2 & 0x200000000L) != 0L) {
                    dirtyFlags2 |= enabled ? 4194304L : 2097152L;
                }
                if ((dirtyFlags2 & 0x60480L) != 0L) {
                    dirtyFlags2 |= enabled ? 4294967296L : 2147483648L;
                }
                // Records saved as bit 34, or as bit 33 when not saved. Bit 33 is what later
                // selects the enabled-based badge drawable.
                if ((dirtyFlags2 & 0x60480L) != 0L) {
                    if (saved) {
                        dirtyFlags2 |= 0x400000000L;
                    } else {
                        dirtyFlags2 |= 0x200000000L;
                    }
                }
            } else {
                enabled = false;
                saved = false;
            }

            if ((dirtyFlags2 & 0x60100L) != 0L) {
                LiveData lovesCount8 = itemViewModel3 != null ? itemViewModel3.getLovesCount() : null;
                this.updateLiveDataRegistration(8, lovesCount8);
                lovesCount1 = lovesCount8 != null ? (String) lovesCount8.getValue() : null;
            } else {
                lovesCount1 = null;
            }

            if ((dirtyFlags2 & 0x60200L) != 0L) {
                LiveData misabexItem9 = itemViewModel3 != null ? itemViewModel3.getMisabexItem() : null;
                this.updateLiveDataRegistration(9, misabexItem9);
                // A null item or null user leaves the URL null, and ImageLoader then receives that
                // null.
                MisabexItemModel misabexItem = misabexItem9 != null ? (MisabexItemModel) misabexItem9.getValue() : null;
                MisabexUser user;
                if (misabexItem != null) {
                    user = misabexItem.getUser();
                    firstFrame = misabexItem.getFirstFrame();
                } else {
                    firstFrame = null;
                    user = null;
                }
                imageUrl = user != null ? user.getImage() : null;
            } else {
                firstFrame = null;
                imageUrl = null;
            }

            long interactDirty = dirtyFlags2 & 0x60800L;
            if (interactDirty != 0L) {
                LiveData canInteract11 = itemViewModel3 != null ? itemViewModel3.getCanInteract() : null;
                this.updateLiveDataRegistration(11, canInteract11);
                boolean value5 = ViewDataBinding.safeUnbox(canInteract11 != null ? (Boolean) canInteract11.getValue() : null);
                if (interactDirty != 0L) {
                    dirtyFlags2 |= value5 ? 268435456L : 134217728L;
                }
                // canInteract true hides the title text (8, GONE) and false shows it (0).
                if (value5) {
                    followVisibility = 8;
                } else {
                    followVisibility = 0;
                }
            } else {
                followVisibility = 0;
            }

            if ((dirtyFlags2 & 0x61000L) != 0L) {
                LiveData commentsCount12 = itemViewModel3 != null ? itemViewModel3.getCommentsCount() : null;
                this.updateLiveDataRegistration(12, commentsCount12);
                commentsCount1 = commentsCount12 != null ? (String) commentsCount12.getValue() : null;
            } else {
                commentsCount1 = null;
            }

            if ((dirtyFlags2 & 0x62000L) != 0L) {
                LiveData userName13 = itemViewModel3 != null ? itemViewModel3.getUserName() : null;
                this.updateLiveDataRegistration(13, userName13);
                userName = userName13 != null ? (String) userName13.getValue() : null;
            } else {
                userName = null;
            }
        } else {
            // With no view model bit and no full-rebind bit set, these defaults are never applied:
            // every view update below is skipped by its own mask.
            userName = null;
            firstFrame = null;
            commentsCount1 = null;
            lovesCount1 = null;
            likesCount = null;
            followingText = null;
            imageUrl = null;
            lovedDrawable = null;
            userImage1 = null;
            likedDrawable = null;
            description0 = null;
            followVisibility = 0;
            enabled = false;
            loadingVisibility = 0;
            saved = false;
        }

        Drawable badgeDrawable;
        // Reached only with bit 33 set, meaning the badge block ran and saved was false. Enabled
        // picks the verified drawable, otherwise the investor drawable.
        if ((dirtyFlags2 & 0x200000000L) != 0L) {
            Context context = this.playIcon.getContext();
            int drawableId;
            if (enabled) {
                drawableId = R.drawable.ic_verified_misabex;
            } else {
                drawableId = R.drawable.ic_investor_misabex;
            }
            badgeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
        } else {
            badgeDrawable = null;
        }

        long badgeDirty = dirtyFlags2 & 0x60480L;
        int badgeVisibility;
        // The badge is visible (0) when enabled or saved, and gone (8) only when both are false.
        if (badgeDirty != 0L) {
            boolean showBadge;
            if (enabled) {
                showBadge = true;
            } else {
                showBadge = saved;
            }
            if (badgeDirty != 0L) {
                dirtyFlags2 |= showBadge ? 1048576L : 524288L;
            }
            badgeVisibility = showBadge ? 0 : 8;
        } else {
            badgeVisibility = 0;
        }

        // When saved is true, the investor drawable replaces whatever was chosen above. Traced:
        // enabled and not saved gives verified and visible; saved gives investor and visible
        // whatever enabled is; neither gives investor but gone.
        long badgeDirty2 = dirtyFlags2 & 0x60480L;
        if (badgeDirty2 != 0L) {
            if (saved) {
                investorDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.playIcon.getContext(), R.drawable.ic_investor_misabex);
                badgeDrawable = investorDrawable;
            }
        } else {
            // Outside a badge update the drawable falls back to null, but it is applied only under
            // this same mask, so that null never reaches playIcon.
            badgeDrawable = investorDrawable;
        }

        // Listeners are attached only on a full rebind, normally the first pass after
        // construction. They hold no per-item state, so later passes leave them in place.
        if ((dirtyFlags2 & 0x40000L) != 0L) {
            this.avatarImage.setOnClickListener(this.avatarClickListener);
            this.likeIcon.setOnClickListener(this.secondaryActionClickListener);
            this.shareIcon.setOnClickListener(this.likeClickListener);
            this.followIcon.setOnClickListener(this.progressClickListener);
            this.moreIcon.setOnClickListener(this.pauseClickListener);
            this.titleText.setOnClickListener(this.followClickListener);
            this.timeText.setOnClickListener(this.descriptionClickListener);
        }

        // The avatar and first frame both come from misabexItem (bit 9), so they refresh together.
        if ((dirtyFlags2 & 0x60200L) != 0L) {
            // The first frame goes through the uncached loader and the avatar through the regular
            // loader.
            ImageLoader.loadImage(this.avatarImage, imageUrl);
            ImageLoader.loadImageUncached(this.soundIcon, firstFrame);
        }

        if ((dirtyFlags2 & 0x60010L) != 0L) {
            this.commentIcon.setVisibility(loadingVisibility);
            this.muteIcon.setVisibility(loadingVisibility);
            this.viewsText.setVisibility(loadingVisibility);
        }

        if ((0x60004L & dirtyFlags2) != 0L) {
            ImageLoader.loadImage(this.commentIcon, userImage1);
        }

        if ((0x60008L & dirtyFlags2) != 0L) {
            this.shareIcon.setImageDrawable(likedDrawable);
        }

        // Each text view is paired with one LiveData: userNameText shows the comments count,
        // lovesText the likes count, commentsText the loves count, viewsText the user name, and
        // timeText the description.
        if ((dirtyFlags2 & 0x61000L) != 0L) {
            TextViewBindingAdapter.setText(this.userNameText, commentsCount1);
        }

        if ((dirtyFlags2 & 0x60040L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, followingText);
        }

        if ((dirtyFlags2 & 0x60800L) != 0L) {
            this.titleText.setVisibility(followVisibility);
        }

        if ((dirtyFlags2 & 0x60001L) != 0L) {
            TextViewBindingAdapter.setText(this.lovesText, likesCount);
        }

        if ((dirtyFlags2 & 0x60002L) != 0L) {
            this.saveIcon.setImageDrawable(lovedDrawable);
        }

        if ((dirtyFlags2 & 0x60100L) != 0L) {
            TextViewBindingAdapter.setText(this.commentsText, lovesCount1);
        }

        if ((dirtyFlags2 & 0x62000L) != 0L) {
            TextViewBindingAdapter.setText(this.viewsText, userName);
        }

        if ((dirtyFlags2 & 0x60020L) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, description0);
        }

        if (badgeDirty2 != 0L) {
            // Visibility and drawable are set together under one mask, so both always come from
            // the same enabled and saved values.
            this.playIcon.setVisibility(badgeVisibility);
            this.playIcon.setImageDrawable(badgeDrawable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again whenever a
            // LiveData change or setter adds a bit.
            return this.dirtyFlags != 0 ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Pending bits are replaced by bit 18, which every LiveData
            // section mask includes, so no pending update is lost.
            this.dirtyFlags = 262144L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. The MutableLiveData cast
        // assumes each view model getter hands back one.
        switch(localFieldId) {
            case 0: {
                return this.onChangeItemViewModelLikesCount((MutableLiveData) object, fieldId);
            }
            case 1: {
                return this.onChangeItemViewModelLoved((MutableLiveData) object, fieldId);
            }
            case 2: {
                return this.onChangeItemViewModelUserImage((MutableLiveData) object, fieldId);
            }
            case 3: {
                return this.onChangeItemViewModelLiked((MutableLiveData) object, fieldId);
            }
            case 4: {
                return this.onChangeItemViewModelIsLoading((MutableLiveData) object, fieldId);
            }
            case 5: {
                return this.onChangeItemViewModelDescription((MutableLiveData) object, fieldId);
            }
            case 6: {
                return this.onChangeItemViewModelIsFollowing((MutableLiveData) object, fieldId);
            }
            case 7: {
                return this.onChangeItemViewModelIsEnabled((MutableLiveData) object, fieldId);
            }
            case 8: {
                return this.onChangeItemViewModelLovesCount((MutableLiveData) object, fieldId);
            }
            case 9: {
                return this.onChangeItemViewModelMisabexItem((MutableLiveData) object, fieldId);
            }
            case 10: {
                return this.onChangeItemViewModelIsSaved((MutableLiveData) object, fieldId);
            }
            case 11: {
                return this.onChangeItemViewModelCanInteract((MutableLiveData) object, fieldId);
            }
            case 12: {
                return this.onChangeItemViewModelCommentsCount((MutableLiveData) object, fieldId);
            }
            case 13: {
                return this.onChangeItemViewModelUserName((MutableLiveData) object, fieldId);
            }
        }

        // Unknown slots report no change, so no rebind is requested for them.
        return false;
    }

    /**
     * fieldId 0 is the whole-object change a LiveData observer reports. This marks bit 11 (2048),
     * and returning true lets the base binding schedule a rebind; any other fieldId is ignored.
     */
    private boolean onChangeItemViewModelCanInteract(final MutableLiveData mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 12 (4096) drives only the userNameText text update.
     */
    private boolean onChangeItemViewModelCommentsCount(final MutableLiveData mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelDescription(final MutableLiveData mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 9 (512) reloads both the avatar and the first-frame image.
     */
    private boolean onChangeItemViewModelMisabexItem(final MutableLiveData mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 7 (128) and 10 (1024, isSaved) share the badge mask, so either handler refreshes the
     * whole playIcon badge.
     */
    private boolean onChangeItemViewModelIsEnabled(final MutableLiveData mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelIsFollowing(final MutableLiveData mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelIsLoading(final MutableLiveData mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelIsSaved(final MutableLiveData mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelLiked(final MutableLiveData mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelLoved(final MutableLiveData mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelLovesCount(final MutableLiveData mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelLikesCount(final MutableLiveData mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelUserImage(final MutableLiveData mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 13 (8192) drives only the viewsText text update.
     */
    private boolean onChangeItemViewModelUserName(final MutableLiveData mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8192L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        // b serves only as a null flag for the click target, and only one case runs per call. When
        // the target is null, the click is ignored.
        boolean b = false;
        switch (n) {
            case 1: {
                MisabexItemCallbacks playerState = this.playerState;
                if (playerState != null) {
                    b = true;
                }
                if (!b) {
                    return;
                }
                // Ids 1 (avatar) and 6 (time text) both end in showControls.
                playerState.showControls();
                break;
            }
            case 2: {
                final MisabexItemCallbacks playerState2 = this.playerState;
                if (playerState2 != null) {
                    b = true;
                }
                if (b) {
                    playerState2.refreshLikeState();
                    return;
                }
                break;
            }
            case 3: {
                final MisabexFeedViewModel feedViewModel = this.feedViewModel;
                if (feedViewModel != null) {
                    b = true;
                }
                if (b) {
                    // Toggles the feed's loading flag. checkNotNull throws if the flag has never
                    // been given a value, so the feed view model must set it before the view with
                    // click id 3 is tapped.
                    final MutableLiveData<Boolean> loading = feedViewModel.getLoading();
                    final Object value = loading.getValue();
                    Intrinsics.checkNotNull(value);
                    loading.setValue(!(Boolean) value);
                    return;
                }
                break;
            }
            case 4: {
                final MisabexItemCallbacks playerState3 = this.playerState;
                if (playerState3 != null) {
                    b = true;
                }
                if (b) {
                    playerState3.onPlaybackPaused();
                    return;
                }
                break;
            }
            case 5: {
                final MisabexItemCallbacks playerState4 = this.playerState;
                if (playerState4 != null) {
                    b = true;
                }
                if (b) {
                    playerState4.updateProgress();
                    return;
                }
                break;
            }
            case 6: {
                final MisabexItemCallbacks playerState5 = this.playerState;
                if (playerState5 != null) {
                    b = true;
                }
                if (!b) {
                    return;
                }
                playerState5.showControls();
                break;
            }
            case 7: {
                final MisabexItemViewModel itemViewModel = this.itemViewModel;
                if (itemViewModel != null) {
                    b = true;
                }
                if (!b) {
                    return;
                }
                Objects.requireNonNull(itemViewModel);
                // Starts the view model's follow/unfollow job
                itemViewModel.followOrUnFollowUser();
            }
        }
    }

    @Override
    public void setFeedViewModel(@Nullable final MisabexFeedViewModel feedViewModel) {
        // Stored for click id 3 only. Bit 15 is set, but no executeBindings mask reads it, so the
        // requested rebind changes no view.
        this.feedViewModel = feedViewModel;
        synchronized (this) {
            this.dirtyFlags |= 32768L;
        }
        // Uses the same variable id, 18, that setVariable dispatches on, so property-change
        // observers see the same id.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    // Variable ids: 6 player state, 18 feed view model, 2 comments view model (not bound here), 17 item view model.
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Returns true for the variable ids this layout declares and false for any other id, so a
        // caller can tell whether the layout accepts a variable.
        boolean b = true;
        if (6 == n) {
            this.setPlayerState((MisabexItemCallbacks) o);
            return b;
        }
        if (18 == n) {
            this.setFeedViewModel((MisabexFeedViewModel) o);
            return b;
        }
        if (2 == n) {
            CommentsViewModel commentsViewModel = (CommentsViewModel) o;
        } else {
            if (17 != n) {
                b = false;
                return b;
            }
            this.setItemViewModel((MisabexItemViewModel) o);
        }
        return b;
    }

    @Override
    public void setPlayerState(@Nullable final MisabexItemCallbacks playerState) {
        // Read when ids 1, 2, 4, 5 and 6 are clicked. Its bit 14 drives no view update.
        this.playerState = playerState;
        synchronized (this) {
            this.dirtyFlags |= 16384L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setItemViewModel(@Nullable final MisabexItemViewModel itemViewModel) {
        // Replacing the view model sets bit 17, which every LiveData section includes. The next
        // pass re-registers all fourteen observers on the new model's LiveData and refreshes every
        // bound view.
        this.itemViewModel = itemViewModel;
        synchronized (this) {
            this.dirtyFlags |= 131072L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }
}
