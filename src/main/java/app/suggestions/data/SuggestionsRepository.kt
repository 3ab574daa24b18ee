package app.suggestions.data

import com.selrevel.datasource.api.data.suggestions.HashtagSuggestionsResponse
import com.selrevel.datasource.api.data.suggestions.UserSuggestionResponse
import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource

/**
 * Repository for retrieving Suggestions data from the API.
 *
 */
class SuggestionsRepository(private val apiService: SuggestionsApi) : BaseRepository() {

    /**
     * Requests a list of hashtags from the API service.
     *
     */
    suspend fun getHashtags(
        page: Int,
        query: String
    ): ApiResource<HashtagSuggestionsResponse.Success> =
        getResult {
            // The hashtag text is sent as the "s" query parameter. getResult wraps the Retrofit
            // Response in an ApiResource.
            apiService.fetchHashtags(
                page,
                query
            )
        }

    /**
     * Requests a list of users from the API service.
     *
     */
    suspend fun getUsers(
        page: Int,
        query: String
    ): ApiResource<UserSuggestionResponse.Success> =
        getResult {
            // The user search text is sent as the "name" parameter, unlike hashtags, which use
            // "s".
            apiService.fetchUsers(
                page,
                query
            )
        }
}
