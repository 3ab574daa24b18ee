/*
 * Exposes typed final references to the chat_other_misabex_item views: avatars, a post header, an
 * image, reply fields and text. MisabexPostBindingImpl maps the inflated tree and calls the
 * constructor, which copies views into public fields. The static inflate method creates the
 * binding for that layout with the default binding component.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding typed references to the Misabex post views. The parameter order is fixed by the
 * casts in MisabexPostBindingImpl.
 */
public abstract class MisabexPostBinding extends ViewDataBinding {
    /**
     * Assigned in the static block, so it is not a constant expression that callers would copy.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

  /**
   * Each argument must already be the type declared here; a mismatch fails at the cast in
   * MisabexPostBindingImpl before this body runs.
   */
  public MisabexPostBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView avatar, ConstraintLayout root0, TextView dateTag,
      ImageView misabexVideoIcon, ImageView image, ConstraintLayout imageConstraint,
      ImageView postAvatar, ConstraintLayout postHeader, TextView postUsername,
      LinearLayout replyContainer, TextView replyName, TextView text,
      LinearLayout textContainer, TextView textReply) {
    super(bindingComponent, root, localFieldCount);
    this.avatar = avatar;
    // The field keeps root0, the root ConstraintLayout; the View named root goes only to the
    // superclass.
    this.root = root0;
    this.dateTag = dateTag;
    this.image = image;
    this.postAvatar = postAvatar;
    this.postHeader = postHeader;
    this.postUsername = postUsername;
    this.replyContainer = replyContainer;
    this.replyName = replyName;
    this.text = text;
    this.textContainer = textContainer;
    this.textReply = textReply;
  }




  @NonNull
  public final ImageView avatar;
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final TextView dateTag;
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
  public final TextView text;
  @NonNull
  public final LinearLayout textContainer;
  @NonNull
  public final TextView textReply;

  public static MisabexPostBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.selrevel.R.layout.chat_other_misabex_item, root, attachToRoot, null);
  }
}
