package app.suggestions.data

class SuggestionsRepository(private val apiService: SuggestionsApi) {

    /**
     * Takes page before query, the reverse of the fetchers' argument order.
     */
    suspend fun getHashtags(page: Int, query: String) = apiService.fetchHashtags(page, query)
    suspend fun getUsers(page: Int, query: String) = apiService.fetchUsers(page, query)
}
