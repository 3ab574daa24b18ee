/*
 * Passes comment operations straight to the comments repository and user lookups by name to the
 * user repository. No method adds logic or state of its own.
 */
package app.di

import app.repo.comments.CommentsRepository
import com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl
import com.selrevel.refactor.model.repository.selrevel.user.findUserWithName

/**
 * UseCase combining CommentsRepository and UserRepositoryImpl.
 */
class CommentsUserUseCase(
    private val commentsRepository: CommentsRepository,
    val userRepository: UserRepositoryImpl
) {
    suspend fun findUserWithName(userName: String) = userRepository.findUserWithName(userName)

    suspend fun pinComment(commentId: Int, pinState: Int) = commentsRepository.pinComment(commentId, pinState)

    suspend fun loveComment(commentId: Int) = commentsRepository.loveComment(commentId)

    suspend fun getComment(commentId: Int) = commentsRepository.getComment(commentId)

    /**
     * The names change between layers: saveReply calls saveCommentReply, and saveComment calls
     * postComment.
     */
    suspend fun saveReply(commentId: Int, text: String) = commentsRepository.saveCommentReply(commentId, text)

    suspend fun saveComment(path: String, text: String) = commentsRepository.postComment(path, text)

    /**
     * Path, page and page size go to the repository as given, and nothing here checks their range.
     */
    suspend fun getComments(path: String, page: Int, pageSize: Int) = commentsRepository.getComments(path, page, pageSize)
}
