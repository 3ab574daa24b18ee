package app.suggestions.data

import com.selrevel.datasource.api.data.suggestions.HashtagSuggestionsResponse
import com.selrevel.datasource.api.data.suggestions.UserSuggestionResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * API interface for retrieving user and hashtag suggestions.
 */
interface SuggestionsApi {

    /**
     * Fetches a list of users based on a search query and page number.
     * The response is wrapped in a Retrofit [Response] to handle HTTP status codes and headers.
     */
    @GET(Suggestions.USERS)
    suspend fun fetchUsers(
        @Query(Suggestions.PAGE_PARAM) page: Int,
        @Query(Suggestions.SEARCH_PARAM) query: String
    ): Response<UserSuggestionResponse.Success>

    /**
     * Fetches a list of hashtags based on a search query and page number.
     * The response is wrapped in a Retrofit [Response] to handle HTTP status codes and headers.
     */
    @GET(Suggestions.HASHTAGS)
    suspend fun fetchHashtags(
        @Query(Suggestions.PAGE_PARAM) page: Int,
        @Query(Suggestions.HASHTAG_SEARCH_PARAM) query: String
    ): Response<HashtagSuggestionsResponse.Success>
}
