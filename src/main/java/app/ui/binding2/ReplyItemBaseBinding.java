/*
 * Gives typed access to the views of the chat_other_item_view layout, including an audio reply
 * layout and its label. ReplyItemBinding passes 11 views in one fixed order, and nine are kept as
 * public final fields. The static inflate builds the layout through ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ReplyItemBaseBinding extends ViewDataBinding {
    /**
     * Slot 0, matching the bindings[0] the subclass passes as root.
     */
    public static final int ROOT_INDEX;

    public final ConstraintLayout audioReplyLayout;
    public final ImageView avatarImage;
    public final ConstraintLayout rootLayout;
    public final TextView dateTag;
    public final LinearLayout replyContainer;
    public final TextView replyName;
    public final TextView text;
    public final TextView textAudioReply;
    public final TextView textReply;


    /**
     * The parameter order must match ReplyItemBinding's casts. The root is third here, not first
     * as in the post bindings.
     */
    public ReplyItemBaseBinding(Object component, View view,
                                int fieldCount,
                                ConstraintLayout audioReplyLayout,
                                ImageView avatar,
                                ConstraintLayout root,
                                TextView dateTag,
                                ImageView micIcon,
                                LinearLayout replyContainer,
                                TextView replyName,
                                TextView text,
                                TextView textAudioReply,
                                LinearLayout textContainer,
                                TextView textReply) {
        // fieldCount is 0 from the subclass, so no local fields are observed.
        super(component, view, fieldCount);
        this.audioReplyLayout = audioReplyLayout;
        this.avatarImage = avatar;
        this.rootLayout = root;
        this.dateTag = dateTag;
        this.replyContainer = replyContainer;
        this.replyName = replyName;
        this.text = text;
        this.textAudioReply = textAudioReply;
        this.textReply = textReply;
    }

    static {
        ROOT_INDEX = 0;
    }

    /**
     * Inflates chat_other_item_view under root with no binding component; attachToRoot decides
     * whether the view is added to root.
     */
    public static ReplyItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.selrevel.R.layout.chat_other_item_view, root, attachToRoot, null);
    }
}
