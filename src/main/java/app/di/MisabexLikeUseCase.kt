package app.di

import app.data.profile.ProfileRepository
import app.repo.galrebex.LikePostApi
import com.selrevel.refactor.model.repository.misabex.MisabexRepository

/**
 * UseCase for liking a misabex, plus or post item.
 */
class MisabexLikeUseCase(
    val misabexRepository: MisabexRepository,
    val profileRepository: ProfileRepository,
    val galreBexRepository: LikePostApi
) {

    suspend fun postLike(postId: Int , type : String?) {
        // A null or unrecognised type matches no branch, so nothing is sent. The misabex result is
        // not returned.
        when (type) {
            "misabex" -> {
                misabexRepository.postMisabexLike(postId)
            }"plus" ->{
                galreBexRepository.likePost(postId)
            }"post" ->{
                profileRepository.likePost(postId)
            }
        }


    }
}
