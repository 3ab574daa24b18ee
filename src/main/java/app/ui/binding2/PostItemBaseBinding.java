/*
 * Gives typed access to the views of the chat_self_post_item layout. PostItemBinding passes 22
 * views to the constructor in one fixed order. Fourteen of them are stored as public final fields,
 * among them the reply, header, unlock and subscribe layouts. The static inflate builds the layout
 * through ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class PostItemBaseBinding extends ViewDataBinding {
    /**
     * Slot 0, where PostItemBinding reads the root from its bindings array.
     */
    public static final int ROOT_INDEX;

    public final ConstraintLayout rootLayout;
    public final TextView dateTag;
    public final ConstraintLayout exclusiveLayout;
    public final ImageView flagImage;
    public final ImageView imageView;
    public final ImageView postAvatar;
    public final ConstraintLayout postHeaderLayout;
    public final TextView postUsername;
    public final LinearLayout replyContainer;
    public final TextView replyName;
    public final ConstraintLayout subscribeButtonLayout;
    public final TextView text;
    public final TextView textReply;
    public final ConstraintLayout unlockLayout;

    /**
     * The order here must match the casts in PostItemBinding one for one. Parameters that share a
     * type, such as the ImageViews flag, imageView, loveIconUnlock, postAvatar and
     * subscribeUnlock, can be swapped there without any compile or cast error.
     */
    public PostItemBaseBinding(Object component, View view,
                                int fieldCount,
                                ConstraintLayout root,
                                TextView dateTag,
                                ConstraintLayout exclusiveLayout,
                                ImageView flag,
                                Guideline guidelineCenter,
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
        // fieldCount sets how many observed local fields ViewDataBinding tracks; PostItemBinding
        // passes 0.
        super(component, view, fieldCount);
        this.rootLayout = root;
        this.dateTag = dateTag;
        this.exclusiveLayout = exclusiveLayout;
        this.flagImage = flag;
        // The imageView field takes the view at slot 11 in PostItemBinding, which VIEW_INDEXES
        // assigns to R.id.image.
        this.imageView = imageView;
        this.postAvatar = postAvatar;
        this.postHeaderLayout = postHeader;
        this.postUsername = postUsername;
        this.replyContainer = replyContainer;
        this.replyName = replyName;
        this.subscribeButtonLayout = subscribeButton;
        this.text = text;
        this.textReply = textReply;
        this.unlockLayout = unlockButton;
    }

    static {
        ROOT_INDEX = 0;
    }

    /**
     * Inflates chat_self_post_item under root without a binding component. attachToRoot decides
     * whether the new view is added to root or only takes layout params from it.
     */
    public static PostItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.selrevel.R.layout.chat_self_post_item, root, attachToRoot, null);
    }
}
