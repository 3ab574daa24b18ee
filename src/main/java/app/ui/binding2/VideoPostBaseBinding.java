/*
 * Holds the views of chat_other_video_item, an item with avatar, date tag, a ShapeableImageView
 * thumbnail, a reply area and text, and inflates it against a given parent. VideoPostBinding maps
 * the views and passes them in constructor order, and they are kept in final fields that callers
 * read directly.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class VideoPostBaseBinding extends ViewDataBinding
{

    public static final int DEFAULT_VALUE;
    public final ImageView avatarImage;
    public final ConstraintLayout rootLayout;
    public final TextView dateTagText;
    public final ShapeableImageView thumbnailImage;
    public final LinearLayout replyContainer;
    public final TextView replyName;
    public final TextView text;
    public final LinearLayout textContainer;
    public final TextView textReply;

    static
    {
        DEFAULT_VALUE = 0;
    }

    /**
     * thumbnailImage receives the thumbnail parameter, which VideoPostBinding fills from the image
     * slot. rootLayout is set here before the subclass body clears its tag.
     */
    public VideoPostBaseBinding(Object dataBindingComponent, View root, int index, ImageView avatar, ConstraintLayout root_layout, TextView date_tag, ShapeableImageView thumbnail, ConstraintLayout image_constraint, ImageView play_icon, LinearLayout replyContainer, TextView replyName, TextView text, LinearLayout textContainer, TextView textReply)
    {
        super(dataBindingComponent, root, index);
        this.avatarImage = avatar;
        this.rootLayout = root_layout;
        this.dateTagText = date_tag;
        this.thumbnailImage = thumbnail;
        this.replyContainer = replyContainer;
        this.replyName = replyName;
        this.text = text;
        this.textContainer = textContainer;
        this.textReply = textReply;
    }

    public static VideoPostBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Takes a parent and attachToRoot, so the parent's layout params apply while attachToRoot
        // decides whether the root is added to it.
        return inflateInternal(inflater, com.selrevel.R.layout.chat_other_video_item, root, attachToRoot, null);
    }
}
