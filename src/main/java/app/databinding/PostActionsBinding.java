/*
 * Abstract binding for a post row that exposes like, comment and share counts, author name,
 * avatar, media image, a more button, timestamp, caption, tag, location, repost text, a verified
 * badge and a footer. Only final view references are kept. There are no variables or setters, so
 * the code that uses the binding writes values into these views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class PostActionsBinding extends ViewDataBinding {

    public static final int ACTION_NONE = 0;

    /**
     * likeCount, commentCount and shareCount are plain TextViews, so any number shown in them has
     * to be turned into text by the caller.
     */
    @NonNull
    public final TextView likeCount;

    @NonNull
    public final TextView commentCount;

    @NonNull
    public final TextView shareCount;

    @NonNull
    public final TextView authorName;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView mediaImage;

    @NonNull
    public final ImageButton moreButton;

    @NonNull
    public final TextView timestampText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView repostText;

    @NonNull
    public final ImageView verifiedBadge;

    @NonNull
    public final TextView footerText;

    /**
     * The constructor takes twenty view arguments and stores fourteen. commentLayout, shareLayout,
     * headerGuideline, iconImage, captionLayout and details are accepted but not kept, so no code
     * holding this binding can reach those views through a field. The layouts come before their
     * counts in the parameter order, yet only the count TextViews are stored.
     */
    public PostActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView likeCount, TextView commentCount, LinearLayout commentLayout, TextView shareCount,
            LinearLayout shareLayout, TextView authorName, Guideline headerGuideline,
            ImageView avatarImage, ImageView mediaImage, ImageButton moreButton, ImageView iconImage,
            LinearLayout captionLayout, TextView details, TextView timestampText, TextView captionText,
            TextView tagText, TextView locationText, TextView repostText, ImageView verifiedBadge,
            TextView footerText) {
        // The ViewDataBinding constructor has to run before any field is assigned, as Java
        // requires for super calls.
        super(_bindingComponent, _root, _localFieldCount);
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.shareCount = shareCount;
        this.authorName = authorName;
        this.avatarImage = avatarImage;
        this.mediaImage = mediaImage;
        this.moreButton = moreButton;
        this.timestampText = timestampText;
        this.captionText = captionText;
        this.tagText = tagText;
        this.locationText = locationText;
        this.repostText = repostText;
        this.verifiedBadge = verifiedBadge;
        this.footerText = footerText;
    }
}
