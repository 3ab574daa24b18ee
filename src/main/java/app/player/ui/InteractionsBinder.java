/*
 * Observer callback that repaints one post row each time an interactions snapshot arrives. It sets
 * the like and love icons, shows or hides each count with its label, formats the loves total,
 * fills or hides the comment block, and then reinstalls click listeners on the six count and label
 * views. Every listener it creates captures this same snapshot, so their zero-count flags keep
 * this call's values until the next emission rebinds them. The current user id is reread from
 * stored preferences on each call.
 */
package app.player.ui;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrevel.R;
import com.selrevel.core.models.User;
import com.selrevel.model.Post;
import com.selrevel.refactor.selrevel.searchpost.SearchPostHashtagClickListener;
import com.selrevel.refactor.selrevel.searchpost.SearchPostUserClickListener;
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel;
import com.selrevel.ui.utils.NumericConversionUtils;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import com.selrevel.ui.base.ApplicationState;
import app.chat.listeners.JsonParser;
import app.main.post.HashtagsAndUsernamesKt;
import app.discover.click.PostViewHolder;

/**
 * Binds a post's likes, loves, views and latest comment to its view holder.
 */
public final class InteractionsBinder implements androidx.lifecycle.Observer {
    public final PostViewHolder holder;
    /**
     * Supplies the activity resources, image loader, link colour and actions listener used below.
     */
    public final SearchPostAdapter adapter;
    public final Post item;
    /**
     * Adapter position, passed on only to the comments listener.
     */
    public final int position;
    /**
     * Forwarded unchanged to the listeners built at the end.
     */
    public final boolean isHidden;

    public InteractionsBinder(PostViewHolder postViewHolder, SearchPostAdapter searchPostAdapter, Post post, int i, boolean hidden) {
        this.holder = postViewHolder;
        this.adapter = searchPostAdapter;
        this.item = post;
        this.position = i;
        this.isHidden = hidden;
    }

