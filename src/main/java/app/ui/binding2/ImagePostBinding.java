/*
 * Holds typed references to the chat_self_photo_item views, including a ShapeableImageView for the
 * image and the reply and text containers. ImagePostBindingImpl casts mapped slots into the
 * constructor's parameters, which are copied into public final fields; inflate creates the binding
 * for that layout through the data binding library with the default component.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImagePostBinding extends ViewDataBinding {
    /**
     * Not a constant expression, since it is assigned in the static block rather than where it is
     * declared.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

  public ImagePostBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout root0, TextView dateTag, ShapeableImageView image,
      ConstraintLayout constraintLayout, LinearLayout linearLayout,
      LinearLayout replyContainer, TextView replyName, TextView text,
      LinearLayout textContainer, TextView textReply) {
    super(bindingComponent, root, localFieldCount);
    // root is the ConstraintLayout passed as root0; the bare root in this constructor is the View
    // given to the superclass.
    this.root = root0;
    this.dateTag = dateTag;
    this.image = image;
    this.replyContainer = replyContainer;
    this.replyName = replyName;
    this.text = text;
    this.textContainer = textContainer;
    this.textReply = textReply;
  }




  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final TextView dateTag;
  @NonNull
  public final ShapeableImageView image;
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

  public static ImagePostBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.selrevel.R.layout.chat_self_photo_item, root, attachToRoot, null);
  }
}
