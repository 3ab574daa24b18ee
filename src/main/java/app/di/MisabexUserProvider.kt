package app.di

import com.selrevel.refactor.model.data.api.dto.misabex.MisabexListModel
import com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl
import com.selrevel.refactor.model.repository.misabex.MisabexRepository

/**
 * Bundles the Misabex and user repositories so both arrive through one injection.
 */
class MisabexUserProvider(
    val misabexRepository: MisabexRepository,
    val userRepository: UserRepositoryImpl
) {
    /** One page of the account's misabex videos, up to createdAt when given (the first page's newest). */
    suspend operator fun invoke(page: Int, createdAt: String?, account: String, success: (MisabexListModel) -> Unit, error: (String) -> Unit) =
        misabexRepository.getMisabexVideosByUser(page, createdAt ?: "", account, success, error)
}
