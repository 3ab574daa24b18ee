/*
 * Holds final references to a post chat item's views and inflates chat_self_misabex_item through
 * the data binding library. The constructor receives fourteen views after the common arguments and
 * assigns eleven of them to fields, starting with rootLayout. Subclasses must pass the views in
 * exactly the parameter order, since each one is taken by position.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PostItemBindingBase extends ViewDataBinding {
  public static final int NONE;

  public final ConstraintLayout rootLayout;

  public final TextView dateTagText;

  public final ImageView postImage;

  public final ImageView postImageView;

  public final ConstraintLayout postHeader;

  public final TextView postUsernameText;

  public final LinearLayout replyContainer;

  public final TextView replyNameText;

  public final TextView textView;

  public final LinearLayout textContainer;

  public final TextView replyText;

  static {
    NONE = 0;
  }

  public PostItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView dateTagText, ImageView postImage,
      ImageView postImageView, ConstraintLayout constraintLayout, LinearLayout linearLayout,
      ImageView postAvatar, ConstraintLayout postHeader, TextView postUsernameText,
      LinearLayout replyContainer, TextView replyNameText, TextView textView,
      LinearLayout textContainer, TextView replyText) {
    // PostItemBinding4 passes 0 here because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dateTagText = dateTagText;
    this.postImage = postImageView;
    this.postImageView = postAvatar;
    this.postHeader = postHeader;
    this.postUsernameText = postUsernameText;
    this.replyContainer = replyContainer;
    this.replyNameText = replyNameText;
    this.textView = textView;
    this.textContainer = textContainer;
    this.replyText = replyText;
  }

  public static PostItemBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflateInternal(inflater, com.selrevel.R.layout.chat_self_misabex_item, root, attachToRoot, null);
  }
}
