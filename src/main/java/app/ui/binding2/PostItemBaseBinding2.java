/*
 * Holds view references for the chat_other_story_item layout, an item with header, image, reply,
 * unlock and subscribe areas, and inflates it. PostItemBinding3 maps the views by slot and passes
 * them here in constructor order. The constructor copies them into final fields that callers read
 * directly. PostItemBinding3 relies on rootLayout being set before its own constructor body runs.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class PostItemBaseBinding2 extends ViewDataBinding
{

    public static final int DEFAULT_VALUE;
    public final ImageView avatarImage;
    public final ConstraintLayout rootLayout;
    public final TextView dateTagText;
    public final ConstraintLayout exclusiveLayout;
    public final ImageView flagImage;
    public final ImageView contentImage;
    public final ImageView postAvatar;
    public final ConstraintLayout postHeader;
    public final TextView postUsername;
    public final LinearLayout replyContainer;
    public final TextView replyName;
    public final ConstraintLayout subscribeLayout;
    public final TextView textContent;
    public final LinearLayout textContainer;
    public final TextView textReply;
    public final ConstraintLayout unlockButton;

    static
    {
        DEFAULT_VALUE = 0;
    }

    /**
     * Some parameter and field names differ. contentImage receives image and textContent receives
     * text. unlockButton receives unlockLayout, which PostItemBinding3 fills from the
     * unlock_button slot, while subscribeLayout gets the subscribe_button slot.
     */
    public PostItemBaseBinding2(Object dataBindingComponent, View root, int index, ImageView avatar, ConstraintLayout root_layout, TextView date_tag, ConstraintLayout exclusive_layout, ImageView flag, Guideline guideline_horizontal, Guideline guideline_vertical, ImageView image, ConstraintLayout imageConstraint, ImageView loveIcon, ImageView postAvatar, ConstraintLayout postHeader, TextView postUsername, LinearLayout replyContainer, TextView replyName, ConstraintLayout subscribeLayout, ImageView subscribeUnlock, TextView subscribeUnlockText, TextView text, LinearLayout textContainer, TextView textReply, ConstraintLayout unlockLayout, TextView unlockText)
    {
        super(dataBindingComponent, root, index);
        this.avatarImage = avatar;
        // Assigned before the subclass constructor body runs, so PostItemBinding3 can clear this
        // view's tag straight after super returns.
        this.rootLayout = root_layout;
        this.dateTagText = date_tag;
        this.exclusiveLayout = exclusive_layout;
        this.flagImage = flag;
        this.contentImage = image;
        this.postAvatar = postAvatar;
        this.postHeader = postHeader;
        this.postUsername = postUsername;
        this.replyContainer = replyContainer;
        this.replyName = replyName;
        this.subscribeLayout = subscribeLayout;
        this.textContent = text;
        this.textContainer = textContainer;
        this.textReply = textReply;
        this.unlockButton = unlockLayout;
    }

    public static PostItemBaseBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Unlike the screen-level inflate methods, this takes a parent and attachToRoot. The
        // parent's layout params can then be applied while attachToRoot decides whether the root
        // is actually added to it.
        return inflateInternal(inflater, com.selrevel.R.layout.chat_other_story_item, root, attachToRoot, null);
    }
}