    @Override
    public final void onChanged(Object value) {
        PostViewHolder holder = this.holder;
        SearchPostAdapter adapter = this.adapter;
        Post item = this.item;
        int position = this.position;
        boolean isHidden = this.isHidden;
        // A value that is not an InteractionsModel fails this cast. A null value passes the cast
        // and leaves the row untouched.
        InteractionsModel model = (InteractionsModel) value;
        Intrinsics.checkNotNullParameter(holder, "$this_with");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        if (model != null) {
            // isExpanded mirrors the liked state as well as choosing the icon.
            if (model.getLiked()) {
                holder.isExpanded = true;
                holder.likeIcon.setImageResource(R.drawable.ic_liked);
            } else {
                holder.isExpanded = false;
                holder.likeIcon.setImageResource(R.drawable.ic_post_like);
            }
            // Any positive count of given loves picks the filled love icon. Zero or a negative
            // count picks the outline.
            if (model.getGivedLoves() > 0) {
                holder.loveIcon.setImageResource(R.drawable.ic_love);
            } else {
                holder.loveIcon.setImageResource(R.drawable.ic_post_heart);
            }
            // Each count is shown or hidden together with its label.
            if (model.getViews() > 0) {
                // GONE also removes the view's space from
                // the layout.
                holder.viewsQtyView.setVisibility(View.VISIBLE);
                holder.viewsLabelView.setVisibility(View.VISIBLE);
            } else {
                holder.viewsQtyView.setVisibility(View.GONE);
                holder.viewsLabelView.setVisibility(View.GONE);
            }
            TextView viewsLabel;
            String label;
            String expression;
            // Only a count of exactly 1 takes the singular string, so 0 and 2 both take the
            // plural. The expression text is only the message used if getString returned null.
            if (model.getViews() == 1) {
                viewsLabel = holder.viewsLabelView;
                label = adapter.activity.getResources().getString(R.string.fb_plus_view);
                expression = "activity.resources.getSt\u2026ng(R.string.fb_plus_view)";
            } else {
                viewsLabel = holder.viewsLabelView;
                label = adapter.activity.getResources().getString(R.string.fb_plus_views);
                expression = "activity.resources.getSt\u2026g(R.string.fb_plus_views)";
            }
            Intrinsics.checkNotNullExpressionValue(label, expression);
            // Locale.ROOT keeps the lowercasing independent of the device language.
            String lowerCaseLabel = label.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCaseLabel, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            viewsLabel.setText(lowerCaseLabel);
            TextView lovesLabel;
            Context context;
            int textRes;
            // Singular or plural follows the model's loves count alone, even though the number
            // shown below also adds item.getAddedLoves().
            if (model.getLoves() == 1) {
                lovesLabel = holder.loveQtyTagView;
                context = holder.commentsQty.getContext();
                textRes = R.string.love_lower_case;
            } else {
                lovesLabel = holder.loveQtyTagView;
                context = holder.commentsQty.getContext();
                textRes = R.string.loves_lower_case;
            }
            lovesLabel.setText(context.getString(textRes));
            if (model.getLoves() > 0) {
                holder.loveQtyView.setVisibility(View.VISIBLE);
                holder.loveQtyTagView.setVisibility(View.VISIBLE);
            } else {
                holder.loveQtyView.setVisibility(View.GONE);
                holder.loveQtyTagView.setVisibility(View.GONE);
            }
            if (model.getLikes() > 0) {
                holder.likeQtyView.setVisibility(View.VISIBLE);
                holder.likesLabelView.setVisibility(View.VISIBLE);
            } else {
                holder.likeQtyView.setVisibility(View.GONE);
                holder.likesLabelView.setVisibility(View.GONE);
            }
            holder.likeQtyView.setText(String.valueOf(model.getLikes()));
            holder.viewsQtyView.setText(String.valueOf(model.getViews()));
            TextView lovesCount = holder.loveQtyView;
            int loves = model.getLoves();
            lovesCount.setTag(String.valueOf(item.getAddedLoves() + loves));
            int currentLoves = model.getLoves();
            // Example: getAddedLoves 3 plus getLoves 2 gives 5. The tag stores "5", and the text
            // is formatted with the video format when the type is "video" and with the image
            // format for any other type.
            int totalLoves = item.getAddedLoves() + currentLoves;
            holder.loveQtyView.setText(NumericConversionUtils.INSTANCE.formatCount(totalLoves,
                    Intrinsics.areEqual(item.getType(), "video") ? NumericConversionUtils.FormatTypes.POST_VIDEOS_LIKES_LOVES
                    : NumericConversionUtils.FormatTypes.POST_IMAGES));
            if (model.getLiked()) {
                holder.likeIcon.setImageResource(R.drawable.ic_liked);
            } else {
                holder.likeIcon.setImageResource(R.drawable.ic_post_like);
            }
            if (model.getGivedLoves() > 0) {
                holder.loveIcon.setImageResource(R.drawable.ic_love);
            } else {
                holder.loveIcon.setImageResource(R.drawable.ic_post_heart);
            }
            // A tap anywhere on the row now goes to LoveOverlayClickListener, replacing any
            // listener set earlier.
            holder.itemView.setOnClickListener(new LoveOverlayClickListener(holder, adapter));
            String comment = model.getComment();
            String emptyJson = "";
            if (comment != null && !Intrinsics.areEqual(model.getComment(), "")) {
                Log.d("Interaction", "Have Comment");
                holder.commentContainer.setVisibility(View.VISIBLE);
                holder.userCommentImage.setVisibility(View.VISIBLE);
                holder.userCommentName.setVisibility(View.VISIBLE);
                holder.commentDetailContainer.setVisibility(View.VISIBLE);
                holder.userComment.setVisibility(View.VISIBLE);
                holder.userCommentImage.setOnClickListener(new InteractionsUserClickListener(adapter, model));
                holder.userCommentName.setOnClickListener(new InteractionsLoveClickListener(adapter, model));
                // With no avatar URL, the image view keeps whatever image it already shows.
                if (model.getAvatar() != null) {
                    adapter.requestManager.load(model.getAvatar()).circleCrop().placeholder(R.drawable.image_placeholder).into(holder.userCommentImage);
                }
                holder.userCommentName.setText(model.getUserName());
                TextView commentText = holder.userComment;
                String commentBody = model.getComment();
                commentText.setText(commentBody != null
                        ? HashtagsAndUsernamesKt.getTextWithHashtagsAndUsernames(commentBody, adapter.linkColor, new SearchPostHashtagClickListener(adapter),
                        new SearchPostUserClickListener(adapter)) : null);
                ImageView commentOptions = holder.userCommentSubscribeIcon;
                SearchPostAdapter.ActionsListener listener = adapter.actionsListener;
                // An unset actionsListener throws Kotlin's uninitialized-property exception here,
                // before the options icon is touched.
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("actionsListener");
                    throw null;
                }
                Integer commentUserId = model.getUserId();
                // A missing commenter id is checked as 0. The options icon shows only when the
                // actions listener reports that id as the post owner.
                commentOptions.setVisibility(listener.isPostOwner(commentUserId != null ? commentUserId.intValue() : 0) ? View.VISIBLE : View.GONE);
                // LinkMovementMethod lets clickable spans in the comment text receive taps.
                holder.userComment.setMovementMethod(LinkMovementMethod.getInstance());
                // The view-all text appears only for two or more comments. For 5 comments it fills
                // the string's placeholder with "5", and a tap opens the comments for this
                // position.
                if (model.getComments() > 1) {
                    TextView viewAllComments = holder.commentsQty;
                    viewAllComments.setText(viewAllComments.getContext()
                            .getString(R.string.view_all_comments, String.valueOf(model.getComments())));
                    holder.commentsQty.setOnClickListener(new PostCommentsClickListener(adapter, item, position));
                    holder.commentsQty.setVisibility(View.VISIBLE);
                } else {
                    holder.commentsQty.setVisibility(View.GONE);
                }
            } else {
                // Only the outer container is hidden. The inner views keep their visibility until
                // the next non-empty comment shows them again.
                holder.commentContainer.setVisibility(View.GONE);
            }
            // The stored user JSON is read and parsed on every emission. A null parse result falls
            // back to a fresh User's id.
            String userJson = ApplicationState.getInstance().getBaseContext()
                    .getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).getString("user", "");
            User user = JsonParser.fromJson(userJson != null ? userJson : emptyJson, User.class, "AndroidServiceManager.User()");
            int currentUserId = (user == null ? new User() : user).getUserId();
            // The likes count opens the likes list through PostCommentClickListener. Both views
            // widgets open the views screen, and only for the post's own author.
            holder.loveQtyView.setOnClickListener(new PostInteractionClickListener(item, currentUserId, adapter, isHidden, model));
            holder.loveQtyTagView.setOnClickListener(new PostReactionClickListener(item, currentUserId, adapter, isHidden, model));
            holder.likeQtyView.setOnClickListener(new PostCommentClickListener(adapter, item, isHidden, currentUserId, model));
            holder.likesLabelView.setOnClickListener(new PostLikeToggleClickListener(adapter, item, isHidden, currentUserId, model));
            holder.viewsLabelView.setOnClickListener(new OwnPostLoveTapListener(item, currentUserId, adapter, isHidden, model));
            holder.viewsQtyView.setOnClickListener(new OwnPostLoveClickListener(item, currentUserId, adapter, isHidden, model));
        }
    }
}
