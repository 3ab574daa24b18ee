package app.player.ui;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrevel.R;
import com.selrevel.core.models.User;
import com.selrevel.model.Post;
import com.selrevel.refactor.selrevel.searchpost.SearchPostAdapter$setUpPostView$1$8$4;
import com.selrevel.refactor.selrevel.searchpost.SearchPostAdapter$setUpPostView$1$8$5;
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel;
import com.selrevel.ui.utils.NumericConversionUtils;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import app.helpers.common.AppHelpers;
import app.chat.listeners.JsonParser;
import app.main.discover.TextFormatter;
import app.discover.click.PostViewHolder;

/**
 * Binds a post's likes, loves, views and latest comment to its view holder.
 */
public final class InteractionsBinder implements androidx.lifecycle.Observer {
    public final PostViewHolder holder;
    public final SearchPostAdapter adapter;
    public final Post item;
    public final int position;
    public final boolean isHidden;

    public InteractionsBinder(PostViewHolder postViewHolder, SearchPostAdapter searchPostAdapter, Post post, int i, boolean hidden) {
        this.holder = postViewHolder;
        this.adapter = searchPostAdapter;
        this.item = post;
        this.position = i;
        this.isHidden = hidden;
    }

    /**
     * A null model changes nothing, so the row keeps whatever state it already had.
     */
    @Override
    public final void onChanged(Object obj) {
        PostViewHolder holder = this.holder;
        SearchPostAdapter adapter = this.adapter;
        Post item = this.item;
        int position = this.position;
        boolean isHidden = this.isHidden;
        InteractionsModel model = (InteractionsModel) obj;
        Intrinsics.checkNotNullParameter(holder, "$this_with");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        if (model != null) {
            if (model.getLiked()) {
                holder.isLiked = true;
                holder.likeButton.setImageResource(R.drawable.ic_liked);
            } else {
                holder.isLiked = false;
                holder.likeButton.setImageResource(R.drawable.ic_post_like);
            }
            if (model.getGivedLoves() > 0) {
                holder.loveButton.setImageResource(R.drawable.ic_love);
            } else {
                holder.loveButton.setImageResource(R.drawable.ic_post_heart);
            }
            if (model.getViews() > 0) {
                // 0 is View.VISIBLE and 8 is View.GONE. GONE also removes the view's space from
                // the layout.
                holder.viewsCount.setVisibility(0);
                holder.viewsIcon.setVisibility(0);
            } else {
                holder.viewsCount.setVisibility(8);
                holder.viewsIcon.setVisibility(8);
            }
            TextView viewsLabel;
            String label;
            String expression;
            // Only exactly one view picks the singular string. Zero and two or more use the
            // plural.
            if (model.getViews() == 1) {
                viewsLabel = holder.viewsLabel;
                label = adapter.activity.getResources().getString(R.string.fb_plus_view);
                expression = "activity.resources.getSt\u2026ng(R.string.fb_plus_view)";
            } else {
                viewsLabel = holder.viewsLabel;
                label = adapter.activity.getResources().getString(R.string.fb_plus_views);
                expression = "activity.resources.getSt\u2026g(R.string.fb_plus_views)";
            }
            Intrinsics.checkNotNullExpressionValue(label, expression);
            // Lowercasing with Locale.ROOT keeps the result the same whatever the device locale
            // is.
            String lowerCaseLabel = label.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCaseLabel, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            viewsLabel.setText(lowerCaseLabel);
            TextView lovesLabel;
            Context context;
            int textRes;
            // Loves follow the same rule: singular only for exactly one.
            if (model.getLoves() == 1) {
                lovesLabel = holder.lovesLabel;
                context = holder.viewAllComments.getContext();
                textRes = R.string.love_lower_case;
            } else {
                lovesLabel = holder.lovesLabel;
                context = holder.viewAllComments.getContext();
                textRes = R.string.loves_lower_case;
            }
            lovesLabel.setText(context.getString(textRes));
            if (model.getLoves() > 0) {
                holder.lovesCount.setVisibility(0);
                holder.lovesLabel.setVisibility(0);
            } else {
                holder.lovesCount.setVisibility(8);
                holder.lovesLabel.setVisibility(8);
            }
            if (model.getLikes() > 0) {
                holder.likesCount.setVisibility(0);
                holder.likesLabel.setVisibility(0);
            } else {
                holder.likesCount.setVisibility(8);
                holder.likesLabel.setVisibility(8);
            }
            holder.likesCount.setText(String.valueOf(model.getLikes()));
            holder.viewsCount.setText(String.valueOf(model.getViews()));
            TextView lovesCount = holder.lovesCount;
            int loves = model.getLoves();
            // The tag and the text both hold the locally added loves plus the model's loves. For
            // example, 3 added and 10 from the model give 13. The tag keeps the raw number, and
            // the text is formatted.
            lovesCount.setTag(String.valueOf(item.getAddedLoves() + loves));
            int currentLoves = model.getLoves();
            int totalLoves = item.getAddedLoves() + currentLoves;
            // Video posts use one number format; every other type uses the image format.
            holder.lovesCount.setText(NumericConversionUtils.format(totalLoves,
                    Intrinsics.areEqual(item.getType(), "video") ? NumericConversionUtils.FormatTypes.POST_VIDEOS_LIKES_LOVES
                    : NumericConversionUtils.FormatTypes.POST_IMAGES));
            // Repeats the icon choice made above with the same conditions. If the two ever differ,
            // this later block wins.
            if (model.getLiked()) {
                holder.likeButton.setImageResource(R.drawable.ic_liked);
            } else {
                holder.likeButton.setImageResource(R.drawable.ic_post_like);
            }
            if (model.getGivedLoves() > 0) {
                holder.loveButton.setImageResource(R.drawable.ic_love);
            } else {
                holder.loveButton.setImageResource(R.drawable.ic_post_heart);
            }
            // The row click listener is replaced on every emission.
            holder.itemView.setOnClickListener(new PostItemClickListener(holder, adapter));
            String comment = model.getComment();
            String emptyJson = "";
            // A null comment and an empty comment both take the branch that hides the comment
            // container.
            if (comment != null && !Intrinsics.areEqual(model.getComment(), "")) {
                Log.d("Interaction", "Have Comment");
                holder.commentContainer.setVisibility(0);
                holder.commentAvatar.setVisibility(0);
                holder.commentUserName.setVisibility(0);
                holder.commentDivider.setVisibility(0);
                holder.commentText.setVisibility(0);
                holder.commentAvatar.setOnClickListener(new CommentAvatarClickListener(adapter, model));
                holder.commentUserName.setOnClickListener(new CommentUserNameClickListener(adapter, model));
                // With a null avatar, the image view is not updated and keeps whatever it showed
                // before.
                if (model.getAvatar() != null) {
                    ((t.l.a.f) ((t.l.a.f) adapter.requestManager.g(model.getAvatar()).c()).l(R.drawable.image_placeholder)).I(holder.commentAvatar);
                }
                holder.commentUserName.setText(model.getUserName());
                TextView commentText = holder.commentText;
                String commentBody = model.getComment();
                commentText.setText(commentBody != null
                        ? TextFormatter.formatLinks(commentBody, adapter.linkColor, new SearchPostAdapter$setUpPostView$1$8$4(adapter),
                        new SearchPostAdapter$setUpPostView$1$8$5(adapter)) : null);
                ImageView commentOptions = holder.commentOptions;
                SearchPostAdapter.ActionsListener listener = adapter.actionsListener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("actionsListener");
                    throw null;
                }
                Integer commentUserId = model.getUserId();
                // A null comment author id is treated as 0. The options icon shows only when the
                // listener reports that id as the current user.
                commentOptions.setVisibility(listener.isCurrentUser(commentUserId != null ? commentUserId.intValue() : 0) ? 0 : 8);
                holder.commentText.setMovementMethod(LinkMovementMethod.getInstance());
                // The view-all link appears only for two or more comments. For example, 5 comments
                // put "5" into the view_all_comments string.
                if (model.getComments() > 1) {
                    TextView viewAllComments = holder.viewAllComments;
                    viewAllComments.setText(viewAllComments.getContext()
                            .getString(R.string.view_all_comments, String.valueOf(model.getComments())));
                    // The adapter position is fixed here, when the row is bound.
                    holder.viewAllComments.setOnClickListener(new PostCommentsClickListener(adapter, item, position));
                    holder.viewAllComments.setVisibility(0);
                } else {
                    holder.viewAllComments.setVisibility(8);
                }
            } else {
                // Only the container is hidden. Its child views and the view-all link keep their
                // earlier visibility.
                holder.commentContainer.setVisibility(8);
            }
            // The stored user JSON is read from private preferences on every emission. A null
            // preference value falls back to emptyJson.
            String userJson = AppHelpers.getPreferenceString(AppHelpers.getBaseContext("ApplicationState.instance.baseContext", "context"),
                    "selrevel_preferences", 0, "context.getSharedPrefere\u2026FS, Context.MODE_PRIVATE)", "user", "");
            User user = JsonParser.fromJson(userJson != null ? userJson : emptyJson, User.class, "AndroidServiceManager.User()");
            // If parsing returns null, a fresh User supplies the id used for the ownership checks
            // below.
            int currentUserId = (user == null ? new User() : user).getId();
            // Every listener below is built from the same current user id, the same hidden flag
            // and this emission's model.
            holder.statsButton.setOnClickListener(new OwnPostStatsClickListener(item, currentUserId, adapter, isHidden, model));
            holder.statsLabel.setOnClickListener(new OwnPostStatsTapListener(item, currentUserId, adapter, isHidden, model));
            holder.commentButton.setOnClickListener(new PostCommentClickListener(adapter, item, isHidden, currentUserId, model));
            holder.commentLabel.setOnClickListener(new PostCommentTapListener(adapter, item, isHidden, currentUserId, model));
            // The views label and button get the own-post listeners, which act only for the post's
            // owner.
            holder.viewsLabel.setOnClickListener(new OwnPostLoveTapListener(item, currentUserId, adapter, isHidden, model));
            holder.viewsButton.setOnClickListener(new OwnPostLoveClickListener(item, currentUserId, adapter, isHidden, model));
        }
    }
}
