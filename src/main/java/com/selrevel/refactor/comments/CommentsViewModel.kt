/*
 * Holds the state of a comments screen and runs its network calls through commentsUseCase on
 * viewModelScope, publishing results through LiveData fields. Comment lists are fetched page by
 * page into commentsLiveData, with canLoad and hasNextPage deciding whether a request may start.
 * New comments and replies are built locally as PostInteraction objects and pushed through
 * newCommentLiveData and newReplyLiveData. commentType must be assigned before any call that
 * builds a path, because commentPathPrefix reads it and it is lateinit. Results of pinning, loving
 * and user lookup go to caller-supplied callbacks or LiveData instead of to this class's own
 * fields.
 */
package com.selrevel.refactor.comments

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrevel.R
import com.selrevel.model.PostInteraction
import com.selrevel.networking.model.ApiResource
import app.di.CommentsUserUseCase
import com.selrevel.ui.base.ApplicationState
import app.di2.BaseViewModel
import com.selrevel.ui.utils.TimeUtils
import kotlinx.coroutines.launch

class CommentsViewModel(
    internal val commentsUseCase: CommentsUserUseCase
) : BaseViewModel() {

    /**
     * Starts at 0, so the first non-refresh call to getCommentList moves it to 1; a refresh sets
     * it to 1 directly.
     */
    internal var page = 0
    /**
     * Reading this before assignment, as commentPathPrefix does, throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var commentType: String

    var refreshing = false

    /**
     * Ids of comments posted through makePost; getCommentList drops any fetched comment whose id
     * is here, so a comment just posted and already shown is not added a second time.
     */
    internal var commentIds = ArrayList<Int>()
    /**
     * Begins with one element, 0, and gains the id of each reply posted through makePost.
     */
    val replyIds = mutableListOf(0)
    val commentsLiveData = MutableLiveData<ArrayList<PostInteraction>>()
    val replyListLiveData = MutableLiveData<ArrayList<PostInteraction>>()
    /**
     * Replaced, not appended to, by each successful page load, so it holds only the latest page's
     * comments.
     */
    internal var commentList = ArrayList<PostInteraction>()
    val newCommentLiveData = MutableLiveData<PostInteraction>()
    val newReplyLiveData = MutableLiveData<PostInteraction?>()
    /**
     * makePost unwraps this with !!, so it must not be set to null before a reply is posted.
     */
    var replyTargetIdLiveData = MutableLiveData<Int>(0)
    /**
     * A new comment's position is this value plus one; with the default 1 the comment gets
     * position 2.
     */
    var commentCountLiveData = MutableLiveData(1)
    var selectedIdLiveData = MutableLiveData(0)
    var pinnedIdLiveData = MutableLiveData(0)
    var replyPageLiveData = MutableLiveData(0)
    val errorLiveData = MutableLiveData(false)
    var emptyLiveData = MutableLiveData(false)

    /**
     * False while a page request is in flight and restored when the request succeeds or fails.
     */
    internal var canLoad = true
    var canRefresh = true
    internal var hasNextPage = true

    internal var pageSize = 20
    internal var replyPageSize = 10

    // API path prefix for the kind of content being commented on
    private fun commentPathPrefix(): String =
        when (commentType) {
            "POST" -> "posts/"
            "FBPLUS" -> "plus/episodes/"
            "MISABEX" -> "misabex/videos/"
            else -> ""
        }

    /**
     * On success the looked-up user id is written to the caller's resultLiveData; on error only
     * the code is logged and resultLiveData keeps its old value.
     */
    internal fun findUserWithName(
        userName: String,
        resultLiveData: MutableLiveData<Int>
    ) {
        viewModelScope.launch {
            val result =
                commentsUseCase.findUserWithName(userName)
            when (result.status) {
                ApiResource.Status.ERROR -> {
                    Log.d("CommentsVM", "ERROR ${result.code}")
                }
                ApiResource.Status.SUCCESS -> {
                    resultLiveData.value = result.data?.data?.userId
                }
                else -> Unit
            }
        }
    }

    /**
     * pinState goes to the use case unchanged; onPinned runs only on success and receives the same
     * commentId.
     */
    internal fun pinComment(
        commentId: Int,
        pinState: Int,
        onPinned: ((commentId: Int) -> Unit)?
    ) {
        viewModelScope.launch {
            val result = commentsUseCase.pinComment(commentId, pinState)

            when (result.status) {
                ApiResource.Status.SUCCESS -> {
                    onPinned?.invoke(commentId)
                }
                ApiResource.Status.ERROR -> Log.d(
                    "CommentsVM",
                    "ERROR ${result.code}"
                )
                else -> Unit
            }
        }
    }

    /**
     * A 403 error calls onForbidden; other errors are only logged, and onSuccess, when given, runs
     * on success.
     */
    internal fun loveComment(
        commentId: Int,
        onSuccess: (() -> Unit)?,
        onForbidden: () -> Unit
    ) {
        viewModelScope.launch {
            val result = commentsUseCase.loveComment(commentId)
            when (result.status) {
                ApiResource.Status.SUCCESS -> {
                    Log.d("CommentsVM", "Reply OK")
                    onSuccess?.invoke()
                }
                ApiResource.Status.ERROR -> {
                    when (result.code) {
                        403 -> {
                            onForbidden.invoke()
                        }
                        else -> Log.d(
                            "CommentsVM",
                            "ERROR ${result.code}"
                        )
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Only an error changes state here, setting errorLiveData to true; nothing in this method sets
     * it back to false.
     */
    fun getComment(commentId: Int) {

        viewModelScope.launch {

            val result = commentsUseCase.getComment(commentId)

            when (result.status) {
                ApiResource.Status.ERROR -> errorLiveData.value = true
                ApiResource.Status.SUCCESS -> {

                }
                else -> Unit
            }

        }

    }

    // A reply goes to the comment held in replyTargetIdLiveData; otherwise a new comment is posted on postId
    fun makePost(postId: Int, text: String, isReply: Boolean) {
        if (isReply) {
            viewModelScope.launch {
                // Replies are saved against the comment id held in replyTargetIdLiveData, not
                // against postId.
                val result = commentsUseCase.saveReply(
                    replyTargetIdLiveData.value!!,
                    text
                )

                when (result.status) {
                    ApiResource.Status.SUCCESS -> {
                        result.data?.let { response ->
                            Log.d("CommentsVM", "Reply OK")
                            val commentByUser = response.included.user
                            // The reply takes its id, parent id, love count and loved flag from
                            // the server response, its text from the input and its time from
                            // R.string.now, with the reply counters at 0.
                            val comment = PostInteraction(
                                response.data.id,
                                response.data.attributes.parentId,
                                commentByUser.attributes.avatar,
                                commentByUser.userId,
                                commentByUser.attributes.userName,
                                commentByUser.attributes.isVerified,
                                commentByUser.attributes.isInvestor,
                                text,
                                getString(R.string.now),
                                response.data.attributes.loveCount,
                                response.data.attributes.isLoved,
                                "",
                                0,
                                0,
                                0,
                                false,
                                isPinned = false,
                                pagination = 0,
                                position = 0,
                                subscribed = commentByUser.attributes.subscribed
                            )
                            newReplyLiveData.postValue(comment)
                            // Records the new reply's id in replyIds after the reply has been
                            // posted to newReplyLiveData.
                            replyIds.add(response.data.id)
                        }
                    }
                    ApiResource.Status.ERROR -> {
                        Log.d("CommentsVM", "ERROR ${result.code}")
                    }
                    else -> Unit
                }
            }
        } else {
            viewModelScope.launch {
                // The path joins the type prefix and the post id; for commentType "POST" and
                // postId 42 it is "posts/42".
                val result =
                    commentsUseCase.saveComment(commentPathPrefix() + postId.toString(), text)
                when (result.status) {
                    ApiResource.Status.SUCCESS -> {
                        Log.d("CommentsVM", "Post Comment OK")
                        result.data?.let { comment ->
                            val user = comment.included.user
                            // A top-level comment has parent id 0, no loves and a position one
                            // past commentCountLiveData.
                            val newComment = PostInteraction(
                                comment.data.id,
                                0,
                                user.attributes.avatar,
                                user.userId,
                                user.attributes.userName,
                                user.attributes.isVerified,
                                user.attributes.isInvestor,
                                text,
                                getString(R.string.now),
                                0,
                                false,
                                "",
                                0,
                                0,
                                0,
                                true,
                                false,
                                pagination = 0,
                                position = commentCountLiveData.value!! + 1,
                                subscribed = user.attributes.subscribed
                            )
                            newCommentLiveData.postValue(newComment)
                            // Keeps this id so a later page fetch that includes the same comment
                            // skips it.
                            commentIds.add(comment.data.id)
                        }
                    }
                    ApiResource.Status.ERROR -> {
                        Log.d("CommentsVM", "ERROR ${result.code}")
                    }
                    else -> Unit
                }
            }
        }
    }

    fun getCommentList(context: Context, refresh: Boolean, postId: Int) {
        // A refresh restarts at page 1, allows paging again and clears the list held by
        // commentsLiveData in place, which observers are not told about. Any other call moves page
        // forward by one only when the guard below lets it load.
        if (refresh) {
            page = 1
            hasNextPage = true
            commentsLiveData.value?.clear()
            commentList.clear()
            emptyLiveData.value = false
        } else if (canLoad && hasNextPage) {
            page += 1
        }
        // When a request is still in flight or the last page has been reached, nothing is fetched;
        // a refresh during an in-flight load therefore clears the lists and sets page to 1 without
        // starting a request.
        if (canLoad && hasNextPage) {
            // Cleared before launching so a second call arriving before the response does not
            // start a duplicate request.
            canLoad = false
            viewModelScope.launch {
                val result = commentsUseCase.getComments(
                    commentPathPrefix() + postId.toString(),
                    page,
                    pageSize
                )

                // Only the success branch with non-null data and the error branch set canLoad back
                // to true.
                when (result.status) {
                    ApiResource.Status.SUCCESS -> {
                        Log.d("CommentsVM", "Get Comments OK")
                        result.data?.let { response ->
                            if (response.data.isEmpty())
                                emptyLiveData.value = true
                            // This local list shadows the commentList field until it is assigned
                            // back below.
                            val commentList = ArrayList<PostInteraction>()
                            for ((index, comment) in response.data.withIndex()) {
                                // Comments already in commentIds and comments flagged deleted are
                                // left out.
                                if (comment.id !in commentIds && !comment.attributes.isDeleted) {
                                    // With 3 replies this formats R.string.replay_left with 3;
                                    // with none the text is empty.
                                    val replyText =
                                        if (comment.attributes.replies > 0)
                                            context.getString(
                                                R.string.replay_left,
                                                comment.attributes.replies
                                            ) else ""

                                    val hasReplies = comment.attributes.replies > 0
                                    // The author is matched by user id in the included list; the
                                    // later !! throws if no included user matches.
                                    val userDataObject =
                                        response.included.find { it.userId == comment.attributes.userId }

                                    // pagination is 1 when the comment has replies, and position
                                    // is the index in the server page, counting skipped items, so
                                    // if item 0 was deleted the first kept comment has position 1.
                                    val interaction = PostInteraction(
                                        comment.id,
                                        0,
                                        userDataObject?.attributes?.avatar ?: "",
                                        comment.attributes.userId,
                                        userDataObject?.attributes?.userName ?: "",
                                        userDataObject!!.attributes.isVerified,
                                        userDataObject.attributes.isInvestor,
                                        comment.attributes.comment,
                                        TimeUtils.timeAgoFromString(
                                            comment.attributes.createdAt,
                                            true,
                                            ApplicationState.instance.applicationContext
                                        ),
                                        comment.attributes.loveCount,
                                        comment.attributes.isLoved,
                                        replyText,
                                        comment.attributes.replies,
                                        0,
                                        comment.attributes.replies,
                                        isPinned = comment.attributes.isPinned,
                                        pagination = if (hasReplies) 1 else 0,
                                        position = index,
                                        subscribed = userDataObject.attributes.subscribed
                                    )
                                    commentList.add(interaction)
                                }

                            }
                            // Observers receive only this page's comments, as a new list replacing
                            // the previous value.
                            commentsLiveData.postValue(commentList)
                            this@CommentsViewModel.commentList = commentList
                            // Paging stops once the server returns no next-page link; a refresh
                            // sets this back to true.
                            hasNextPage = response.links.nextPageUrl != null
                            canLoad = true
                        }
                    }
                    // page has already been advanced, so after a failure on page 2 the next call
                    // asks for page 3.
                    ApiResource.Status.ERROR -> {
                        Log.d("CommentsVM", "ERROR ${result.code}")
                        canLoad = true
                    }
                    else -> Unit
                }

            }
        }


    }
}
