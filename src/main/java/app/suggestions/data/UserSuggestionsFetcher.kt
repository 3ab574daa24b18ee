package app.suggestions.data

import com.selrevel.datasource.api.data.suggestions.UserSuggestionResponse
import com.selrevel.networking.model.ApiResource

/**
 * Fetcher class to retrieve user suggestions from the repository.
 *
 */
class UserSuggestionsFetcher(private val repository: SuggestionsRepository) {

    /**
     * Fetches user suggestions based on the query and page.
     *
     * @return `ApiResource<UserSuggestionResponse.Success>` representing the API resource containing
     * user suggestions or an error.
     */
    suspend fun loadUsers(
        query: String,
        page: Int
    ): ApiResource<UserSuggestionResponse.Success> {
        // The repository expects (page, query), the reverse of this method's parameter order.
        return repository.getUsers(
            page,
            query
        )
    }
}
