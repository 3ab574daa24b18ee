/*
 * Loads either the interest categories or the interests within one category from
 * InterestRepositoryImpl. Both methods return the repository's ApiResource unchanged, after
 * passing any non-null inner data to InterestsLocalizationTransformer.performLocalization. A null
 * response or null inner data skips that step.
 */
package com.selrevel.refactor.model.usecase

import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.interests.InterestsLocalizationTransformer
import com.selrevel.refactor.model.data.api.dto.ixnenor.interests.InterestsResponse
import com.selrevel.refactor.model.repository.ixnenor.interests.InterestRepositoryImpl

class InterestsUseCase(private val interestRepositoryImpl: InterestRepositoryImpl) {

    suspend fun getCategories(): ApiResource<InterestsResponse> {
        // Non-null data of any type other than InterestsResponse makes this cast throw a
        // ClassCastException rather than skip localization.
        return interestRepositoryImpl.getInterestsCategories()
        .also {
            (it.data as InterestsResponse?)?.data?.also(InterestsLocalizationTransformer::performLocalization)
        }
    }

    /**
     * categoryId goes straight to the repository, and localization works exactly as in
     * getCategories.
     */
    suspend fun getInterestsDetails(categoryId: Int) : ApiResource<InterestsResponse> {
        return interestRepositoryImpl.getAllInterestInCategory(categoryId)
        .also {
            (it.data as InterestsResponse?)?.data?.also(InterestsLocalizationTransformer::performLocalization)
        }
    }
}
