package app.di

import app.repo.galrebex.LikePostApi
import com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl

// userRepository is taken by the constructor but not kept
class GalreBexUserProvider(
    val galreBexRepository: LikePostApi,
    userRepository: UserRepositoryImpl
)
