/*
 * Abstract binding for chat_other_photo_item, a chat photo row with a date tag, avatar, a
 * shape-styled image, a reply block and message text. The constructor takes ten views by position
 * and keeps all but imageConstraint as final fields. ReplyItemBindingImpl supplies them from its
 * slot array.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ReplyItemBinding2 extends androidx.databinding.ViewDataBinding {
  /**
   * No observable local fields; the Impl passes the same value as a literal 0.
   */
  public static final int LOCAL_FIELD_COUNT = 0;
  // views
  @NonNull
  public final android.widget.ImageView avatar;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;
  @NonNull
  public final android.widget.TextView dateTag;
  /**
   * Typed as ShapeableImageView, so the view at the Impl's slot 5 must be that class or a
   * subclass, or the cast fails.
   */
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
   * imageConstraint is accepted for position only. Several parameters share the TextView or
   * LinearLayout type, so a reordered list compiles but binds the wrong views.
   */
  public ReplyItemBinding2(@Nullable Object bindingComponent,
      @NonNull android.view.View root_, int localFieldCount, android.widget.ImageView avatar,
      androidx.constraintlayout.widget.ConstraintLayout root, android.widget.TextView dateTag,
      com.google.android.material.imageview.ShapeableImageView image,
      androidx.constraintlayout.widget.ConstraintLayout imageConstraint, android.widget.LinearLayout replyContainer,
      android.widget.TextView replyName, android.widget.TextView text,
      android.widget.LinearLayout textContainer, android.widget.TextView textReply) {
    super(bindingComponent, root_, localFieldCount);
    this.avatar = avatar;
    this.root = root;
    this.dateTag = dateTag;
    this.image = image;
    this.replyContainer = replyContainer;
    this.replyName = replyName;
    this.text = text;
    this.textContainer = textContainer;
    this.textReply = textReply;
  }

  public static ReplyItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates chat_other_photo_item with no custom binding component; the library returns the
    // binding it creates for that layout.
    return inflateInternal(inflater, com.selrevel.R.layout.chat_other_photo_item, root, attachToRoot, null);
  }
}
