/*
 * Gathers the account-settings calls, each made through a function on UserRepositoryImpl imported
 * from the repository's package. Results come back as the repository's ApiResource. Only
 * getUserCategories touches the payload, localizing any non-null category data before returning
 * it.
 */
package com.selrevel.refactor.model.usecase

import com.selrevel.datasource.api.data.profile.CategoriesResponse
import com.selrevel.datasource.api.data.profile.EditEmailResponse
import com.selrevel.datasource.api.data.profile.ProfileResponse
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.interests.InterestsLocalizationTransformer
import com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl
import com.selrevel.refactor.model.repository.selrevel.user.changeEmailCall
import com.selrevel.refactor.model.repository.selrevel.user.getUserById
import com.selrevel.refactor.model.repository.selrevel.user.getAvailableCategories
import com.selrevel.refactor.model.repository.selrevel.user.getUserCategories
import com.selrevel.refactor.model.repository.selrevel.user.updateProfileInfo

class SettingsUseCase(val userRepository: UserRepositoryImpl) {

    /**
     * The cast and localization mirror GetUserCategoriesUseCase, but the source is
     * UserRepositoryImpl. A successful result whose data is not a CategoriesResponse.Success
     * throws a ClassCastException here.
     */
    suspend fun getUserCategories(): ApiResource<CategoriesResponse.Success> {
        return userRepository.getUserCategories()
        .also {
            (it.data as CategoriesResponse.Success?)?.data?.also(InterestsLocalizationTransformer.Companion::performLocalization)
        }
    }

    /**
     * Every category a user can pick; the caller localizes them.
     */
    suspend fun getAvailableCategories() = userRepository.getAvailableCategories()

    /**
     * All six strings are forwarded in the same order, with no validation or localization. The
     * ApiResource is returned as the repository produced it.
     */
    suspend fun updateProfileInfo(displayName: String, username: String, bio: String,
                location: String, extraInfo: String, avatarUrl: String): ApiResource<ProfileResponse.Success> {
        return userRepository.updateProfileInfo(displayName, username, bio, location, extraInfo, avatarUrl)
    }

    /**
     * The return type comes from the getUserById extension, and the result is passed through
     * untouched.
     */
    suspend fun getUserByIdRequest(userId: Int) = userRepository.getUserById(userId)

    /**
     * Changes the account's e-mail address. A refusal keeps the server's error body, unprefixed, as
     * the message, which the edit screen parses for the field errors.
     */
    suspend fun editEmail(password: String, email: String): ApiResource<EditEmailResponse.Success> =
        userRepository.getResultWithError { changeEmailCall(userRepository, password, email) }
}
