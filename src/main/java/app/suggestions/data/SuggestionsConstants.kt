package app.suggestions.data

/**
 * Defines constants used for parameters related to user and hashtag suggestions.
 */
object Suggestions {
    // Hashtag suggestions
    // Constant for the query parameter carrying the hashtag search text.
    const val HASHTAG_SEARCH_PARAM = "s"

    // User suggestions
    // Constant for the name of the parameter used to search for a specific name.
    const val SEARCH_PARAM = "name"

    // Hashtag suggestions
    // Constant for the path of the hashtag API endpoint.
    const val HASHTAGS = "hashtags"

    // User suggestions
    // Constant for the path of the users API endpoint.
    const val USERS = "users"

    // Constant for the query parameter that specifies the page number for pagination.
    const val PAGE_PARAM = "page"
}
