package app.suggestions.data

import com.selrevel.datasource.api.data.suggestions.HashtagSuggestionsResponse
import com.selrevel.networking.model.ApiResource

/**
 * Fetcher class to retrieve hashtag suggestions from the repository.
 *
 */
class HashtagSuggestionsFetcher(private val repository: SuggestionsRepository) {

    /**
     * Fetches hashtag suggestions based on the query and page.
     *
     * @return `ApiResource<HashtagSuggestionsResponse.Success>` representing the API resource containing
     * the hashtag suggestions or an error.
     */
    suspend fun loadHashtags(
        query: String,
        page: Int
    ): ApiResource<HashtagSuggestionsResponse.Success> {
        // The repository takes page before query, the reverse of this method, so arguments are
        // passed by position in swapped order.
        return repository.getHashtags(
            page,
            query
        )
    }
}
