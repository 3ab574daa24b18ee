/*
 * Abstract data-binding base for a post item layout that holds header, body, media, reaction and
 * footer views as public final fields. A concrete subclass passes every view into the constructor,
 * which forwards the first three arguments to ViewDataBinding and copies most of the views into
 * same-named fields. The views include six reaction LottieAnimationViews plus a bounce animation,
 * an ExoPlayer PlayerView and a CustomMutedView. This class only holds references to them and
 * calls no methods on them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevel.utils.customviews.CustomMutedView;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PostItemBinding extends ViewDataBinding {
  public final TextView titleText;

  public final RelativeLayout headerLayout;

  public final RelativeLayout footerLayout;

  public final ImageView avatarImage;

  public final TextView nameText;

  public final ConstraintLayout contentLayout;

  public final CustomMutedView customMutedView;

  public final ImageView contentImage;

  public final ConstraintLayout contentContainer;

  public final AppCompatImageButton moreButton;

  public final ConstraintLayout bodyLayout;

  public final RelativeLayout mediaLayout;

  public final ImageView shareIcon;

  public final ImageView bookmarkIcon;

  public final TextView timeText;

  public final ConstraintLayout footerContainer;

  /**
   * First of the six reaction animations, which are passed and stored in the order like, love,
   * wow, laugh, sad and angry. The arguments are positional, so a subclass that reorders them puts
   * animations into the wrong fields.
   */
  public final LottieAnimationView likeAnimation;

  public final LottieAnimationView loveAnimation;

  public final LottieAnimationView wowAnimation;

  public final LottieAnimationView laughAnimation;

  public final LottieAnimationView sadAnimation;

  public final LottieAnimationView angryAnimation;

  public final RelativeLayout reactionsLayout;

  public final RelativeLayout commentLayout;

  public final RelativeLayout repostLayout;

  public final LottieAnimationView bounceAnimation;

  public final TextView likeCountText;

  public final TextView commentCountText;

  public final FrameLayout overlayLayout;

  public final ImageView playIcon;

  public final ImageView pinIcon;

  public final ImageView lockIcon;

  public final TextView viewCountText;

  public final TextView tagText;

  public final TextView dateText;

  public final ImageView thumbnailImage;

  /**
   * ExoPlayer view. This binding never attaches, starts or releases a player on it; it only keeps
   * the reference.
   */
  public final PlayerView playerView;

  public final ConstraintLayout videoLayout;

  public final AppCompatImageButton playButton;

  public final TextView captionText;

  public final TextView descriptionText;

  public final TextView hashtagText;

  public final ConstraintLayout linkLayout;

  public final TextView linkText;

  public final ImageView linkIcon;

  public final TextView shareCountText;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ImageView imageThree;

  public final TextView footerText;

  public final ImageView badgeIcon;

  public final TextView statusText;

  public final LinearLayout tagsLayout;

  public final TextView tagsText;

  /**
   * Arguments are positional, so a subclass must pass each view in the declared order.
   * guidelineLeft, imageView, counterText, bodyList, shareCountIcon, reactionsIcon,
   * commentCountIcon, likeCountIcon, scrollImages, prevButton and infoText are accepted, but no
   * field of this class keeps them.
   */
  public PostItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
      RelativeLayout headerLayout, RelativeLayout footerLayout, ImageView avatarImage, TextView nameText,
      ConstraintLayout contentLayout, CustomMutedView customMutedView, ImageView contentImage,
      ConstraintLayout contentContainer, AppCompatImageButton moreButton, Guideline guidelineLeft,
      ConstraintLayout bodyLayout, ImageView imageView, TextView counterText, RelativeLayout mediaLayout,
      ImageView shareIcon, ImageView bookmarkIcon, LinearLayout bodyList, TextView timeText,
      ConstraintLayout footerContainer, LottieAnimationView likeAnimation,
      LottieAnimationView loveAnimation, LottieAnimationView wowAnimation, LottieAnimationView laughAnimation,
      LottieAnimationView sadAnimation, LottieAnimationView angryAnimation, ImageView shareCountIcon,
      ImageView reactionsIcon, RelativeLayout reactionsLayout, RelativeLayout commentLayout,
      ImageView commentCountIcon, RelativeLayout repostLayout, LottieAnimationView bounceAnimation,
      ImageView likeCountIcon, TextView likeCountText, TextView commentCountText, FrameLayout overlayLayout,
      ImageView playIcon, ImageView pinIcon, ImageView lockIcon, TextView viewCountText, TextView tagText,
      TextView dateText, ImageView thumbnailImage, PlayerView playerView, ConstraintLayout videoLayout,
      ImageView scrollImages, TextView prevButton, AppCompatImageButton playButton, TextView captionText,
      TextView descriptionText, TextView hashtagText, ConstraintLayout linkLayout, TextView infoText,
      TextView linkText, ImageView linkIcon, TextView shareCountText, ImageView imageOne, ImageView imageTwo,
      ImageView imageThree, TextView footerText, ImageView badgeIcon, TextView statusText, LinearLayout tagsLayout,
      TextView tagsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.contentLayout = contentLayout;
    this.customMutedView = customMutedView;
    this.contentImage = contentImage;
    this.contentContainer = contentContainer;
    this.moreButton = moreButton;
    // guidelineLeft, passed just before bodyLayout, is not stored.
    this.bodyLayout = bodyLayout;
    // imageView and counterText, passed between bodyLayout and mediaLayout, have no field.
    this.mediaLayout = mediaLayout;
    this.shareIcon = shareIcon;
    this.bookmarkIcon = bookmarkIcon;
    // bodyList, passed just before timeText, has no field.
    this.timeText = timeText;
    this.footerContainer = footerContainer;
    this.likeAnimation = likeAnimation;
    this.loveAnimation = loveAnimation;
    this.wowAnimation = wowAnimation;
    this.laughAnimation = laughAnimation;
    this.sadAnimation = sadAnimation;
    this.angryAnimation = angryAnimation;
    // shareCountIcon and reactionsIcon, passed just before reactionsLayout, are not stored; only
    // the layout is kept.
    this.reactionsLayout = reactionsLayout;
    this.commentLayout = commentLayout;
    // commentCountIcon, passed between commentLayout and repostLayout, is not stored.
    this.repostLayout = repostLayout;
    this.bounceAnimation = bounceAnimation;
    // likeCountIcon, passed just before likeCountText, is not stored, so only the count text is
    // reachable.
    this.likeCountText = likeCountText;
    this.commentCountText = commentCountText;
    this.overlayLayout = overlayLayout;
    this.playIcon = playIcon;
    this.pinIcon = pinIcon;
    this.lockIcon = lockIcon;
    this.viewCountText = viewCountText;
    this.tagText = tagText;
    this.dateText = dateText;
    this.thumbnailImage = thumbnailImage;
    this.playerView = playerView;
    this.videoLayout = videoLayout;
    // scrollImages and prevButton, passed just before playButton, are not stored.
    this.playButton = playButton;
    this.captionText = captionText;
    this.descriptionText = descriptionText;
    this.hashtagText = hashtagText;
    this.linkLayout = linkLayout;
    // infoText, passed between linkLayout and linkText, is not stored.
    this.linkText = linkText;
    this.linkIcon = linkIcon;
    this.shareCountText = shareCountText;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.footerText = footerText;
    this.badgeIcon = badgeIcon;
    this.statusText = statusText;
    this.tagsLayout = tagsLayout;
    this.tagsText = tagsText;
  }
}
