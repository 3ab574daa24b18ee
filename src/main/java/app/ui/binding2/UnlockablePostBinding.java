/*
 * Holds typed references to the chat_self_plus_item views: the post header and avatar, image and
 * full-screen video controls, unlock and subscribe buttons, reply fields and text.
 * UnlockablePostBindingImpl casts 27 mapped slots into the constructor's parameters, and the
 * constructor copies views into public final fields. inflate builds the binding for that layout
 * with the default binding component.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class UnlockablePostBinding extends ViewDataBinding {
    /**
     * Assigned in a static block, so it is read at run time rather than folded in as a constant.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

  /**
   * The 27 view parameters line up with slots 0 to 26 in UnlockablePostBindingImpl's casts;
   * guidelineVertical receives the view with id guideline_center from slot 18.
   */
  public UnlockablePostBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout root0, TextView dateTag, ConstraintLayout exclusive,
      ImageView flag, ImageView fullScreen, ConstraintLayout fullScreenVideo,
      Guideline guidelineVertical, ImageView image, ConstraintLayout imageConstraint,
      ImageView imageView, LinearLayout linearLayout, ImageView loveIconUnlock,
      ImageView postAvatar, ConstraintLayout postHeader, TextView postUsername,
      LinearLayout replyContainer, TextView replyName, ConstraintLayout subscribeButton,
      ImageView subscribeUnlock, TextView subscribeUnlockText, TextView text,
      LinearLayout textContainer, TextView textReply, TextView textView,
      ConstraintLayout unlockButton, TextView unlockText, ConstraintLayout watchFull) {
    super(bindingComponent, root, localFieldCount);
    // The field gets root0; the bare root here is the View for the superclass.
    this.root = root0;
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




  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final TextView dateTag;
  @NonNull
  public final ConstraintLayout exclusive;
  @NonNull
  public final ImageView flag;
  @NonNull
  public final ConstraintLayout fullScreenVideo;
  @NonNull
  public final ImageView image;
  @NonNull
  public final ImageView postAvatar;
  @NonNull
  public final ConstraintLayout postHeader;
  @NonNull
  public final TextView postUsername;
  @NonNull
  public final LinearLayout replyContainer;
  @NonNull
  public final TextView replyName;
  @NonNull
  public final ConstraintLayout subscribeButton;
  @NonNull
  public final TextView text;
  @NonNull
  public final TextView textReply;
  @NonNull
  public final ConstraintLayout unlockButton;

  /**
   * Inflates chat_self_plus_item; with attachToRoot true, the new tree is added to the given
   * parent.
   */
  public static UnlockablePostBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.selrevel.R.layout.chat_self_plus_item, root, attachToRoot, null);
  }
}
