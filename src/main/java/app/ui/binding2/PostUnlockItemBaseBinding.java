/*
 * Gives typed access to the views of the chat_self_story_item layout. PostUnlockItemBinding passes
 * 23 views to the constructor in one fixed order. Fifteen of them are stored as public final
 * fields, among them the unlock and subscribe layouts and the text container. The static inflate
 * builds the layout through ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class PostUnlockItemBaseBinding extends ViewDataBinding {
    /**
     * Slot 0, the root's place in the subclass's bindings array.
     */
    public static final int ROOT_INDEX;
    public final ConstraintLayout rootLayout;
    public final TextView dateTag;
    public final ConstraintLayout exclusiveLayout;
    public final ImageView flagImage;
    public final ImageView image;
    public final ImageView postAvatar;
    public final ConstraintLayout postHeaderLayout;
    public final TextView postUsername;
    public final LinearLayout replyContainer;
    public final TextView replyName;
    public final ConstraintLayout subscribeButtonLayout;
    public final TextView text;
    public final LinearLayout textContainer;
    public final TextView textReply;
    public final ConstraintLayout unlockButtonLayout;

    /**
     * The order must match the casts in PostUnlockItemBinding. It differs from
     * PostItemBaseBinding's order by having two guidelines instead of one, so an argument list
     * cannot be copied between the two classes without shifting every later argument.
     */
    public PostUnlockItemBaseBinding(Object component, View view,
                                  int fieldCount,
                                  ConstraintLayout root,
                                  TextView dateTag,
                                  ConstraintLayout exclusiveLayout,
                                  ImageView flagImage,
                                  Guideline guidelineHorizontal,
                                  Guideline guidelineVertical,
                                  ImageView imageView,
                                  ConstraintLayout imageConstraint,
                                  LinearLayout linearLayout,
                                  ImageView loveIconUnlock,
                                  ImageView postAvatar,
                                  ConstraintLayout postHeader,
                                  TextView postUsername,
                                  LinearLayout replyContainer,
                                  TextView replyName,
                                  ConstraintLayout subscribeButton,
                                  ImageView subscribeUnlock,
                                  TextView subscribeUnlockText,
                                  TextView text,
                                  LinearLayout textContainer,
                                  TextView textReply,
                                  ConstraintLayout unlockButton,
                                  TextView unlockText) {
        // fieldCount is 0 from the subclass, so ViewDataBinding sets up no observed local fields.
        super(component, view, fieldCount);
        // Each assignment stores the view as given; none is checked for null.
        this.rootLayout = root;
        this.dateTag = dateTag;
        this.exclusiveLayout = exclusiveLayout;
        this.flagImage = flagImage;
        // The image field takes the imageView parameter, which the subclass fills from
        // bindings[5], R.id.image.
        this.image = imageView;
        this.postAvatar = postAvatar;
        this.postHeaderLayout = postHeader;
        this.postUsername = postUsername;
        this.replyContainer = replyContainer;
        this.replyName = replyName;
        this.subscribeButtonLayout = subscribeButton;
        this.text = text;
        this.textContainer = textContainer;
        this.textReply = textReply;
        this.unlockButtonLayout = unlockButton;
    }

    static {
        ROOT_INDEX = 0;
    }

    /**
     * Inflates chat_self_story_item under root with no binding component. When attachToRoot is
     * false, the view only borrows root's layout params.
     */
    public static PostUnlockItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.selrevel.R.layout.chat_self_story_item, root, attachToRoot, null);
    }
}
