package app.di

import app.repo.comments.CommentsRepository
import com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl

/**
 * UseCase combining CommentsRepository and UserRepositoryImpl.
 */
class CommentsUserUseCase(
    private val commentsRepository: CommentsRepository,
    private val userRepository: UserRepositoryImpl
)
