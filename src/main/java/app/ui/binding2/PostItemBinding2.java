/*
 * Abstract binding for chat_other_plus_item, a chat post row like the plain post row plus a
 * full-screen video area. The constructor takes twenty-seven views by position and keeps sixteen
 * as final fields. The others, including a guideline and several icons and labels, only fill their
 * positions. PostItemBindingImpl supplies the views, and inflate builds the binding from the
 * layout.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PostItemBinding2 extends androidx.databinding.ViewDataBinding {
  /**
   * No observable local fields; PostItemBindingImpl passes a literal 0 to match.
   */
  public static final int LOCAL_FIELD_COUNT = 0;
  // views
  @NonNull
  public final android.widget.ImageView avatar;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;
  @NonNull
  public final android.widget.TextView dateTag;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout exclusive;
  @NonNull
  public final android.widget.ImageView flag;
  /**
   * The full-screen video container is kept as a field, while its fullScreen, imageView, textView
   * and watchFull children are passed in but not stored.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout fullScreenVideo;
  @NonNull
  public final android.widget.ImageView image;
  @NonNull
  public final android.widget.ImageView postAvatar;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout postHeader;
  @NonNull
  public final android.widget.TextView postUsername;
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
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout unlockButton;

  /**
   * Parameter order is fixed by how PostItemBindingImpl casts its slots. Many parameters share a
   * type (ImageView, TextView, ConstraintLayout), so a reordered list binds the wrong views with
   * no error.
   */
  public PostItemBinding2(@Nullable Object bindingComponent,
      @NonNull android.view.View root_, int localFieldCount, android.widget.ImageView avatar,
      androidx.constraintlayout.widget.ConstraintLayout root, android.widget.TextView dateTag,
      androidx.constraintlayout.widget.ConstraintLayout exclusive, android.widget.ImageView flag,
      android.widget.ImageView fullScreen, androidx.constraintlayout.widget.ConstraintLayout fullScreenVideo,
      androidx.constraintlayout.widget.Guideline guidelineCenter, android.widget.ImageView image,
      androidx.constraintlayout.widget.ConstraintLayout imageConstraint, android.widget.ImageView imageView,
      android.widget.ImageView loveIconUnlock, android.widget.ImageView postAvatar,
      androidx.constraintlayout.widget.ConstraintLayout postHeader, android.widget.TextView postUsername,
      android.widget.LinearLayout replyContainer, android.widget.TextView replyName,
      androidx.constraintlayout.widget.ConstraintLayout subscribeButton, android.widget.ImageView subscribeUnlock,
      android.widget.TextView subscribeUnlockText, android.widget.TextView text,
      android.widget.LinearLayout textContainer, android.widget.TextView textReply,
      android.widget.TextView textView, androidx.constraintlayout.widget.ConstraintLayout unlockButton,
      android.widget.TextView unlockText, androidx.constraintlayout.widget.ConstraintLayout watchFull) {
    // Eleven of the twenty-seven view arguments are dropped; only those with a matching field
    // below are assigned.
    super(bindingComponent, root_, localFieldCount);
    this.avatar = avatar;
    this.root = root;
    this.dateTag = dateTag;
    this.exclusive = exclusive;
    this.flag = flag;
    this.fullScreenVideo = fullScreenVideo;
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

  public static PostItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates chat_other_plus_item with no custom binding component; the library returns the
    // binding it creates for that layout.
    return inflateInternal(inflater, com.selrevel.R.layout.chat_other_plus_item, root, attachToRoot, null);
  }
}
