/*
 * Wraps InterestApi calls for interest categories, grouped interests, setting chosen interests and
 * not-interested marks, routing each through the inherited getResult so callers get an
 * ApiResource. The methods keep no state between calls.
 */
package com.selrevel.refactor.model.repository.ixnenor.interests

import api.endpoints.InterestsApi
import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.interests.InterestsResponse
import com.selrevel.refactor.model.data.api.dto.interests.AddInterestsBody
import com.selrevel.refactor.model.data.api.dto.interests.InterestsGroupedResponse
import com.selrevel.refactor.model.data.api.dto.interests.NotInterestedUpdateBody

class InterestRepositoryImpl(
    private val interestApi: InterestsApi
) : BaseRepository() {

    suspend fun getInterestsCategories(): ApiResource<InterestsResponse> {
        return getResult { interestApi.getInterestCategories()}
    }
    /**
     * Takes the category id as an Int, while notInterestedUpdate takes its category as a String.
     */
    suspend fun getAllInterestInCategory(categoryId:Int): ApiResource<InterestsResponse> {
        return getResult { interestApi.getInterestsByCategory(categoryId) }
    }

    suspend fun getGroupedInterests(): ApiResource<InterestsGroupedResponse> {
        return getResult { interestApi.getGroupedInterests() }
    }
    /**
     * The ids are wrapped in AddInterestsBody and passed as the request body.
     */
    suspend fun setInterests(interests: ArrayList<String>) = getResult{interestApi.setInterests(body = AddInterestsBody(ArrayList(interests.map(String::toInt))))}

    suspend fun notInterested(interestId: String) = getResult{interestApi.notInterested(id = interestId)}
    suspend fun undoNotInterestedUpdate(interestId: String) = getResult{interestApi.undoNotInterested(id = interestId)}
    /**
     * Unlike notInterested, this sends the category in a NotInterestedUpdateBody along with the
     * interest id.
     */
    suspend fun notInterestedUpdate(interestId: String,categoryId: String) = getResult {
        interestApi.notInterestedUpdate(id = interestId, body = NotInterestedUpdateBody(reason = categoryId))
    }

}
