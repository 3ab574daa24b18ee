/*
 * Reacts to each new interactions record for one feed post by restyling its view holder. It sets
 * the like and love icons, the views, loves and likes counters and labels, the listeners that open
 * their details, and a preview of the latest comment. The holder, post, adapter and position are
 * captured once, so every emission rebinds the same row. A null record only resets the icons.
 */
package app.post.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.lifecycle.Observer;

import app.main.post.HashtagsAndUsernamesKt;
import kotlin.Unit;
import app.discover.click.PostViewHolder;

import com.bumptech.glide.Glide;
import com.selrevel.R;
import com.selrevel.core.models.User;
import com.selrevel.model.Post;
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel;
import com.selrevel.ui.base.ApplicationState;
import com.selrevel.ui.utils.NumericConversionUtils;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binds the interactions record of a post (loves, likes, views and the latest comment) to its view holder:
 * icons, counters, visibility of elements and click listeners.
 */
public final class InteractionsObserver implements Observer {

    public final PostViewHolder holder;
    public final Post post;
    public final FeedAdapter adapter;
    /**
     * Row position captured at construction and handed to the comments link; later emissions do
     * not recompute it.
     */
    public final int position;

    public InteractionsObserver(PostViewHolder holder, Post post, FeedAdapter adapter, int position) {
        this.holder = holder;
        this.post = post;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onChanged(Object o) {
        // isExpanded is cleared on every emission and set back to true only when the record
        // reports the post as liked.
        holder.isExpanded = false;
        InteractionsModel interactionsModel = (InteractionsModel) o;

        // The icons are set before the null check, so a null record still restores the default
        // like and love icons.
        if (interactionsModel != null && interactionsModel.getLiked()) {
            holder.isExpanded = true;
            holder.likeIcon.setImageResource(R.drawable.ic_liked);
        } else {
            holder.likeIcon.setImageResource(R.drawable.ic_post_like);
        }

        if (interactionsModel != null && interactionsModel.getGivedLoves() > 0) {
            holder.loveIcon.setImageResource(R.drawable.ic_love);
        } else {
            holder.loveIcon.setImageResource(R.drawable.ic_post_heart);
        }

        // With no record, the counters, listeners and comment preview keep whatever the holder
        // showed before.
        if (interactionsModel == null) {
            return;
        }

        if (interactionsModel.getViews() > 0) {
            holder.viewsQtyView.setVisibility(View.VISIBLE);
            holder.viewsLabelView.setVisibility(View.VISIBLE);
        } else {
            holder.viewsQtyView.setVisibility(View.GONE);
            holder.viewsLabelView.setVisibility(View.GONE);
        }

        String text;

        // Exactly one view picks the singular label. Any other count, 0 included, picks the
        // plural, though at 0 the label is already hidden above.
        if (interactionsModel.getViews() == 1) {
            text =
                    adapter.activity.getResources().getString(R.string.fb_plus_view);
        } else {
            text =
                    adapter.activity.getResources().getString(R.string.fb_plus_views);
        }
        // Lower-cased with the root locale, so the result does not depend on the device language.
        holder.viewsLabelView.setText(text.toLowerCase(Locale.ROOT));

        if (interactionsModel.getLoves() == 1) {
            holder.loveQtyTagView.setText(holder.commentsQty.getContext()
                    .getString(R.string.love_lower_case));
        } else {
            holder.loveQtyTagView.setText(holder.commentsQty.getContext()
                    .getString(R.string.loves_lower_case));
        }

        if (interactionsModel.getLoves() > 0) {
            holder.loveQtyView.setVisibility(View.VISIBLE);
            holder.loveQtyTagView.setVisibility(View.VISIBLE);
        } else {
            holder.loveQtyView.setVisibility(View.GONE);
            holder.loveQtyTagView.setVisibility(View.GONE);
        }

        if (interactionsModel.getLikes() > 0) {
            holder.likeQtyView.setVisibility(View.VISIBLE);
            holder.likesLabelView.setVisibility(View.VISIBLE);
        } else {
            holder.likeQtyView.setVisibility(View.GONE);
            holder.likesLabelView.setVisibility(View.GONE);
        }

        // Raw counts are written first and also stored as tags. The tags keep the unformatted
        // numbers after the text is replaced by formatted counts below.
        holder.loveQtyView.setText(String.valueOf(interactionsModel.getLoves()));
        holder.likeQtyView.setText(String.valueOf(interactionsModel.getLikes()));
        holder.viewsQtyView.setText(String.valueOf(interactionsModel.getViews()));

        holder.loveQtyView.setTag(String.valueOf(interactionsModel.getLoves()));
        holder.likeQtyView.setTag(String.valueOf(interactionsModel.getLikes()));
        holder.viewsQtyView.setTag(String.valueOf(interactionsModel.getViews()));

        // The signed-in user, read from the session's "user" preference.
        User user1 = ApplicationState.getInstance().getPreferences().getUser();

        // Falls back to a default-constructed User so the listeners below still receive an id.
        if (user1 == null) {
            user1 = new User();
        }

        // Only a type equal to "video" counts; any other value, including null, is treated as an
        // image post.
        boolean isVideo = Intrinsics.areEqual(post.getType(), "video");

        // Each counter and its label get separate instances of the same listener type, so tapping
        // either one does the same thing.
        holder.viewsQtyView.setOnClickListener(new PostInteractionsClickListener(post, user1.getUserId(),
                adapter, isVideo, interactionsModel));
        holder.viewsLabelView.setOnClickListener(new PostInteractionsClickListener(post, user1.getUserId(),
                adapter, isVideo, interactionsModel));
        holder.likeQtyView.setOnClickListener(new PostStatsClickListener(adapter, post, isVideo, user1.getUserId(),
                interactionsModel));
        holder.likesLabelView.setOnClickListener(new PostStatsClickListener(adapter, post, isVideo, user1.getUserId(), interactionsModel));
        holder.loveQtyView.setOnClickListener(new LovesQtyClickListener(post, user1.getUserId(),
                adapter, isVideo, interactionsModel));
        holder.loveQtyTagView.setOnClickListener(new LovesQtyClickListener(post, user1.getUserId(),
                adapter, isVideo, interactionsModel));

        // Video posts format all three counters. Image posts format loves and likes only, so views
        // keeps the raw decimal set above; for example, 1500 views stays "1500".
        if (Intrinsics.areEqual(post.getType(), "video")) {
            holder.loveQtyView.setText(NumericConversionUtils.INSTANCE.formatCount(interactionsModel.getLoves(),
                    NumericConversionUtils.FormatTypes.POST_VIDEOS_LIKES_LOVES));
            holder.likeQtyView.setText(NumericConversionUtils.INSTANCE.formatCount(interactionsModel.getLikes(),
                    NumericConversionUtils.FormatTypes.POST_VIDEOS_LIKES_LOVES));
            holder.viewsQtyView.setText(NumericConversionUtils.INSTANCE.formatCount(interactionsModel.getViews(),
                    NumericConversionUtils.FormatTypes.POST_VIDEOS_VIEWS));
        } else {
            holder.loveQtyView.setText(NumericConversionUtils.INSTANCE.formatCount(interactionsModel.getLoves(),
                    NumericConversionUtils.FormatTypes.POST_IMAGES));
            holder.likeQtyView.setText(NumericConversionUtils.INSTANCE.formatCount(interactionsModel.getLikes(),
                    NumericConversionUtils.FormatTypes.POST_IMAGES));
        }

        if (interactionsModel.getLiked()) {
            holder.likeIcon.setImageResource(R.drawable.ic_liked);
        } else {
            holder.likeIcon.setImageResource(R.drawable.ic_post_like);
        }

        if (interactionsModel.getGivedLoves() > 0) {
            holder.loveIcon.setImageResource(R.drawable.ic_love);
        } else {
            holder.loveIcon.setImageResource(R.drawable.ic_post_heart);
        }

        holder.itemView.setOnClickListener(new PostOverlayClickListener(holder, adapter));

        // A preview appears only for a non-null, non-empty comment. Otherwise only the container
        // is hidden, and its children keep their last visibility.
        if (interactionsModel.getComment() != null &&
                !Intrinsics.areEqual(interactionsModel.getComment(), "")) {
            holder.commentContainer.setVisibility(View.VISIBLE);

            holder.userCommentImage.setVisibility(View.VISIBLE);
            holder.userCommentName.setVisibility(View.VISIBLE);
            holder.commentDetailContainer.setVisibility(View.VISIBLE);
            holder.userComment.setVisibility(View.VISIBLE);

            // Avatar and name both route to UserLoveClickListener with the same record.
            holder.userCommentImage.setOnClickListener(new UserLoveClickListener(adapter, interactionsModel));
            holder.userCommentName.setOnClickListener(new UserLoveClickListener(adapter, interactionsModel));

            // Glide loads the commenter's avatar cropped to a circle and shows the placeholder
            // until it arrives.
            Glide.with(adapter.activity)
                    .load(interactionsModel.getAvatar())
                    .circleCrop()
                    .placeholder(R.drawable.image_placeholder)
                    .into(holder.userCommentImage);

            // A null commenter id is passed as 0. The icon is visible only when canEditPost
            // returns true for that id and the post owner's id.
            holder.userCommentSubscribeIcon.setVisibility(adapter.actionsListener.canEditPost(
                    interactionsModel.getUserId() != null ? interactionsModel.getUserId() : 0,
                    post.getUsernameId()) ? View.VISIBLE : View.GONE);

            holder.userCommentName.setText(interactionsModel.getUserName());
            // The comment becomes a span tinted with the adapter's link colour. The first callback
            // forwards tapped text to onLinkClicked, the second to onHashtagClicked.
            SpannableString span1 = interactionsModel.getComment() != null
                    ? HashtagsAndUsernamesKt.getTextWithHashtagsAndUsernames(interactionsModel.getComment(),
                    adapter.linkColor, hashtag -> { adapter.actionsListener.onLinkClicked(hashtag); return Unit.INSTANCE; },
                    mention -> { adapter.actionsListener.onHashtagClicked(mention); return Unit.INSTANCE; }) : null;

            holder.userComment.setText(span1);
            // Clickable spans in a TextView receive taps only with LinkMovementMethod set.
            holder.userComment.setMovementMethod(LinkMovementMethod.getInstance());

            // The "view all" link appears only for more than one comment; for example, 3 fills the
            // string with "3". With a single comment the preview alone is shown.
            if (interactionsModel.getComments() > 1) {
                holder.commentsQty.setText(holder.commentsQty.getContext().getString(
                        R.string.view_all_comments, String.valueOf(interactionsModel.getComments())));

                // The link uses ShareClickListener with the captured row position.
                holder.commentsQty.setOnClickListener(new ShareClickListener(adapter, post, position));
                holder.commentsQty.setVisibility(View.VISIBLE);
            } else {
                holder.commentsQty.setVisibility(View.GONE);
            }
        } else {
            holder.commentContainer.setVisibility(View.GONE);
        }
    }
}
