/*
 * Abstract binding for chat_other_post_item, a chat post row with a date tag, avatar, reply block,
 * post header, image, an exclusive area with unlock and subscribe buttons, and a flag. The
 * constructor takes twenty-two views by position and keeps fifteen as final fields; the rest are
 * passed only to fill their positions. inflate builds the binding from that layout with no custom
 * binding component.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FeedPostBinding extends androidx.databinding.ViewDataBinding {
  /**
   * No observable local fields; a subclass's super call must pass a matching count.
   */
  public static final int LOCAL_FIELD_COUNT = 0;
  // views
  @NonNull
  public final android.widget.ImageView avatar;
  /**
   * Root ConstraintLayout of the row, given as the second view argument rather than the first.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;
  @NonNull
  public final android.widget.TextView dateTag;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout exclusive;
  @NonNull
  public final android.widget.ImageView flag;
  @NonNull
  public final android.widget.ImageView image;
  @NonNull
  public final android.widget.ImageView postAvatar;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout postHeader;
  @NonNull
  public final android.widget.TextView postUsername;
  /**
   * The reply block container; replyName and textReply hold its text views.
   */
  @NonNull
  public final android.widget.LinearLayout replyContainer;
  @NonNull
  public final android.widget.TextView replyName;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout subscribeButton;
  @NonNull
  public final android.widget.TextView text;
  @NonNull
  public final android.widget.TextView textReply;
  /**
   * Unlock button container; its icon and text views are accepted by the constructor but not
   * stored.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout unlockButton;

  /**
   * The views in the order PostSubscribeBinding passes them (the layout's ids in name order). The order
   * differs from PostItemBinding2's, so the two layouts' positional super calls are not interchangeable.
   */
  public FeedPostBinding(@Nullable Object bindingComponent,
      @NonNull android.view.View root_, int localFieldCount, android.widget.ImageView avatar,
      androidx.constraintlayout.widget.ConstraintLayout root, android.widget.TextView dateTag,
      androidx.constraintlayout.widget.ConstraintLayout exclusive, android.widget.ImageView flag,
      androidx.constraintlayout.widget.Guideline guidelineCenter, android.widget.ImageView image,
      androidx.constraintlayout.widget.ConstraintLayout imageConstraint, android.widget.ImageView loveIconUnlock,
      android.widget.ImageView postAvatar, androidx.constraintlayout.widget.ConstraintLayout postHeader,
      android.widget.TextView postUsername, android.widget.LinearLayout replyContainer,
      android.widget.TextView replyName, androidx.constraintlayout.widget.ConstraintLayout subscribeButton,
      android.widget.ImageView subscribeUnlock, android.widget.TextView subscribeUnlockText, android.widget.TextView text,
      android.widget.LinearLayout textContainer, android.widget.TextView textReply,
      androidx.constraintlayout.widget.ConstraintLayout unlockButton, android.widget.TextView unlockText) {
    // Only the fifteen views with fields are assigned below. guidelineCenter, imageConstraint,
    // loveIconUnlock, subscribeUnlock, subscribeUnlockText, textContainer and unlockText are not
    // kept.
    super(bindingComponent, root_, localFieldCount);
    this.avatar = avatar;
    this.root = root;
    this.dateTag = dateTag;
    this.exclusive = exclusive;
    this.flag = flag;
    this.image = image;
    this.postAvatar = postAvatar;
    this.postHeader = postHeader;
    this.postUsername = postUsername;
    this.replyContainer = replyContainer;
    this.replyName = replyName;
    this.subscribeButton = subscribeButton;
    this.text = text;
    this.textReply = textReply;
    this.unlockButton = unlockButton;
  }

  /**
   * Inflates chat_other_post_item with a null binding component; the library chooses the concrete
   * binding class for the layout.
   */
  public static FeedPostBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.selrevel.R.layout.chat_other_post_item, root, attachToRoot, null);
  }
}
