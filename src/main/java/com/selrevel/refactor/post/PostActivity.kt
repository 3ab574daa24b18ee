package com.selrevel.refactor.post

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.chatroom.PostActivityDeleteCommentObserver
import com.selrevel.R
import com.selrevel.refactor.comments.CommentsViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * One post, opened from a notification or a push: PostFragment (in activity_post) shows the post that
 * PostViewModel loads for the "post_id" extra. A "comment_id" other than -1 is looked up, and a comment
 * that is gone brings up the "your comment was deleted" notice.
 */
@AndroidEntryPoint
class PostActivity : Hilt_PostActivity() {
    private val postViewModel: PostViewModel by viewModels()
    private val commentsViewModel: CommentsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post)
        postViewModel.getPost(intent.getIntExtra("post_id", -1))
        commentsViewModel.errorLiveData.observe(this, PostActivityDeleteCommentObserver(this))
        val commentId = intent.getIntExtra("comment_id", -1)
        if (commentId != -1) {
            commentsViewModel.getComment(commentId)
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, postId: Int, commentId: Int): Intent =
            Intent(context, PostActivity::class.java)
                .putExtra("post_id", postId)
                .putExtra("comment_id", commentId)
    }
}
