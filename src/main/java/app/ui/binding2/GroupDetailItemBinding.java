/*
 * Holds typed references to the views of one group_detail_item row, so callers reach them without
 * lookups. A concrete data-binding class supplies the views through the constructor, and inflate
 * builds the row from the layout and returns it as this type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

/**
 * Base binding for a member row of the group details list (group_detail_item); ConversationItemBinding
 * fills it.
 */
public abstract class GroupDetailItemBinding extends ViewDataBinding {

    public final ImageView conversationBadge;
    public final ImageView photo;
    public final TextView displayName;
    public final TextView conversationTitle;
    public final ConstraintLayout rootLayout;
    public final TextView followUnfollow;
    public final ImageView followUnfollowButton;
    public final ConstraintLayout mainLayout;
    public final ConstraintLayout previewArea;

    protected GroupDetailItemBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView conversationBadge, ImageView photo, TextView displayName, TextView conversationTitle,
            ConstraintLayout rootLayout, TextView followUnfollow, ImageView followUnfollowButton,
            ConstraintLayout mainLayout, ConstraintLayout previewArea) {
        // The base call must come first; localFieldCount is the number of observable fields the
        // data-binding base tracks for this layout.
        super(bindingComponent, root, localFieldCount);
        this.conversationBadge = conversationBadge;
        this.photo = photo;
        this.displayName = displayName;
        this.conversationTitle = conversationTitle;
        this.rootLayout = rootLayout;
        this.followUnfollow = followUnfollow;
        this.followUnfollowButton = followUnfollowButton;
        this.mainLayout = mainLayout;
        this.previewArea = previewArea;
    }

    public static GroupDetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // No binding component is passed; when attachToParent is false, parent only supplies
        // layout parameters and the row is not added to it.
        return inflateInternal(inflater, R.layout.group_detail_item, parent, attachToParent, null);
    }
}
