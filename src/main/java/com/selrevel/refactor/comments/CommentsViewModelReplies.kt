/*
 * Extension functions that give CommentsViewModel reply paging and comment deletion through the v2
 * API services. Both requests run on the io scheduler. Only the replies result is moved back to
 * the main thread, where its consumer works with the view model.
 */
package com.selrevel.refactor.comments

import android.content.Context
import api.response.mappers.PostCommentRepliesResponseMapper
import app.comments.CommentRepliesConsumer
import app.comments.InvokeCallbackConsumer
import app.comments.NoOpErrorConsumer
import app.comments.NoOpThrowableConsumer
import com.selrevel.ui.base.ApplicationState
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// One page of a comment's replies; CommentRepliesConsumer posts them with the next page number
fun CommentsViewModel.loadCommentReplies(context: Context, commentId: Int, page: Int) {
    // The page size comes from the view model's replyPageSize. The response passes through the
    // mapper's Single before it reaches the consumer.
    ApplicationState.instance.apiService.getv2Services().getCommentReplies(commentId, page, replyPageSize)
        .flatMap { PostCommentRepliesResponseMapper.INSTANCE.apply(it) as Single<*> }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(CommentRepliesConsumer(this, context, page), NoOpThrowableConsumer.INSTANCE)
}

fun CommentsViewModel.deleteComment(commentId: Int) {
    // There is no observeOn here, so the result is handled off the main thread, with a null
    // callback.
    ApplicationState.instance.apiService.getv2Services().removeComment(commentId)
        .subscribeOn(Schedulers.io())
        .subscribe(InvokeCallbackConsumer(null), NoOpErrorConsumer.INSTANCE)
}
