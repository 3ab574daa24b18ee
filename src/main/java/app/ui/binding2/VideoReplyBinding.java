/*
 * Abstract binding for chat_self_video_item, a sent-video chat row with a date tag, a shape-styled
 * image, a reply block and message text, and no avatar. The constructor takes eleven views by
 * position and keeps eight as final fields. VideoReplyBindingImpl supplies them.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class VideoReplyBinding extends androidx.databinding.ViewDataBinding {
  /**
   * No observable local fields; matches the literal 0 the Impl passes.
   */
  public static final int LOCAL_FIELD_COUNT = 0;
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;
  @NonNull
  public final android.widget.TextView dateTag;
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView image;
  @NonNull
  public final android.widget.LinearLayout replyContainer;
  @NonNull
  public final android.widget.TextView replyName;
  @NonNull
  public final android.widget.TextView text;
  @NonNull
  public final android.widget.LinearLayout textContainer;
  @NonNull
  public final android.widget.TextView textReply;

  /**
   * imageConstraint, linearLayout and playIcon are passed only to fill their positions and are not
   * stored. The same-typed TextView and LinearLayout parameters make a reorder compile silently.
   */
  public VideoReplyBinding(@Nullable Object bindingComponent,
      @NonNull android.view.View root_, int localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout root, android.widget.TextView dateTag,
      com.google.android.material.imageview.ShapeableImageView image,
      androidx.constraintlayout.widget.ConstraintLayout imageConstraint,
      android.widget.LinearLayout linearLayout, android.widget.ImageView playIcon,
      android.widget.LinearLayout replyContainer, android.widget.TextView replyName,
      android.widget.TextView text, android.widget.LinearLayout textContainer,
      android.widget.TextView textReply) {
    super(bindingComponent, root_, localFieldCount);
    this.root = root;
    this.dateTag = dateTag;
    this.image = image;
    this.replyContainer = replyContainer;
    this.replyName = replyName;
    this.text = text;
    this.textContainer = textContainer;
    this.textReply = textReply;
  }

  public static VideoReplyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates chat_self_video_item with no custom binding component; the library chooses the
    // concrete binding for that layout.
    return inflateInternal(inflater, com.selrevel.R.layout.chat_self_video_item, root, attachToRoot, null);
  }
}
