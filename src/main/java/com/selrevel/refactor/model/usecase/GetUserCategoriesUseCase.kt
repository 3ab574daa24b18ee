/*
 * Fetches categories from ProfileRepository and returns the same ApiResource. First, when its data
 * is a CategoriesResponse.Success with non-null inner data, that inner data is passed to
 * InterestsLocalizationTransformer.performLocalization and the result is discarded.
 */
package com.selrevel.refactor.model.usecase

import com.selrevel.datasource.api.data.profile.CategoriesResponse
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.interests.InterestsLocalizationTransformer
import app.data.profile.ProfileRepository

class GetUserCategoriesUseCase(private val profileRepository: ProfileRepository) {

    suspend fun getCategories(): ApiResource<CategoriesResponse.Success> {
        return profileRepository.getCategories()
        .also {
            (it.data as CategoriesResponse.Success?)?.data?.also(InterestsLocalizationTransformer::performLocalization)
        }
    }
}
