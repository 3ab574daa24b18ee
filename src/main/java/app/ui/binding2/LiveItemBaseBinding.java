/*
 * Gives typed access to the views of the chat_other_live_item layout. LiveItemBinding passes 18
 * views to the constructor in one fixed order, and thirteen of them are stored as public final
 * fields. The static inflate builds the layout through ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class LiveItemBaseBinding extends ViewDataBinding {
    /**
     * The root's slot in the subclass's bindings array, matching the bindings[0] passed as root.
     */
    public static final int ROOT_INDEX;

    public final ImageView avatarImage;
    public final ConstraintLayout rootLayout;
    public final TextView dateTag;
    public final ConstraintLayout exclusiveLayout;
    public final ImageView image;
    public final ImageView postAvatar;
    public final ConstraintLayout postHeaderLayout;
    public final TextView postUsername;
    public final LinearLayout replyContainer;
    public final TextView replyName;
    public final TextView text;
    public final LinearLayout textContainer;
    public final TextView textReply;


    /**
     * The parameter order is the contract with LiveItemBinding, which lists its casts in this
     * order. Inserting or dropping a parameter shifts every later argument, which breaks those
     * casts or puts views in the wrong fields.
     */
    public LiveItemBaseBinding(Object component, View view,
                                int fieldCount,
                                ImageView avatar,
                                ConstraintLayout root,
                                TextView dateTag,
                                ConstraintLayout exclusiveLayout,
                                Guideline guidelineHorizontal,
                                Guideline guidelineVertical,
                                ImageView image,
                                ConstraintLayout imageConstraint,
                                ImageView ivLiveConcert,
                                ImageView ivLiveThumbnail,
                                ImageView postAvatar,
                                ConstraintLayout postHeader,
                                TextView postUsername,
                                LinearLayout replyContainer,
                                TextView replyName,
                                TextView text,
                                LinearLayout textContainer,
                                TextView textReply) {
        // fieldCount is the number of observed local fields ViewDataBinding sets up; the subclass
        // passes 0.
        super(component, view, fieldCount);
        this.avatarImage = avatar;
        this.rootLayout = root;
        this.dateTag = dateTag;
        this.exclusiveLayout = exclusiveLayout;
        this.image = image;
        this.postAvatar = postAvatar;
        this.postHeaderLayout = postHeader;
        this.postUsername = postUsername;
        this.replyContainer = replyContainer;
        this.replyName = replyName;
        this.text = text;
        this.textContainer = textContainer;
        this.textReply = textReply;
    }

    static {
        ROOT_INDEX = 0;
    }

    /**
     * Inflates chat_other_live_item under root. With attachToRoot false, the new view takes its
     * layout params from root but is not added to it. No binding component is given.
     */
    public static LiveItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.selrevel.R.layout.chat_other_live_item, root, attachToRoot, null);
    }
}
