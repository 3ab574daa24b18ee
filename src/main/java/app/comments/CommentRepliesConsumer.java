/*
 * Turns a replies response for a comment into display items and publishes them, with the next page
 * number, to the comments view model. On a Success response, each reply whose id is not already in
 * the view model's reply ids is matched to its author among the response's included users. Its
 * timestamp becomes relative text, and it is built into a PostInteraction. The collected list then
 * goes to the reply list LiveData, the page LiveData gets page + 1 or 0, and refreshing is enabled
 * again. Any other response type is ignored and posts nothing.
 */
package app.comments;

import android.content.Context;

import com.selrevel.R;
import com.selrevel.core.models.User;
import com.selrevel.core.models.UserAttributes;
import com.selrevel.datasource.api.data.post.comments.replies.PostCommentRepliesData;
import com.selrevel.datasource.api.data.post.comments.replies.PostCommentRepliesResponse;
import com.selrevel.model.PostInteraction;
import com.selrevel.refactor.comments.CommentsViewModel;
import com.selrevel.ui.base.ApplicationState;
import com.selrevel.ui.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class CommentRepliesConsumer implements Consumer<Object> {
    /**
     * View model whose reply ids filter the input and whose LiveData receive the results.
     */
    public final CommentsViewModel this$0;
    public final Context $context;
    /**
     * Page number this response answers; the next page number is derived from it.
     */
    public final int $page;

    public CommentRepliesConsumer(CommentsViewModel commentsViewModel, Context context, int i) {
        this.this$0 = commentsViewModel;
        this.$context = context;
        this.$page = i;
    }

    @Override
    public final void accept(Object value) {
        PostCommentRepliesResponse postCommentRepliesResponse = (PostCommentRepliesResponse) value;
        User user;
        UserAttributes userAttributes;
        List<PostInteraction> res = new ArrayList<>();
        if (postCommentRepliesResponse instanceof PostCommentRepliesResponse.Success) {
            PostCommentRepliesResponse.Success success = (PostCommentRepliesResponse.Success) postCommentRepliesResponse;
            for (PostCommentRepliesData postCommentRepliesData : success.getData()) {
                // Skips replies whose id is already known, so a reply fetched earlier is not
                // listed twice; this consumer only reads the id set and never adds to it.
                if (!this.this$0.getReplyIds().contains(Integer.valueOf(postCommentRepliesData.getId()))) {
                    // Reply count label, e.g. 3 replies formats replay_left with 3; zero replies
                    // gives an empty string.
                    String repliesUserName = postCommentRepliesData.getAttributes().getReplies() > 0 ? this.$context.getString(R.string.replay_left, Integer.valueOf(postCommentRepliesData.getAttributes().getReplies())) : "";
                    // Linear search of the included users for the reply's author by user id; the
                    // first match wins, and if nothing matches, user ends as null.
                    Iterator<User> it = success.getIncluded().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            user = null;
                            break;
                        }
                        user = it.next();
                        if (user.getUserId() == postCommentRepliesData.getAttributes().getUserId()) {
                            break;
                        }
                    }
                    User user2 = user;
                    int id = postCommentRepliesData.getId();
                    int parentId = postCommentRepliesData.getAttributes().getParentId();
                    String avatar = (user2 == null || (userAttributes = user2.getAttributes()) == null) ? null : userAttributes.getAvatar();
                    // A missing author or a null avatar throws here and ends the whole accept
                    // call, so nothing is posted for this response.
                    Intrinsics.checkNotNull(avatar);
                    int userId = postCommentRepliesData.getAttributes().getUserId();
                    // Reached only after an avatar was found, so user2 is non-null here.
                    String userName = user2.getAttributes().getUserName();
                    boolean isVerified = user2.getAttributes().isVerified();
                    boolean isInvestor = user2.getAttributes().isInvestor();
                    String comment = postCommentRepliesData.getAttributes().getComment();
                    String createdAt = postCommentRepliesData.getAttributes().getCreatedAt();
                    Context applicationContext = ApplicationState.getInstance().getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "ApplicationState.instance.applicationContext");
                    PostInteraction postInteraction = new PostInteraction(id, parentId, avatar, userId, userName, isVerified, isInvestor, comment, TimeUtils.INSTANCE.timeAgoFromString(createdAt, true, applicationContext), postCommentRepliesData.getAttributes().getLoves(), postCommentRepliesData.getAttributes().isLoved(), repliesUserName, 0, postCommentRepliesData.getAttributes().getReplies(), postCommentRepliesData.getAttributes().getReplies(), false, postCommentRepliesData.getAttributes().isPinned(), 0, 0, user2.getAttributes().getSubscribed());
                    res.add(postInteraction);
                }
            }
            CommentsViewModel commentsViewModel = this.this$0;
            int i = 0;
            int page = this.$page;
            // With a next-page URL, page 2 posts 3; without one, 0 is posted instead.
            if (success.getLinks().getNextPageUrl() != null) {
                i = page + 1;
            }
            commentsViewModel.getReplyPageLiveData().postValue(i);
            MutableLiveData<ArrayList<PostInteraction>> mutableLiveData = commentsViewModel.getReplyListLiveData();
            // Posts a fresh copy of res; postValue may be called from any thread, and observers
            // receive the value on the main thread.
            mutableLiveData.postValue(new ArrayList<>(res));
            // Set only on Success, after both LiveData posts.
            commentsViewModel.setCanRefresh(true);
        }
    }
}
